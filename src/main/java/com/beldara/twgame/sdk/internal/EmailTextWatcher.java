/*
 * Keeps the forgot-password form in step with the email field. After every edit it stores the
 * trimmed text as the account, then enables the confirm button only when the fragment's validity
 * check passes.
 */
package com.beldara.twgame.sdk.internal;

import android.text.Editable;
import android.text.TextWatcher;

import com.beldara.twgame.sdk.function.account.fragment.EmailForgotPasswordFragment;

//邮箱输入框监听器
public class EmailTextWatcher implements TextWatcher {

    public final EmailForgotPasswordFragment fragment;

    public EmailTextWatcher(final EmailForgotPasswordFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Nothing is done before or during a change; all handling waits for afterTextChanged, once the
     * edit is complete.
     */
    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count,
                                  final int after) {
    }

    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before,
                              final int count) {
    }

    @Override
    public void afterTextChanged(final Editable s) {
        EmailForgotPasswordFragment.setAccount(fragment, EmailForgotPasswordFragment.getAccountInput(fragment).getText().toString()
                                          .trim());
        EmailForgotPasswordFragment.getConfirmButton(fragment)
            .setEnabled(EmailForgotPasswordFragment.checkAccountValid(fragment));
    }

}
