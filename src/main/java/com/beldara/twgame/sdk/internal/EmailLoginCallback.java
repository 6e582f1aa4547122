/*
 * Handles the result of an email login. It dismisses the fragment's dialog, then branches on the
 * code: 0 completes the login, 1311 opens the reset-password screen, 1401 opens registration, and
 * 1307 opens SMS verification. The last two also show the server message as a toast, and any other
 * code goes to onLoginFailure.
 */
package com.beldara.twgame.sdk.internal;

import com.beldara.twgame.sdk.ICallback;
import com.beldara.twgame.sdk.function.account.fragment.EmailLoginFragment;

public class EmailLoginCallback implements ICallback<LoginAccount> {
    public final EmailLoginFragment fragment;

    public EmailLoginCallback(EmailLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCallback(int code, String message, LoginAccount loginAccount) {
        EmailLoginFragment.getDialog(fragment).dismiss();
        if (code == 0) {
            // Code 0 needs a non-null loginAccount, which is passed to its own toUserInfo.
            fragment.onLoginSuccess(loginAccount.toUserInfo(loginAccount));
        } else if (code == ResultCodes.CODE_RESET_PASSWORD) {
            LoginNavigator accountFragmentHelper = EmailLoginFragment.getAccountActivity(fragment).getAccountFragmentHelper();
            // The reset screen receives the account and password stored on the fragment.
            accountFragmentHelper.showEmailResetPassword(fragment, EmailLoginFragment.getAccount(fragment), EmailLoginFragment.getPassword(fragment));
        } else if (code == ResultCodes.CODE_ACCOUNT_NOT_FOUND) {
            LoginNavigator accountFragmentHelper = EmailLoginFragment.getAccountActivity(fragment).getAccountFragmentHelper();
            // Registration gets the account and an empty second value.
            accountFragmentHelper.showEmailRegister(fragment, EmailLoginFragment.getAccount(fragment), "");
            ToastUtils.showShortToast(EmailLoginFragment.getFragmentContext(fragment), message);
        } else if (code == ResultCodes.CODE_VERIFY_SMS) {
            LoginNavigator accountFragmentHelper = EmailLoginFragment.getAccountActivity(fragment).getAccountFragmentHelper();
            accountFragmentHelper.showVerifySms(fragment, EmailLoginFragment.getAccount(fragment), EmailLoginFragment.getPassword(fragment), "");
            ToastUtils.showShortToast(EmailLoginFragment.getFragmentContext(fragment), message);
        } else {
            fragment.onLoginFailure(message);
        }
    }
}
