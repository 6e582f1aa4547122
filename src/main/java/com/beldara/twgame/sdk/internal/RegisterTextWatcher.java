/*
 * Re-checks the phone registration form on each edit of its inputs; canRegister stores the
 * trimmed inputs in the fragment.
 */
package com.beldara.twgame.sdk.internal;

import android.text.Editable;
import android.text.TextWatcher;

import com.beldara.twgame.sdk.function.account.fragment.PhoneRegisterFragment;

public class RegisterTextWatcher implements TextWatcher {

    public final PhoneRegisterFragment fragment;

    public RegisterTextWatcher(PhoneRegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        PhoneRegisterFragment.getRegisterButton(fragment).setEnabled(PhoneRegisterFragment.canRegister(fragment));
    }
}
