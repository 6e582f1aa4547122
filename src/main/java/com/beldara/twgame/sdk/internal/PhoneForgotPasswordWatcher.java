/*
 * Keeps the forgot-password confirm button in step with the account field. After every edit the
 * trimmed input is saved on the fragment, and the button is enabled only when the fragment reports
 * the account valid.
 */
package com.beldara.twgame.sdk.internal;

import android.text.Editable;
import android.text.TextWatcher;

import com.beldara.twgame.sdk.function.account.fragment.PhoneForgotPasswordFragment;

public class PhoneForgotPasswordWatcher implements TextWatcher {

    public final PhoneForgotPasswordFragment fragment;

    public PhoneForgotPasswordWatcher(PhoneForgotPasswordFragment fragment) {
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
        // The account is stored before the validity check runs; the two earlier TextWatcher
        // callbacks do nothing.
        PhoneForgotPasswordFragment.setAccount(fragment,
                PhoneForgotPasswordFragment.getAccountInput(fragment).getText().toString().trim());

        PhoneForgotPasswordFragment.getConfirmButton(fragment)
                .setEnabled(PhoneForgotPasswordFragment.isAccountValid(fragment));
    }
}
