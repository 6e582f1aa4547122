/*
 * Text watcher for the phone-bind password field. After each edit it stores the trimmed password
 * in the fragment, then enables the bind button only while checkPasswordValid reports true.
 */
package com.beldara.twgame.sdk.internal;

import android.text.Editable;
import android.text.TextWatcher;

import com.beldara.twgame.sdk.function.account.fragment.PhoneBindFragment;

public class PhonePasswordWatcher implements TextWatcher {
    public final PhoneBindFragment fragment;

    public PhonePasswordWatcher(PhoneBindFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Leading and trailing spaces are dropped, so a field holding only spaces stores an empty
        // password.
        PhoneBindFragment.setPassword(fragment, PhoneBindFragment.getPasswordInput(fragment).getText().toString().trim());
        PhoneBindFragment.getBindButton(fragment).setEnabled(PhoneBindFragment.isPasswordValid(fragment));
    }
}
