/*
 * Result of the login that follows a phone password reset.
 */
package com.beldara.twgame.sdk.internal;

import com.beldara.twgame.sdk.ICallback;
import com.beldara.twgame.sdk.function.account.fragment.PhoneResetPasswordFragment;

public class ResetLoginCallback implements ICallback<LoginAccount> {

    public final PhoneResetPasswordFragment fragment;

    public ResetLoginCallback(PhoneResetPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCallback(int code, String message, LoginAccount data) {
        // The progress is closed before either branch, so a failed login never leaves it on
        // screen.
        PhoneResetPasswordFragment.getLoadingDialog(fragment).dismiss();
        // Code 0 is success: the account is converted with toUserInfo and handed to the fragment;
        // any other code passes the server's message on.
        if (code == 0) {
            fragment.onLoginSuccess(data.toUserInfo(data));
        } else {
            fragment.onLoginFailure(message);
        }
    }
}
