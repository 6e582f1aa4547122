/*
 * Text watcher for the phone-bind account field. After every edit it copies the trimmed text into
 * the fragment's account, then enables the confirm button only while checkAccountValid reports
 * true.
 */
package com.beldara.twgame.sdk.internal;

import android.text.Editable;
import android.text.TextWatcher;

import com.beldara.twgame.sdk.function.account.fragment.PhoneBindFragment;

public class PhoneInputWatcher implements TextWatcher {
    public final PhoneBindFragment fragment;

    public PhoneInputWatcher(PhoneBindFragment fragment) {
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
        // Trimming drops leading and trailing spaces, so a field holding only spaces stores an
        // empty account.
        PhoneBindFragment.setAccount(fragment, PhoneBindFragment.getAccountInput(fragment).getText().toString().trim());
        PhoneBindFragment.getConfirmButton(fragment).setEnabled(PhoneBindFragment.isAccountValid(fragment));
    }
}
