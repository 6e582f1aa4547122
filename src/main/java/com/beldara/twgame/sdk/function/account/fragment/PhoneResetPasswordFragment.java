/*
 * Runs the phone password-reset screen. After a reset it logs in with the new password. The
 * account and existing password come from the fragment arguments, and the new password and its
 * confirmation are held in fields set through the static setters. submitReset checks that the two
 * new values match, then calls resetPassword. The public static toast and toastAndLogin give
 * outside callers the private error display and the display-then-login path. After the follow-up
 * login, the result is reported to the activity.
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
import com.beldara.twgame.sdk.internal.ResetCallback;
import com.beldara.twgame.sdk.internal.ResetLoginCallback;
import com.beldara.twgame.sdk.internal.ResetTextWatcher;
import com.beldara.twgame.sdk.internal.ToastUtils;
import com.beldara.twgame.sdk.widget.HeaderView;

/** 手机号重置密码页面  */
public class PhoneResetPasswordFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Requests are tagged with the simple name of PhoneForgotPasswordFragment, and onDestroyView
     * cancels by that same tag.
     */
    public static final String TAG = PhoneForgotPasswordFragment.class.getSimpleName();

    public DialogHelper loadingDialog;
    public HeaderView header;
    public EditText newPasswordInput;
    public EditText confirmPasswordInput;
    public Button confirmButton;

    public AccountActivity activity;

    public String account = "";
    public String password = "";

    public boolean qaTipsShown = false;
    /**
     * These are updated only through setNewPassword and setConfirmNewPassword; the view text is
     * not copied here by this class.
     */
    public String newPassword = "";
    public String confirmNewPassword = "";
    public TextWatcher textWatcher = new ResetTextWatcher(this);

    public static String getNewPassword(PhoneResetPasswordFragment fragment) {
        return fragment.newPassword;
    }

    public static EditText getNewPasswordInput(PhoneResetPasswordFragment fragment) {
        return fragment.newPasswordInput;
    }

    public static EditText getConfirmPasswordInput(PhoneResetPasswordFragment fragment) {
        return fragment.confirmPasswordInput;
    }

    public static boolean canSubmit(PhoneResetPasswordFragment fragment) {
        return fragment.isFormReady();
    }

    public static Button getConfirmButton(PhoneResetPasswordFragment fragment) {
        return fragment.confirmButton;
    }

    public static DialogHelper getLoadingDialog(PhoneResetPasswordFragment fragment) {
        return fragment.loadingDialog;
    }

    public static String setNewPassword(PhoneResetPasswordFragment fragment, String newPassword) {
        fragment.newPassword = newPassword;
        return newPassword;
    }

    public static String setConfirmNewPassword(PhoneResetPasswordFragment fragment, String confirmNewPassword) {
        fragment.confirmNewPassword = confirmNewPassword;
        return confirmNewPassword;
    }

    public static void toast(PhoneResetPasswordFragment fragment, String message) {
        fragment.showError(message);
    }

    /**
     * Shows the message and then starts a login with the given new password.
     */
    public static void toastAndLogin(PhoneResetPasswordFragment fragment, String message, String newPassword) {
        fragment.showErrorAndLogin(message, newPassword);
    }

    @Override
    public int initLayoutId() {
        activity = (AccountActivity) getActivity();
        return R.layout.tw_fragment_reset_password;
    }


    @Override
    public void initBundle() {
        Bundle bundle = getArguments();
        if (null == bundle) {
            return;
        }

        // Overwritten from the arguments on every call, so the account and password always come
        // from the caller rather than from earlier state.
        account = bundle.getString("account");
        password = bundle.getString("password");

        // Restores the new-password inputs from their fields when the view is rebuilt; empty
        // values are skipped.
        if (!TextUtils.isEmpty(newPassword)) {
            newPasswordInput.setText(newPassword);
        }

        if (!TextUtils.isEmpty(confirmNewPassword)) {
            confirmPasswordInput.setText(confirmNewPassword);
        }

        if (qaTipsShown) {
            loadingDialog.showTips(R.string.tw_qa_tips_phone_account, this);
        }
    }

    @Override
    public void initView(View view) {
        header = view.findViewById(R.id.header_reset_password);
        header.setup(R.string.tw_title_reset_password, this);
        newPasswordInput = view.findViewById(R.id.et_reset_password_new_pw);
        newPasswordInput.setHint(R.string.tw_hint_password);
        confirmPasswordInput = view.findViewById(R.id.et_reset_password_check_new_pw);
        confirmPasswordInput.setHint(R.string.tw_hint_check_password);

        newPasswordInput.addTextChangedListener(textWatcher);
        confirmPasswordInput.addTextChangedListener(textWatcher);

        confirmButton = view.findViewById(R.id.btn_confirm_send);
        // isFormReady reads the password field, which is still empty before initBundle runs, so
        // the button starts disabled here.
        confirmButton.setEnabled(isFormReady());
        confirmButton.setOnClickListener(this);

        loadingDialog = new DialogHelper(mContext);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.header_left) {
            getActivity().onBackPressed();
        } else if (id == R.id.iv_login_qa) {
            qaTipsShown = true;
            loadingDialog.showTips(R.string.tw_qa_tips_phone_account, this);
        } else if (id == R.id.btn_dialog_confirm) {
            qaTipsShown = false;
            loadingDialog.dismiss();
        } else if (id == R.id.btn_confirm_send) {
            submitReset();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (null != loadingDialog) {
            loadingDialog.dismiss();
        }

        activity.getAccountInterface().logout(TAG);
    }

    @Override
    public void onBackPressed() {

    }

    @Override
    public void refreshData() {

    }

    @Override
    public void requestData() {

    }

    /** 登录 */
    private void loginWithAccount(final String newPassword) {
        loadingDialog.showProgress(R.string.tw_loading_login);
        // Logs in with the account from the arguments and the new password passed in, not the
        // password field.
        activity.getAccountInterface().loginWithAccount(mContext, account, newPassword, TAG,
                new ResetLoginCallback(this));
    }

    public void onLoginSuccess(OMGGameUserInfo data) {
        activity.setAccountResult(0, getString(R.string.tw_login_success), data);
    }

    public void onLoginFailure(String message) {
        // Unlike PhoneLoginFragment, a failed login here ends the account flow with result -2001
        // and the message instead of keeping the user on the screen.
        activity.setAccountResult(-2001, message, null);
    }

    private void showError(String message) {
        ToastUtils.showShortToast(mContext, message);
    }

    private void showErrorAndLogin(String message, String newPassword) {
        ToastUtils.showShortToast(mContext, message);
        loginWithAccount(newPassword);
    }

    /** 重置密码 */
    private void submitReset() {
        // The progress dialog opens before the match check; a mismatch dismisses it again straight
        // away.
        loadingDialog.showProgress(R.string.tw_loading_confirm);
        AccountManager accountManager = activity.getAccountInterface();
        // Compares the stored fields exactly, with no trimming. For example, "abc123" and "abc124"
        // give a toast and no request.
        if (!newPassword.equals(confirmNewPassword)) {
            loadingDialog.dismiss();
            ToastUtils.showShortToast(mContext, R.string.tw_error_check_password);
            return;
        }

        accountManager.resetPassword(mContext, account, password, newPassword, confirmNewPassword,
                TAG, new ResetCallback(this));
    }

    /**
     * Ready means the password from the arguments and both trimmed new-password inputs are
     * non-empty. It does not compare the two new values or check their length; submitReset does
     * the comparison.
     */
    private boolean isFormReady() {
        String newPassword = newPasswordInput.getText().toString().trim();
        String confirmPassword = confirmPasswordInput.getText().toString().trim();

        if (!TextUtils.isEmpty(password)
                && !TextUtils.isEmpty(newPassword)
                && !TextUtils.isEmpty(confirmPassword)) {
            return true;
        }

        return false;
    }
}
