/*
 * Re-checks the email registration form whenever a compound button changes state, enabling the
 * register button only while the fragment's isRegisterReady check passes.
 */
package com.beldara.twgame.sdk.internal;

import android.widget.CompoundButton;

import com.beldara.twgame.sdk.function.account.fragment.EmailRegisterFragment;

public class EmailRegisterCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final EmailRegisterFragment fragment;

    public EmailRegisterCheckListener(EmailRegisterFragment emailRegisterFragment) {
        fragment = emailRegisterFragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton btn, boolean isSelect) {
        // The new checked state is not used; readiness is taken entirely from the fragment.
        EmailRegisterFragment.getRegisterButton(fragment).setEnabled(EmailRegisterFragment.isRegisterReady(fragment));
    }
}
