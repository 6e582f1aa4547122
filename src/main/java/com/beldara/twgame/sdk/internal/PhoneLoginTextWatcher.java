/*
 * Keeps the phone-login form's state in step with its inputs. After a text change it reads both
 * inputs and stores the trimmed account and password on the fragment. It then enables the login
 * button only when the fragment's validity check passes.
 */
package com.beldara.twgame.sdk.internal;

import android.text.Editable;
import android.text.TextWatcher;

import com.beldara.twgame.sdk.function.account.fragment.PhoneLoginFragment;

/**
 * TextView文本监听
 */
public class PhoneLoginTextWatcher implements TextWatcher {

    public final PhoneLoginFragment fragment;

    public PhoneLoginTextWatcher(PhoneLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable et) {
        // Both fields are reread on every edit and the Editable argument is ignored, so one
        // watcher instance can serve either input.
        String account = PhoneLoginFragment.getAccountInput(fragment).getText().toString().trim();
        PhoneLoginFragment.setAccount(fragment, account);
        String password = PhoneLoginFragment.getPasswordInput(fragment).getText().toString().trim();
        PhoneLoginFragment.setPassword(fragment, password);
        PhoneLoginFragment.getLoginButton(fragment).setEnabled(PhoneLoginFragment.canLogin(fragment));
    }
}
