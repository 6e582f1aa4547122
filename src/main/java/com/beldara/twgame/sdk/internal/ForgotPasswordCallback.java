/*
 * Handles the forgot-password reply. The loading dialog is dismissed first in every case. Then
 * code 0 shows the returned data as QA tips, and any other code shows the server message.
 */
package com.beldara.twgame.sdk.internal;

import com.beldara.twgame.sdk.ICallback;
import com.beldara.twgame.sdk.function.account.fragment.EmailForgotPasswordFragment;

public class ForgotPasswordCallback implements ICallback<String> {

    public final EmailForgotPasswordFragment fragment;

    public ForgotPasswordCallback(final EmailForgotPasswordFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onCallback(int code, String msg, String data) {
        EmailForgotPasswordFragment.getLoadingDialog(fragment).dismiss();
        if (code == 0) {
            EmailForgotPasswordFragment.displayQaTips(fragment, data);
        } else {
            EmailForgotPasswordFragment.showMessage(fragment, msg);
        }
    }

}
