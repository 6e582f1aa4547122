/*
 * Keeps the email login form in step with its input. After each edit, it reads the account and
 * password fields, trims both, stores them on the fragment and enables the login button only when
 * checkInputValid passes.
 */
package com.beldara.twgame.sdk.internal;

import android.text.Editable;
import android.text.TextWatcher;

import com.beldara.twgame.sdk.function.account.fragment.EmailLoginFragment;

public class EmailLoginTextWatcher implements TextWatcher {
    public final EmailLoginFragment fragment;

    public EmailLoginTextWatcher(EmailLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Both fields are read on every change, not just the edited one, so the stored pair is
        // current whichever field changed; trimming means leading or trailing spaces never reach
        // the fragment.
        EmailLoginFragment.setAccount(fragment, EmailLoginFragment.getAccountInput(fragment).getText().toString().trim());
        EmailLoginFragment.setPassword(fragment, EmailLoginFragment.getPasswordInput(fragment).getText().toString().trim());

        boolean valid = EmailLoginFragment.checkInputValid(fragment);
        EmailLoginFragment.getLoginButton(fragment).setEnabled(valid);
    }
}
