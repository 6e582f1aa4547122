/*
 * Result of a phone registration: closes the progress, then goes on to the SMS code screen with
 * the account and password, or shows the server's message.
 */
package com.beldara.twgame.sdk.internal;

import com.beldara.twgame.sdk.ICallback;
import com.beldara.twgame.sdk.function.account.fragment.PhoneRegisterFragment;

public class RegisterCallback implements ICallback<Void> {

    public final PhoneRegisterFragment fragment;

    public RegisterCallback(PhoneRegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCallback(int code, String message, Void data) {
        PhoneRegisterFragment.getLoadingDialog(fragment).dismiss();
        if (code == 0) {
            fragment.onRegisterSuccess(PhoneRegisterFragment.getAccount(fragment), PhoneRegisterFragment.getPassword(fragment));
        } else {
            fragment.onRegisterFailure(message);
        }
    }
}
