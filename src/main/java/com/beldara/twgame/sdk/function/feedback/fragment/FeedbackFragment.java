/*
 * Runs the feedback form. It loads feedback types and game servers through the activity's
 * FeedbackApi, and shows each spinner's row only when its list has entries. On confirm it sends
 * the trimmed phone, email and content with the current type, server and role values. Lists and
 * selections are public fields that the callback and listener objects, each built with this
 * fragment, can reach. Every request carries TAG so onDestroyView can cancel it by that tag.
 * initLayoutId must run before initView to set activity, and initView before requestData, which
 * uses the layouts, adapters and feedbackApi that initView sets up.
 */
package com.beldara.twgame.sdk.function.feedback.fragment;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import com.beldara.twgame.sdk.R;
import com.beldara.twgame.sdk.function.BaseFragment;
import com.beldara.twgame.sdk.function.feedback.FeedbackActivity;
import com.beldara.twgame.sdk.internal.DialogHelper;
import com.beldara.twgame.sdk.internal.FeedbackApi;
import com.beldara.twgame.sdk.internal.FeedbackCallback;
import com.beldara.twgame.sdk.internal.FeedbackGameRole;
import com.beldara.twgame.sdk.internal.FeedbackGameServer;
import com.beldara.twgame.sdk.internal.FeedbackGameRoleCallback;
import com.beldara.twgame.sdk.internal.FeedbackGameServerCallback;
import com.beldara.twgame.sdk.internal.FeedbackTypeListCallback;
import com.beldara.twgame.sdk.internal.FeedbackTypeAdapter;
import com.beldara.twgame.sdk.internal.FeedbackGameRoleAdapter;
import com.beldara.twgame.sdk.internal.FeedbackGameServerAdapter;
import com.beldara.twgame.sdk.internal.FeedbackSpinnerListener;
import com.beldara.twgame.sdk.internal.FeedbackTouchListener;
import com.beldara.twgame.sdk.internal.FeedbackType;

import java.util.List;

/**
 * 问题反馈（填写页）
 */
public class FeedbackFragment extends BaseFragment implements View.OnClickListener {

    public static final String TAG = "FeedbackFragment";

    public FeedbackActivity activity;

    public EditText phoneInput, emailInput, contentInput;

    public RelativeLayout typeLayout;
    public Spinner typeSpinner;
    public RelativeLayout gameServiceLayout, gameRoleLayout;
    public Spinner gameServiceSpinner, gameRoleSpinner;
    public Button confirmButton;

    public DialogHelper loadingDialog;
    public FeedbackApi feedbackApi;

    public List<FeedbackType> types;
    public List<FeedbackGameServer> gameServices;
    public List<FeedbackGameRole> gameRoles;
    public FeedbackTypeAdapter typeAdapter;
    public FeedbackGameServerAdapter gameServiceAdapter;
    public FeedbackGameRoleAdapter gameRoleAdapter;
    /**
     * A typeId of -1 and empty ids and names mean nothing is selected; submitFeedback sends them
     * as they stand, so a submit before any selection passes -1 and empty strings.
     */
    public int typeId = -1;
    public String gameServiceId = "", gameRoleId = "", gameServiceName = "", gameRoleName = "";

    /**
     * Set by the index fragment through setOnRefreshListener; this class only stores it and never
     * calls it.
     */
    public RefreshListener refreshListener;

    // Accessors for the callback classes that work on this screen.
    public static DialogHelper getLoadingDialog(FeedbackFragment fragment) {
        return fragment.loadingDialog;
    }

    public static RefreshListener getRefreshListener(FeedbackFragment fragment) {
        return fragment.refreshListener;
    }

    public static Context getFragmentContext(FeedbackFragment fragment) {
        return fragment.mContext;
    }

    public static List<FeedbackType> setTypes(FeedbackFragment fragment, List<FeedbackType> types) {
        fragment.types = types;
        return types;
    }

    public static List<FeedbackGameServer> setGameServices(FeedbackFragment fragment, List<FeedbackGameServer> gameServices) {
        fragment.gameServices = gameServices;
        return gameServices;
    }

    public static List<FeedbackGameRole> setGameRoles(FeedbackFragment fragment, List<FeedbackGameRole> gameRoles) {
        fragment.gameRoles = gameRoles;
        return gameRoles;
    }

    public static void refreshTypes(FeedbackFragment fragment) {
        fragment.refreshTypes();
    }

    public static void refreshGameServices(FeedbackFragment fragment) {
        fragment.refreshGameServices();
    }

    public static void refreshGameRoles(FeedbackFragment fragment) {
        fragment.refreshGameRoles();
    }

    public static RelativeLayout getTypeLayout(FeedbackFragment fragment) {
        return fragment.typeLayout;
    }

    public static RelativeLayout getGameServiceLayout(FeedbackFragment fragment) {
        return fragment.gameServiceLayout;
    }

    public static RelativeLayout getGameRoleLayout(FeedbackFragment fragment) {
        return fragment.gameRoleLayout;
    }

    public static FeedbackTypeAdapter getTypeAdapter(FeedbackFragment fragment) {
        return fragment.typeAdapter;
    }

    public static FeedbackGameServerAdapter getServerAdapter(FeedbackFragment fragment) {
        return fragment.gameServiceAdapter;
    }

    public static FeedbackGameRoleAdapter getRoleAdapter(FeedbackFragment fragment) {
        return fragment.gameRoleAdapter;
    }

    public static int setFeedbackType(FeedbackFragment fragment, int typeId) {
        fragment.typeId = typeId;
        return typeId;
    }

    public static String setServerId(FeedbackFragment fragment, String serverId) {
        fragment.gameServiceId = serverId;
        return serverId;
    }

    public static String setServerName(FeedbackFragment fragment, String serverName) {
        fragment.gameServiceName = serverName;
        return serverName;
    }

    public static String setRoleId(FeedbackFragment fragment, String roleId) {
        fragment.gameRoleId = roleId;
        return roleId;
    }

    public static String setRoleName(FeedbackFragment fragment, String roleName) {
        fragment.gameRoleName = roleName;
        return roleName;
    }

    public static String getSelectedServerId(FeedbackFragment fragment) {
        return fragment.gameServiceId;
    }

    public static void loadGameRoles(FeedbackFragment fragment, String gameServiceId) {
        fragment.requestGameRolesFor(gameServiceId);
    }

    @Override
    public void initBundle() {
        // Lists kept in this instance from an earlier view are redrawn without a new fetch; only a
        // list that is still null triggers a network load.
        requestData();
    }

    @Override
    public int initLayoutId() {
        // Set here because initView reads activity to get the FeedbackApi.
        activity = (FeedbackActivity) getActivity();
        return R.layout.tw_fragment_feedback;
    }

    @Override
    public void initView(View view) {
        phoneInput = view.findViewById(R.id.et_feedback_phone);
        emailInput = view.findViewById(R.id.et_feedback_email);
        contentInput = view.findViewById(R.id.et_feedback_content);
        contentInput.setOnTouchListener(contentTouchListener);
        typeLayout = view.findViewById(R.id.layout_feedback_type);
        typeSpinner = view.findViewById(R.id.sp_feedback_type);
        gameServiceLayout = view.findViewById(R.id.layout_feedback_game_service);
        gameServiceSpinner = view.findViewById(R.id.sp_feedback_game_service);
        gameRoleLayout = view.findViewById(R.id.layout_feedback_game_role);
        gameRoleSpinner = view.findViewById(R.id.sp_feedback_game_role);
        typeAdapter = new FeedbackTypeAdapter(mContext);
        // One listener object is shared by all three spinners, so it has to tell them apart
        // itself.
        typeSpinner.setOnItemSelectedListener(spinnerItemListener);
        typeSpinner.setAdapter(typeAdapter);
        gameServiceAdapter = new FeedbackGameServerAdapter(mContext);
        gameServiceSpinner.setOnItemSelectedListener(spinnerItemListener);
        gameServiceSpinner.setAdapter(gameServiceAdapter);
        gameRoleAdapter = new FeedbackGameRoleAdapter(mContext);
        gameRoleSpinner.setOnItemSelectedListener(spinnerItemListener);
        gameRoleSpinner.setAdapter(gameRoleAdapter);
        confirmButton = view.findViewById(R.id.btn_confirm);
        confirmButton.setOnClickListener(this);
        // Taken here rather than in a field initialiser, because activity is only known after
        // initLayoutId.
        feedbackApi = activity.getFeedbackInterface();
        loadingDialog = new DialogHelper(mContext);
    }

    @Override
    public void onBackPressed() {
        activity.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_confirm) { // 提交按钮
            submitFeedback();
        } else if (id == R.id.btn_dialog_confirm) { // 对话框确认按钮
            // Clicks carrying the dialog confirm id also arrive here: the dialog closes and the
            // three text fields are cleared for a new entry, while the spinner selections are
            // kept.
            loadingDialog.dismiss();
            phoneInput.setText("");
            emailInput.setText("");
            contentInput.setText("");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // feedbackApi is still null if initView never ran; otherwise every request in this class
        // was sent with TAG, so one call covers them all.
        if (feedbackApi != null) {
            feedbackApi.cancelFeedback(TAG);
        }
    }

    @Override
    public void requestData() {
        if (null != types) {
            refreshTypes();
        } else {
            requestTypes();
        }
        if (null != gameServices) {
            refreshGameServices();
        } else {
            requestGameServices();
        }
    }

    @Override
    public void refreshData() {

    }

    public void setOnRefreshListener(RefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    // 刷新、展示界面
    private void refreshTypes() {
        // A null or empty list hides the whole containing layout instead of showing an empty
        // spinner.
        if (null == types || types.size() <= 0) {
            typeLayout.setVisibility(View.GONE);
        } else {
            typeLayout.setVisibility(View.VISIBLE);
            typeAdapter.setItems(types);
        }
    }

    // 刷新、展示界面
    private void refreshGameRoles() {
        if (null == gameRoles || gameRoles.size() <= 0) {
            gameRoleLayout.setVisibility(View.GONE);
        } else {
            gameRoleLayout.setVisibility(View.VISIBLE);
            // Roles go through updateItems, while the type and server adapters use setItems.
            gameRoleAdapter.updateItems(gameRoles);
        }
    }

    // 刷新、展示界面
    private void refreshGameServices() {
        if (null == gameServices || gameServices.size() <= 0) {
            gameServiceLayout.setVisibility(View.GONE);
        } else {
            gameServiceLayout.setVisibility(View.VISIBLE);
            gameServiceAdapter.setItems(gameServices);
        }
    }

    /**
     * Field initialisers run inside the constructor, before any lifecycle method, so these
     * listeners exist by the time initView attaches them.
     */
    public View.OnTouchListener contentTouchListener = new FeedbackTouchListener(this);

    public AdapterView.OnItemSelectedListener spinnerItemListener = new FeedbackSpinnerListener(this);

    private void requestGameServices() {
        feedbackApi.loadGameServers(mContext, TAG, new FeedbackGameServerCallback(this));
    }

    private void requestTypes() {
        feedbackApi.loadFeedbackTypes(mContext, TAG, new FeedbackTypeListCallback(this));
    }

    private void requestGameRolesFor(String gameServiceId) {
        // The chosen server id limits the request to that server's roles; the result goes to a
        // FeedbackGameRoleCallback built on this fragment.
        feedbackApi.loadGameRoles(mContext, gameServiceId, TAG, new FeedbackGameRoleCallback(this));
    }

    // 提交反馈
    private void submitFeedback() {
        // The progress dialog opens before sending; within this class it is dismissed only by the
        // dialog confirm click in onClick.
        loadingDialog.showProgress(R.string.tw_loading);
        // Trimming means input made only of spaces is sent as an empty string.
        String phone = phoneInput.getText().toString().trim(), email = emailInput.getText().toString().trim(), content = contentInput.getText().toString().trim();
        feedbackApi.submitFeedback(mContext, typeId, phone, email, content, gameServiceId, gameRoleId, gameServiceName, gameRoleName, TAG, new FeedbackCallback(this));
    }

    /**
     * Hook for the fragment that hosts this form; FeedbackIndexFragment installs one.
     */
    public interface RefreshListener {
        void onRefresh();
    }
}
