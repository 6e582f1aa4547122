/*
 * Stores the phone registration's agreement box and re-checks whether the form may be sent.
 */
package com.beldara.twgame.sdk.internal;

import android.widget.CompoundButton;

import com.beldara.twgame.sdk.function.account.fragment.PhoneRegisterFragment;

public class RegisterAgreeListener implements CompoundButton.OnCheckedChangeListener {

    public final PhoneRegisterFragment fragment;

    public RegisterAgreeListener(PhoneRegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // The flag is stored before canRegister runs, so the button's enabled state is worked out
        // after the fragment holds the new box value; a text edit re-runs the same check through
        // RegisterTextWatcher.
        PhoneRegisterFragment.setAgreed(fragment, isChecked);
        PhoneRegisterFragment.getRegisterButton(fragment).setEnabled(PhoneRegisterFragment.canRegister(fragment));
    }
}
