/*
 * Handles guest login through a tips dialog. initView creates the dialog helper, and initBundle
 * immediately calls requestData, which shows an inflated tips view whose cancel and retry buttons
 * call back into this fragment. Retry dismisses the dialog and starts guestLogin with a
 * GuestLoginCallback holding this fragment; cancel reports failure with the cancel message and
 * then goes back. Results reach the activity through setAccountResult, with code 0 and user info
 * or -2001 and the message.
 */
package com.beldara.twgame.sdk.function.account.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.beldara.twgame.sdk.OMGGameUserInfo;
import com.beldara.twgame.sdk.R;
import com.beldara.twgame.sdk.function.BaseFragment;
import com.beldara.twgame.sdk.function.account.AccountActivity;
import com.beldara.twgame.sdk.internal.DialogHelper;
import com.beldara.twgame.sdk.internal.GuestLoginCallback;
import com.beldara.twgame.sdk.internal.ToastUtils;

public class GuestLoginFragment extends BaseFragment implements View.OnClickListener {

    public static final String TAG = GuestLoginFragment.class.getSimpleName();
    
    private AccountActivity accountActivity;
    
    private DialogHelper dialog;
    

    // Accessors for the callback classes that work on this screen.
    public static Context getFragmentContext(GuestLoginFragment fragment) {
        return fragment.mContext;
    }

    public static DialogHelper getDialog(GuestLoginFragment fragment) {
        return fragment.dialog;
    }

    @Override
    public int initLayoutId() {
        accountActivity = (AccountActivity) getActivity();
        return R.layout.tw_fragment_guest_login;
    }

    @Override
    public void initBundle() {
        requestData();
    }

    @Override
    public void requestData() {
        // Relies on dialog from initView; calling this before initView would throw a
        // NullPointerException.
        dialog.showCustomView(mContext, createTipsView());
    }

    @Override
    public void refreshData() {

    }

    @Override
    public void initView(View view) {
        dialog = new DialogHelper(mContext);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_cancel) {
            // Cancel reports failure before leaving, so the activity gets -2001 with the cancel
            // text and a toast appears, then the activity handles the back press.
            dialog.dismiss();
            // cancel
            onLoginFailure(getString(R.string.tw_login_cancel));
            onBackPressed();
        } else if (id == R.id.btn_retry) {
            // The dialog closes before loginAsGuest shows its progress dialog through the same
            // helper.
            dialog.dismiss();
            // retry
            loginAsGuest();
        }
    }

    @Override
    public void onBackPressed() {
        accountActivity.onBackPressed();
    }
    
    /**
     * 登入成功的處理
     */
    public void onLoginSuccess(OMGGameUserInfo userInfo) {
        accountActivity.setAccountResult(0, getString(R.string.tw_login_success), userInfo);
    }
    
    /**
     * 登入失敗的處理
     */
    public void onLoginFailure(String errorMsg) {
        // Shows a toast and also sets the activity result to -2001 with no user info.
        ToastUtils.showShortToast(mContext, errorMsg);
        accountActivity.setAccountResult(-2001, errorMsg, null);
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (dialog != null)
            dialog.dismiss();
        // Runs on each view teardown, logging out under this TAG.
        accountActivity.getAccountInterface().logout(TAG);
    }
    
    private void loginAsGuest() {
        dialog.showProgress(R.string.tw_loading_login);
        accountActivity.getAccountInterface().guestLogin(mContext, TAG, new GuestLoginCallback(this));
    }
    
    private View createTipsView() {
        // Inflated with no parent, so the root layout parameters from the XML are not applied; the
        // dialog helper hosts the view.
        View view = LayoutInflater.from(mContext).inflate(R.layout.tw_dialog_tips, null);
        TextView tipsText = view.findViewById(R.id.tv_tips);
        Button btnCancel = view.findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(this);
        Button btnRetry = view.findViewById(R.id.btn_retry);
        // The retry button is relabelled with the login text, and both buttons route to onClick.
        btnRetry.setText(R.string.tw_login);
        btnRetry.setOnClickListener(this);
        tipsText.setText(getString(R.string.tw_tips_guest_login));
        return view;
    }
}
