/*
 * Result of a phone password reset: closes the progress, then on success says so and logs in with
 * the new password; otherwise shows the server's message.
 */
package com.beldara.twgame.sdk.internal;

import com.beldara.twgame.sdk.ICallback;
import com.beldara.twgame.sdk.R;
import com.beldara.twgame.sdk.function.account.fragment.PhoneResetPasswordFragment;

public class ResetCallback implements ICallback<Void> {

    public final PhoneResetPasswordFragment fragment;

    public ResetCallback(PhoneResetPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCallback(int code, String message, Void data) {
        PhoneResetPasswordFragment.getLoadingDialog(fragment).dismiss();
        if (code == 0) {
            PhoneResetPasswordFragment.toastAndLogin(fragment, fragment.getString(R.string.tw_reset_password_success),
                    PhoneResetPasswordFragment.getNewPassword(fragment));
        } else {
            PhoneResetPasswordFragment.toast(fragment, message);
        }
    }
}
