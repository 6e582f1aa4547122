/*
 * Handles the reset-password response for EmailResetPasswordFragment. It first dismisses the
 * fragment's dialog. On code 0 it passes the success string and the new password to
 * showErrorAndLogin; otherwise it displays the message.
 */
package com.beldara.twgame.sdk.internal;

import com.beldara.twgame.sdk.ICallback;
import com.beldara.twgame.sdk.R;
import com.beldara.twgame.sdk.function.account.fragment.EmailResetPasswordFragment;

/**
 * 回调实现 重置密码
 */
public class PasswordResetCallback implements ICallback<Void> {

    public final EmailResetPasswordFragment fragment;

    public PasswordResetCallback(EmailResetPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCallback(int code, String message, Void data) {
        // Dismissal happens before the code is checked, so the dialog closes on both success and
        // failure.
        EmailResetPasswordFragment.getDialog(fragment).dismiss();
        if (code == 0) {
            EmailResetPasswordFragment.showErrorAndLogin(fragment, fragment.getString(R.string.tw_reset_password_success), EmailResetPasswordFragment.getNewPassword(fragment));
        } else {
            EmailResetPasswordFragment.displayError(fragment, message);
        }
    }
}
