/*
 * Handles the result of an email registration request. It dismisses the fragment's dialog, then on
 * code 0 reports success with the account and password the fragment holds; on any other code it
 * reports failure with the returned message.
 */
package com.beldara.twgame.sdk.internal;

import com.beldara.twgame.sdk.ICallback;
import com.beldara.twgame.sdk.function.account.fragment.EmailRegisterFragment;

public class EmailRegisterCallback implements ICallback<Void> {
    public final EmailRegisterFragment fragment;

    public EmailRegisterCallback(EmailRegisterFragment emailRegisterFragment) {
        fragment = emailRegisterFragment;
    }

    @Override
    public void onCallback(int code, String message, Void Void) {
        EmailRegisterFragment.getDialog(fragment).dismiss();
        if (code == 0) {
            final String account = EmailRegisterFragment.getAccount(fragment);
            final String password = EmailRegisterFragment.getPassword(fragment);

            fragment.onRegisterSuccess(account, password);
        } else {
            fragment.onRegisterFailure(message);
        }
    }
}
