/*
 * Shows the reset-password form for an account whose name and current password arrive as the
 * "account" and "password" arguments. The confirm button's enabled state starts from
 * isInputFilled, which also needs that argument password. confirmReset shows progress, stops with
 * a toast when the new and confirm values differ, and otherwise calls the account interface's
 * resetPassword with a PasswordResetCallback holding this fragment. Login outcomes go to the
 * activity through setAccountResult: 0 with user info, or -2001 with the message. onBackPressed
 * does nothing.
 */
package com.beldara.twgame.sdk.function.account.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.beldara.twgame.sdk.OMGGameUserInfo;
import com.beldara.twgame.sdk.R;
import com.beldara.twgame.sdk.function.BaseFragment;
import com.beldara.twgame.sdk.function.account.AccountActivity;
import com.beldara.twgame.sdk.internal.AccountManager;
import com.beldara.twgame.sdk.internal.DialogHelper;
import com.beldara.twgame.sdk.internal.EmailResetPasswordTextWatcher;
import com.beldara.twgame.sdk.internal.ResetPasswordLoginCallback;
import com.beldara.twgame.sdk.internal.PasswordResetCallback;
import com.beldara.twgame.sdk.internal.ToastUtils;
import com.beldara.twgame.sdk.widget.HeaderView;

public class EmailResetPasswordFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Tag passed to resetPassword, loginWithAccount and logout.
     */
    public static final String TAG = EmailResetPasswordFragment.class.getSimpleName(); 
    
    private AccountActivity accountActivity;
    private HeaderView header;
    private EditText newPasswordInput;
    private EditText checkPasswordInput;
    private Button confirmButton;
    
    private DialogHelper dialog;
    
    /**
     * Taken from the arguments in initBundle; used as the account and current password for
     * resetPassword and as the account for re-login.
     */
    private String account = "";
    private String password = "";
    
    /**
     * Set when the help id is clicked and cleared by the dialog confirm button; when true,
     * initBundle reopens the tips dialog.
     */
    private boolean qaShowing = false;
    
    /**
     * Kept values that initBundle restores into the inputs when non-empty, and that confirmReset
     * compares and sends.
     */
    private String newPassword = "";
    private String checkPassword = "";
    
    private TextWatcher textWatcher = new EmailResetPasswordTextWatcher(this);
    

    // Accessors for the callback classes that work on this screen.

    public static void displayError(EmailResetPasswordFragment fragment, String errorMsg) {
        fragment.showError(errorMsg);
    }

    public static void showErrorAndLogin(EmailResetPasswordFragment fragment, String errorMsg, String password) {
        fragment.showErrorAndLogin(errorMsg, password);
    }

    public static EditText getCheckPasswordInput(EmailResetPasswordFragment fragment) {
        return fragment.checkPasswordInput;
    }

    public static Button getConfirmButton(EmailResetPasswordFragment fragment) {
        return fragment.confirmButton;
    }

    public static DialogHelper getDialog(EmailResetPasswordFragment fragment) {
        return fragment.dialog;
    }

    public static String getNewPassword(EmailResetPasswordFragment fragment) {
        return fragment.newPassword;
    }

    public static EditText getNewPasswordInput(EmailResetPasswordFragment fragment) {
        return fragment.newPasswordInput;
    }

    public static boolean isFormReady(EmailResetPasswordFragment fragment) {
        return fragment.isInputFilled();
    }

    public static String setCheckPassword(EmailResetPasswordFragment fragment, String value) {
        fragment.checkPassword = value;
        return value;
    }

    public static String setNewPassword(EmailResetPasswordFragment fragment, String value) {
        fragment.newPassword = value;
        return value;
    }

    @Override
    public int initLayoutId() {
        accountActivity = (AccountActivity) getActivity();
        return R.layout.tw_fragment_reset_password;
    }

    @Override
    public void initBundle() {
        Bundle bundle = getArguments();
        if (bundle == null)
            return;
        
        // A missing key gives null; isInputFilled treats that as empty through TextUtils.isEmpty.
        account = bundle.getString("account");
        password = bundle.getString("password");
        
        if (!TextUtils.isEmpty(newPassword))
            newPasswordInput.setText(newPassword);
        
        if (!TextUtils.isEmpty(checkPassword))
            checkPasswordInput.setText(checkPassword);
        
        if (qaShowing)
            dialog.showTips(R.string.tw_qa_tips_email_account, this);
    }

    @Override
    public void requestData() {

    }

    @Override
    public void refreshData() {

    }

    @Override
    public void initView(View view) {
        header = view.findViewById(R.id.header_reset_password);
        header.setup(R.string.tw_title_reset_password, this);
        newPasswordInput = view.findViewById(R.id.et_reset_password_new_pw);
        newPasswordInput.setHint(R.string.tw_hint_password);
        checkPasswordInput = view.findViewById(R.id.et_reset_password_check_new_pw);
        checkPasswordInput.setHint(R.string.tw_hint_check_password);
        newPasswordInput.addTextChangedListener(textWatcher);
        checkPasswordInput.addTextChangedListener(textWatcher);
        confirmButton = view.findViewById(R.id.btn_confirm_send);
        // isInputFilled also requires the password field, so the button stays disabled while that
        // field is empty.
        confirmButton.setEnabled(isInputFilled());
        confirmButton.setOnClickListener(this);
        dialog = new DialogHelper(mContext);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.header_left) {
            getActivity().onBackPressed();
        } else if (id == R.id.iv_login_qa) {
            qaShowing = true;
            dialog.showTips(R.string.tw_qa_tips_email_account, this);
        } else if (id == R.id.btn_dialog_confirm) {
            qaShowing = false;
            dialog.dismiss();
        } else if (id == R.id.btn_confirm_send) {
            confirmReset();
        }
    }
    
    /**
     * 登入成功的處理
     */
    public void onLoginSuccess(OMGGameUserInfo userInfo) {
        // Result code 0, the success message and the user info go to the activity.
        accountActivity.setAccountResult(0, getString(R.string.tw_login_success), userInfo);
    }
    
    /**
     * 登入失敗的處理
     */
    public void onLoginFailure(String errorMsg) {
        // Failure is reported as result code -2001 with the message and no user info.
        accountActivity.setAccountResult(-2001, errorMsg, null);
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (dialog != null)
            dialog.dismiss();
        accountActivity.getAccountInterface().logout(TAG);
    }
    
    /**
     * Left empty, so back presses routed here are ignored; the header's back button still calls
     * the activity's onBackPressed directly.
     */
    @Override
    public void onBackPressed() {

    }
    
    private void confirmReset() {
        // Progress is shown first, so the mismatch branch has to dismiss it before showing the
        // toast.
        dialog.showProgress(R.string.tw_loading_confirm);
        AccountManager accountManager = accountActivity.getAccountInterface();
        // Compares the kept fields, not the widget text; "abc123" against "abc124" stops here
        // without calling resetPassword.
        if (!newPassword.equals(checkPassword)) {
            dialog.dismiss();
            ToastUtils.showShortToast(mContext, R.string.tw_error_check_password);
            return;
        }
        accountManager.resetPassword(mContext, account, password, newPassword, checkPassword, TAG, new PasswordResetCallback(this));
    }
    
    /**
     * Trimmed new and confirm text plus the argument password must all be non-empty; length and
     * matching are not checked here.
     */
    private boolean isInputFilled() {
        String newPassword = newPasswordInput.getText().toString().trim();
        String checkPassword = checkPasswordInput.getText().toString().trim();
        if (TextUtils.isEmpty(password) || TextUtils.isEmpty(newPassword) || TextUtils.isEmpty(checkPassword))
            return false;
        
        return true;
    }
    
    /**
     * Uses the given password rather than the field and wraps this fragment in a ResetPasswordLoginCallback.
     */
    private void loginWithPassword(String password) {
        dialog.showProgress(R.string.tw_loading_login);
        accountActivity.getAccountInterface().loginWithAccount(mContext, account, password, TAG, new ResetPasswordLoginCallback(this));
    }
    
    private void showError(String errorMsg) {
        ToastUtils.showShortToast(mContext, errorMsg);
    }
    
    /**
     * Shows the message first, then starts a login with the supplied password, which shows its own
     * progress dialog.
     */
    private void showErrorAndLogin(String errorMsg, String password) {
        ToastUtils.showShortToast(mContext, errorMsg);
        loginWithPassword(password);
    }
}
