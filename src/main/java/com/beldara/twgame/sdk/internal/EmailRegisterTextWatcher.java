/*
 * Keeps an EmailRegisterFragment's stored account, password and confirm-password values in step
 * with its three input fields, then re-checks whether the register button may be enabled. Every
 * change reads all three fields, whichever field the watcher is attached to, so one instance can
 * serve them all.
 */
package com.beldara.twgame.sdk.internal;

import android.text.Editable;
import android.text.TextWatcher;

import com.beldara.twgame.sdk.function.account.fragment.EmailRegisterFragment;

public class EmailRegisterTextWatcher implements TextWatcher {
    public final EmailRegisterFragment fragment;

    public EmailRegisterTextWatcher(EmailRegisterFragment emailRegisterFragment) {
        fragment = emailRegisterFragment;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Each value is trimmed before it is stored, so the fragment holds the text without
        // leading or trailing spaces.
        final String account = EmailRegisterFragment.getAccountInput(fragment).getText().toString().trim();
        EmailRegisterFragment.setAccount(fragment, account);

        final String password = EmailRegisterFragment.getPasswordInput(fragment).getText().toString().trim();
        EmailRegisterFragment.setPassword(fragment, password);

        final String checkPassword = EmailRegisterFragment.getCheckPasswordInput(fragment).getText().toString().trim();
        EmailRegisterFragment.setCheckPassword(fragment, checkPassword);

        // Runs after all three values are updated, so the readiness check sees the fields as they
        // are after this edit.
        EmailRegisterFragment.getRegisterButton(fragment).setEnabled(EmailRegisterFragment.isRegisterReady(fragment));
    }
}
