/*
 * Stores the trimmed new password and its confirmation on each edit, and enables the confirm
 * button while the form is ready.
 */
package com.beldara.twgame.sdk.internal;

import android.text.Editable;
import android.text.TextWatcher;

import com.beldara.twgame.sdk.function.account.fragment.PhoneResetPasswordFragment;

public class ResetTextWatcher implements TextWatcher {

    public final PhoneResetPasswordFragment fragment;

    public ResetTextWatcher(PhoneResetPasswordFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Only the finished text matters, so the earlier TextWatcher hooks do nothing.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Both fields are read again on every edit, whichever one fired, so the stored pair always
        // matches what is on screen; trim means leading or trailing spaces never count as part of
        // a password.
        PhoneResetPasswordFragment.setNewPassword(fragment,
                PhoneResetPasswordFragment.getNewPasswordInput(fragment).getText().toString().trim());
        PhoneResetPasswordFragment.setConfirmNewPassword(fragment,
                PhoneResetPasswordFragment.getConfirmPasswordInput(fragment).getText().toString().trim());
        // Runs after both setters on each edit, so the button follows every change in either field
        // and is judged with the values just stored.
        PhoneResetPasswordFragment.getConfirmButton(fragment).setEnabled(PhoneResetPasswordFragment.canSubmit(fragment));
    }
}
