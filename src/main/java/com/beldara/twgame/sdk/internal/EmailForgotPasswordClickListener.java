/*
 * Handles the confirm button of a dialog on the email forgot-password screen: it clears the
 * fragment's stored account, dismisses its loading dialog and goes back through the activity.
 */
package com.beldara.twgame.sdk.internal;

import android.view.View;

import com.beldara.twgame.sdk.R;
import com.beldara.twgame.sdk.function.account.fragment.EmailForgotPasswordFragment;

public class EmailForgotPasswordClickListener implements View.OnClickListener {
    public final EmailForgotPasswordFragment fragment;

    public EmailForgotPasswordClickListener(EmailForgotPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Clicks from any view other than the confirm button are ignored.
        if (view.getId() == R.id.btn_dialog_confirm) {
            EmailForgotPasswordFragment.setQaAccount(fragment, "");
            EmailForgotPasswordFragment.getLoadingDialog(fragment).dismiss();
            fragment.getActivity().onBackPressed();
        }
    }
}
