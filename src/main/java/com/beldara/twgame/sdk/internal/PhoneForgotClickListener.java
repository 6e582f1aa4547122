/*
 * Handles the confirm button of the forgot-password dialog by clearing the fragment's last
 * account, closing the dialog and going back; clicks on any other view are ignored.
 */
package com.beldara.twgame.sdk.internal;

import android.view.View;

import com.beldara.twgame.sdk.R;
import com.beldara.twgame.sdk.function.account.fragment.PhoneForgotPasswordFragment;

public class PhoneForgotClickListener implements View.OnClickListener {

    public final PhoneForgotPasswordFragment fragment;

    public PhoneForgotClickListener(PhoneForgotPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_dialog_confirm) {
            // Cleared before going back, so the fragment no longer holds the old account.
            PhoneForgotPasswordFragment.setLastAccount(fragment, "");
            PhoneForgotPasswordFragment.getDialogHelper(fragment).dismiss();
            fragment.getActivity().onBackPressed();
        }
    }
}
