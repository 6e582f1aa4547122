/*
 * Stores the trimmed SMS code on each edit and enables the confirm button while the code screen's
 * input is complete.
 */
package com.beldara.twgame.sdk.internal;

import android.text.Editable;
import android.text.TextWatcher;

import com.beldara.twgame.sdk.function.account.fragment.VerifySMSFragment;

public class SmsCodeWatcher implements TextWatcher {

    public final VerifySMSFragment fragment;

    public SmsCodeWatcher(VerifySMSFragment fragment) {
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
        VerifySMSFragment.setCode(fragment, VerifySMSFragment.getCodeInput(fragment).getText().toString().trim());
        VerifySMSFragment.getConfirmButton(fragment).setEnabled(VerifySMSFragment.isInputValid(fragment));
    }
}
