/*
 * Handles the result of the phone forgot-password request: it closes the fragment's progress
 * dialog, then shows the returned account when the code is 0, or shows the message for any other
 * code.
 */
package com.beldara.twgame.sdk.internal;

import com.beldara.twgame.sdk.ICallback;
import com.beldara.twgame.sdk.function.account.fragment.PhoneForgotPasswordFragment;

public class PhoneForgotCallback implements ICallback<String> {

    public final PhoneForgotPasswordFragment fragment;

    public PhoneForgotCallback(PhoneForgotPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCallback(int code, String msg, String data) {
        // Dismissed before branching so the dialog is closed on both the success and the error
        // path.
        PhoneForgotPasswordFragment.getDialogHelper(fragment).dismiss();
        if (code == 0) {
            PhoneForgotPasswordFragment.showAccountDialog(fragment, data);
        } else {
            PhoneForgotPasswordFragment.showError(fragment, msg);
        }
    }
}
