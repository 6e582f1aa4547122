/*
 * Routes the phone-bind result by code. The progress dialog is dismissed first. Specific codes
 * then open the reset-password, register or SMS-verify screens, or switch the form to password
 * entry, and other codes report failure through onBindFailure.
 */
package com.beldara.twgame.sdk.internal;

import android.view.View;

import com.beldara.twgame.sdk.ICallback;
import com.beldara.twgame.sdk.function.account.fragment.PhoneBindFragment;

public class PhoneBindCallback implements ICallback<LoginAccount> {
    public final PhoneBindFragment fragment;

    public PhoneBindCallback(PhoneBindFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCallback(int resultCode, String message, LoginAccount data) {
        // Dismissed before any branch runs, so the dialog closes whatever the code is.
        PhoneBindFragment.getDialogHelper(fragment).dismiss();
        if (resultCode == ResultCodes.CODE_RESET_PASSWORD) {
            // Hands the entered account and password to the reset-password screen.
            PhoneBindFragment.getAccountActivity(fragment).getAccountFragmentHelper().showPhoneResetPassword(fragment, PhoneBindFragment.getAccount(fragment), PhoneBindFragment.getPassword(fragment));
            ToastUtils.showShortToast(PhoneBindFragment.getFragmentContext(fragment), message);
        } else if (resultCode == ResultCodes.CODE_PASSWORD_NEEDED) {
            // Switches in place to the password step by hiding the account layout and showing the
            // password layout; no failure is reported on this path.
            PhoneBindFragment.setPasswordMode(fragment, true);
            PhoneBindFragment.getAccountLayout(fragment).setVisibility(View.GONE);
            PhoneBindFragment.getPasswordLayout(fragment).setVisibility(View.VISIBLE);
        } else if (resultCode == ResultCodes.CODE_1314) {
            fragment.onBindFailure(message);
        } else if (resultCode == ResultCodes.CODE_ACCOUNT_NOT_FOUND) {
            // The register screen receives the account and login channel, but not the password.
            PhoneBindFragment.getAccountActivity(fragment).getAccountFragmentHelper().showPhoneRegister(fragment, PhoneBindFragment.getAccount(fragment), PhoneBindFragment.getLoginChannel(fragment));
            ToastUtils.showShortToast(PhoneBindFragment.getFragmentContext(fragment), message);
        } else if (resultCode == ResultCodes.CODE_VERIFY_SMS) {
            // The SMS-verify screen receives the account, password and login channel.
            PhoneBindFragment.getAccountActivity(fragment).getAccountFragmentHelper().showVerifySms(fragment, PhoneBindFragment.getAccount(fragment), PhoneBindFragment.getPassword(fragment), PhoneBindFragment.getLoginChannel(fragment));
            ToastUtils.showShortToast(PhoneBindFragment.getFragmentContext(fragment), message);
        } else {
            fragment.onBindFailure(message);
        }
    }
}
