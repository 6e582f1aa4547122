/*
 * Keeps an EmailResetPasswordFragment's stored new-password and confirmation values in step with
 * their input fields after each edit, then enables the confirm button only while the fragment's
 * isFormReady check passes.
 */
package com.beldara.twgame.sdk.internal;

import android.text.Editable;
import android.text.TextWatcher;

import com.beldara.twgame.sdk.function.account.fragment.EmailResetPasswordFragment;

public class EmailResetPasswordTextWatcher implements TextWatcher {
    public final EmailResetPasswordFragment fragment;

    public EmailResetPasswordTextWatcher(EmailResetPasswordFragment emailResetPasswordFragment) {
        fragment = emailResetPasswordFragment;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Both fields are read and trimmed on every change, whichever one was edited, so the
        // stored pair always reflects the current text.
        final String newPassword = EmailResetPasswordFragment.getNewPasswordInput(fragment).getText().toString().trim();
        EmailResetPasswordFragment.setNewPassword(fragment, newPassword);

        final String checkPassword = EmailResetPasswordFragment.getCheckPasswordInput(fragment).getText().toString().trim();
        EmailResetPasswordFragment.setCheckPassword(fragment, checkPassword);

        EmailResetPasswordFragment.getConfirmButton(fragment).setEnabled(EmailResetPasswordFragment.isFormReady(fragment));
    }
}
