/*
 * Handles a login response for EmailResetPasswordFragment. It dismisses the dialog. On code 0 it
 * converts the LoginAccount to user info and reports success; otherwise it passes the message to
 * onLoginFailure.
 */
package com.beldara.twgame.sdk.internal;

import com.beldara.twgame.sdk.ICallback;
import com.beldara.twgame.sdk.function.account.fragment.EmailResetPasswordFragment;

/**
 * 回调实现 登录回调
 */
public class ResetPasswordLoginCallback implements ICallback<LoginAccount> {

    public final EmailResetPasswordFragment fragment;

    public ResetPasswordLoginCallback(EmailResetPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCallback(int code, String message, LoginAccount data) {
        EmailResetPasswordFragment.getDialog(fragment).dismiss();
        if (code == 0) {
            // data is dereferenced on code 0, so a successful response must carry an account.
            fragment.onLoginSuccess(data.toUserInfo(data));
        } else {
            fragment.onLoginFailure(message);
        }
    }
}
