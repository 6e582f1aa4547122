/*
 * Runs a two-step phone binding. The user first enters a phone number and confirms it with a check
 * request, then enters a password and submits the bind. initView wires the inputs, buttons and tip
 * icon. initBundle reads the session token into loginChannel and restores typed text, the open tip
 * and which of the two layouts is visible. The watchers and callbacks are separate classes given
 * this fragment, and the static accessors and setters are how they reach its fields. A successful
 * bind reports code 0 with the user info to AccountActivity, and a failure shows a toast.
 */
package com.beldara.twgame.sdk.function.account.fragment;

import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.beldara.twgame.sdk.OMGGameUserInfo;
import com.beldara.twgame.sdk.R;
import com.beldara.twgame.sdk.function.BaseFragment;
import com.beldara.twgame.sdk.function.account.AccountActivity;
import com.beldara.twgame.sdk.internal.AccountManager;
import com.beldara.twgame.sdk.internal.DialogHelper;
import com.beldara.twgame.sdk.internal.LoginAccount;
import com.beldara.twgame.sdk.internal.PhoneBindCallback;
import com.beldara.twgame.sdk.internal.PhoneBindSuccessCallback;
import com.beldara.twgame.sdk.internal.PhoneInputWatcher;
import com.beldara.twgame.sdk.internal.PhonePasswordWatcher;
import com.beldara.twgame.sdk.internal.SdkRuntime;
import com.beldara.twgame.sdk.internal.ToastUtils;
import com.beldara.twgame.sdk.widget.HeaderView;

public class PhoneBindFragment extends BaseFragment implements View.OnClickListener {

    public static final String TAG = PhoneBindFragment.class.getSimpleName();

    public HeaderView headerView;

    public LinearLayout accountLayout;
    public LinearLayout passwordLayout;
    public EditText accountInput;
    public EditText passwordInput;
    public Button confirmButton;
    public Button bindButton;
    public ImageView qaIcon;
    /**
     * Holds the session access token and is passed as the channel argument of both requests; it
     * stays empty when there is no session.
     */
    public String loginChannel = "";

    public DialogHelper dialogHelper;
    public AccountActivity activity;

    /**
     * account and password live on the fragment instance, not the views, so initBundle can refill
     * the inputs after the view is rebuilt.
     */
    public String account = "";
    public String password = "";
    /**
     * Set when the tip opens and cleared by the dialog's confirm button, so initBundle reopens a
     * tip that was still open.
     */
    public boolean qaTipsVisible = false;
    /**
     * False shows the phone layout and true the password layout; onBindSuccess resets it to false.
     */
    public boolean passwordMode = false;

    /**
     * The watchers are created with the instance, before any view exists, and are attached to the
     * inputs in initView.
     */
    public TextWatcher accountWatcher = new PhoneInputWatcher(this);
    public TextWatcher passwordWatcher = new PhonePasswordWatcher(this);

    public static String getAccount(PhoneBindFragment fragment) {
        return fragment.account;
    }

    public static EditText getAccountInput(PhoneBindFragment fragment) {
        return fragment.accountInput;
    }

    public static Context getFragmentContext(PhoneBindFragment fragment) {
        return fragment.mContext;
    }

    public static LinearLayout getAccountLayout(PhoneBindFragment fragment) {
        return fragment.accountLayout;
    }

    public static LinearLayout getPasswordLayout(PhoneBindFragment fragment) {
        return fragment.passwordLayout;
    }

    public static String getLoginChannel(PhoneBindFragment fragment) {
        return fragment.loginChannel;
    }

    /**
     * Delegates to the private check, which reads the input view, so it is only usable after
     * initView.
     */
    public static boolean isAccountValid(PhoneBindFragment fragment) {
        return fragment.isAccountValid();
    }

    public static Button getConfirmButton(PhoneBindFragment fragment) {
        return fragment.confirmButton;
    }

    public static String getPassword(PhoneBindFragment fragment) {
        return fragment.password;
    }

    public static EditText getPasswordInput(PhoneBindFragment fragment) {
        return fragment.passwordInput;
    }

    public static boolean isPasswordValid(PhoneBindFragment fragment) {
        return fragment.isPasswordValid();
    }

    public static Button getBindButton(PhoneBindFragment fragment) {
        return fragment.bindButton;
    }

    public static DialogHelper getDialogHelper(PhoneBindFragment fragment) {
        return fragment.dialogHelper;
    }

    public static AccountActivity getAccountActivity(PhoneBindFragment fragment) {
        return fragment.activity;
    }

    public static String setAccount(PhoneBindFragment fragment, String account) {
        fragment.account = account;
        return account;
    }

    public static String setPassword(PhoneBindFragment fragment, String password) {
        fragment.password = password;
        return password;
    }

    public static boolean setPasswordMode(PhoneBindFragment fragment, boolean passwordMode) {
        fragment.passwordMode = passwordMode;
        return passwordMode;
    }

    @Override
    public void initBundle() {
        // With no session the method returns before restoring the inputs, the tip or the layout
        // choice.
        LoginAccount session = SdkRuntime.getInstance().getSession();
        if (session == null) {
            return;
        }
        loginChannel = session.getAccessToken();
        // 如果账号验证对话框Tips是开启状态, 恢复时要求显示出来
        if (qaTipsVisible) {
            dialogHelper.showTips(R.string.tw_qa_tips_phone_account, this);
        }
        // 如果输入的账号不为空, 恢复时要求填充账号输入框
        if (!TextUtils.isEmpty(account)) {
            accountInput.setText(account);
        }
        if (!TextUtils.isEmpty(password)) {
            passwordInput.setText(password);
        }
        // The layout choice follows passwordMode alone; exactly one of the two layouts is left
        // visible.
        if (passwordMode) {
            accountLayout.setVisibility(View.GONE);
            passwordLayout.setVisibility(View.VISIBLE);
        } else {
            accountLayout.setVisibility(View.VISIBLE);
            passwordLayout.setVisibility(View.GONE);
        }
        // 检查确认按钮的激活状态
        confirmButton.setEnabled(isAccountValid());
    }

    @Override
    public int initLayoutId() {
        // The cast throws ClassCastException for any other host; the field serves both requests,
        // the result and logout.
        activity = (AccountActivity) getActivity();
        return R.layout.tw_fragment_bind;
    }

    @Override
    public void initView(View view) {
        headerView = view.findViewById(R.id.header_bind);
        headerView.setup(R.string.tw_title_phone_bind, this);
        accountLayout = view.findViewById(R.id.layout_bind_account);
        passwordLayout = view.findViewById(R.id.layout_bind_password);
        accountInput = view.findViewById(R.id.et_bind_account);
        // The phone input type only shapes the keyboard; isAccountValid still checks the length.
        accountInput.setInputType(InputType.TYPE_CLASS_PHONE);
        accountInput.setHint(R.string.tw_hint_phone_login_account);
        passwordInput = view.findViewById(R.id.et_bind_password);
        passwordInput.setHint(R.string.tw_hint_password);
        passwordInput.addTextChangedListener(passwordWatcher);
        accountInput.addTextChangedListener(accountWatcher);
        qaIcon = view.findViewById(R.id.iv_bind_qa);
        qaIcon.setOnClickListener(this);
        confirmButton = view.findViewById(R.id.btn_confirm);
        confirmButton.setOnClickListener(this);
        // Both buttons start disabled on empty inputs and are enabled only if the restored text
        // already passes.
        confirmButton.setEnabled(isAccountValid());
        bindButton = view.findViewById(R.id.btn_bind);
        bindButton.setOnClickListener(this);
        bindButton.setEnabled(isPasswordValid());
        // The dialog helper is created last; onDestroyView null-checks it before dismissing.
        dialogHelper = new DialogHelper(mContext);
    }

    @Override
    public void requestData() {

    }

    @Override
    public void refreshData() {

    }

    @Override
    public void onBackPressed() {
        getActivity().onBackPressed();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.header_left) {
            getActivity().onBackPressed();
        } else if (id == R.id.iv_bind_qa) {
            qaTipsVisible = true;
            dialogHelper.showTips(R.string.tw_qa_tips_phone_account, this);
        } else if (id == R.id.btn_dialog_confirm) {
            qaTipsVisible = false;
            dialogHelper.dismiss();
        } else if (id == R.id.btn_confirm) {
            submitAccountCheck();
        } else if (id == R.id.btn_bind) {
            submitBind();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (dialogHelper != null) {
            dialogHelper.dismiss();
        }
        // Each teardown calls logout with this fragment's TAG, the tag both requests carry.
        activity.getAccountInterface().logout(TAG);
    }

    public void onBindSuccess(OMGGameUserInfo gameUserInfo) {
        // passwordMode is cleared before reporting, so a rebuilt view starts at the phone step.
        passwordMode = false;
        activity.setAccountResult(0, getString(R.string.tw_bind_success), gameUserInfo);
    }

    public void onBindFailure(String message) {
        // Only a toast is shown; any progress dialog is left to whoever calls this.
        ToastUtils.showShortToast(mContext, message);
    }

    private void submitBind() {
        dialogHelper.showProgress(R.string.tw_loading_bind);
        AccountManager accountManager = activity.getAccountInterface();
        // The password is re-read and trimmed at submit time, while account comes from the stored
        // field, not the input.
        password = passwordInput.getText().toString().trim();
        accountManager.loginWithBinding(mContext, account, password, loginChannel, TAG, new PhoneBindSuccessCallback(this));
    }

    private void submitAccountCheck() {
        dialogHelper.showProgress(R.string.tw_loading_bind_check_account);
        AccountManager accountManager = activity.getAccountInterface();
        // The phone check goes through loginWithToken with the stored account and session token,
        // and its answer goes to PhoneBindCallback.
        accountManager.loginWithToken(mContext, account, loginChannel, TAG, new PhoneBindCallback(this));

    }

    /**
     * A trimmed length of at least 7 passes: "1234567" is valid, while "123456" and blank input
     * are not.
     */
    private boolean isAccountValid() {
        String account = accountInput.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            return false;
        }
        return !(account.length() < 7);
    }

    /**
     * Needs at least 6 characters after trimming: "abcdef" passes, and " abc " fails at 3
     * characters.
     */
    private boolean isPasswordValid() {
        String password = passwordInput.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            return false;
        }
        return !(password.length() < 6);
    }
}
