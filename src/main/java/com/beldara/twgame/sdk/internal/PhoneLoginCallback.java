/*
 * Reacts to a phone login result. It first dismisses the fragment's loading dialog, then on code 0
 * passes the account's user info to the fragment's success handler. Three specific error codes
 * open other screens through the activity's LoginNavigator, carrying the typed account and, for
 * some, the password. Every other code goes to the fragment's failure handler.
 */
package com.beldara.twgame.sdk.internal;

import com.beldara.twgame.sdk.ICallback;
import com.beldara.twgame.sdk.function.account.fragment.PhoneLoginFragment;

public class PhoneLoginCallback implements ICallback<LoginAccount> {

    public final PhoneLoginFragment fragment;

    public PhoneLoginCallback(PhoneLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCallback(int code, String message, LoginAccount data) {
        PhoneLoginFragment.getLoadingDialog(fragment).dismiss();

        if (code == 0) {
            fragment.onLoginSuccess(data.toUserInfo(data));
        } else {

            // 1311 opens password reset with account and password. 1401 opens registration with
            // the account and an empty string. 1307 opens SMS verification with account, password
            // and an empty string. The last two also toast the server message.
            if (code == ResultCodes.CODE_RESET_PASSWORD) {
                LoginNavigator helper = PhoneLoginFragment.getAccountActivity(fragment).getAccountFragmentHelper();
                helper.showPhoneResetPassword(fragment, PhoneLoginFragment.getAccount(fragment), PhoneLoginFragment.getPassword(fragment));
            } else if (code == ResultCodes.CODE_ACCOUNT_NOT_FOUND) {
                LoginNavigator helper = PhoneLoginFragment.getAccountActivity(fragment).getAccountFragmentHelper();
                helper.showPhoneRegister(fragment, PhoneLoginFragment.getAccount(fragment), "");
                ToastUtils.showShortToast(PhoneLoginFragment.getFragmentContext(fragment), message);
            } else if (code == ResultCodes.CODE_VERIFY_SMS) {
                LoginNavigator helper = PhoneLoginFragment.getAccountActivity(fragment).getAccountFragmentHelper();
                helper.showVerifySms(fragment, PhoneLoginFragment.getAccount(fragment), PhoneLoginFragment.getPassword(fragment), "");
                ToastUtils.showShortToast(PhoneLoginFragment.getFragmentContext(fragment), message);
            } else {
                fragment.onLoginFailure(message);
            }
        }
    }
}
