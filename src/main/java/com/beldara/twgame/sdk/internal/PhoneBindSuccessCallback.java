/*
 * Handles the phone-bind response for PhoneBindFragment. The dialog from the fragment's dialog
 * helper is dismissed for every code. Code 0 reports success, and result is read only in that
 * case. The reset-password code opens the phone reset-password screen with the fragment's account
 * and password and toasts the message. Any other code reports failure with the message.
 */
package com.beldara.twgame.sdk.internal;

import com.beldara.twgame.sdk.ICallback;
import com.beldara.twgame.sdk.function.account.fragment.PhoneBindFragment;

public class PhoneBindSuccessCallback implements ICallback<LoginAccount> {

    public final PhoneBindFragment fragment;

    public PhoneBindSuccessCallback(PhoneBindFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCallback(int code, String msg, LoginAccount result) {
        PhoneBindFragment.getDialogHelper(fragment).dismiss();

        if (code == 0) {
            fragment.onBindSuccess(result.toUserInfo(result));
        } else if (code == ResultCodes.CODE_RESET_PASSWORD) {
            LoginNavigator helper = PhoneBindFragment.getAccountActivity(fragment).getAccountFragmentHelper();
            helper.showPhoneResetPassword(fragment,
                    PhoneBindFragment.getAccount(fragment), PhoneBindFragment.getPassword(fragment));

            ToastUtils.showShortToast(PhoneBindFragment.getFragmentContext(fragment), msg);
        } else {
            fragment.onBindFailure(msg);
        }
    }
}
