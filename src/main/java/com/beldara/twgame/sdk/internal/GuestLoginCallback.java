/*
 * Reports the outcome of a guest login back to the guest login fragment. It closes the fragment's
 * dialog, then passes user info on success or an error message on failure.
 */
package com.beldara.twgame.sdk.internal;

import com.beldara.twgame.sdk.ICallback;
import com.beldara.twgame.sdk.R;
import com.beldara.twgame.sdk.function.account.fragment.GuestLoginFragment;

/**
 * {@link GuestLoginFragment}的登录回调函数。
 * <p>
 * 只能用于{@link GuestLoginFragment}。
 */
public class GuestLoginCallback implements ICallback<LoginAccount> {
    public final GuestLoginFragment fragment;

    public GuestLoginCallback(GuestLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCallback(int code, String message, LoginAccount data) {
        // The dialog is dismissed before any branch, so it closes on every outcome, success or
        // failure.
        GuestLoginFragment.getDialog(fragment).dismiss();
        if (code == 0) {
            if (data != null) {
                fragment.onLoginSuccess(data.toUserInfo(data));

            } else {
                //返回数据为空
                GameSdkFacade.getInstance().logout(GuestLoginFragment.getFragmentContext(fragment));
                // A success code with null data counts as a failure. The session is logged out and
                // a localized data-error string replaces the server message.
                String errorMessage = GuestLoginFragment.getFragmentContext(fragment).getString(R.string.tw_data_error);
                fragment.onLoginFailure(errorMessage);
            }
        } else {
            //登录失败
            fragment.onLoginFailure(message);
        }
    }

}
