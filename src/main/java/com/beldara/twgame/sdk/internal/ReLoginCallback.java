/*
 * Handles the re-login result for a ReLoginFragment. It closes the loading dialog first, then
 * chooses among success, logout with a data error, a return to the login choice, or a plain
 * failure.
 */
package com.beldara.twgame.sdk.internal;

import com.beldara.twgame.sdk.ICallback;
import com.beldara.twgame.sdk.R;
import com.beldara.twgame.sdk.function.account.fragment.ReLoginFragment;

public class ReLoginCallback implements ICallback<LoginAccount> {
	public final ReLoginFragment fragment;

	public ReLoginCallback(ReLoginFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onCallback(int result, String message, LoginAccount data) {
		ReLoginFragment.getLoadingDialog(fragment).dismiss();
		if (result == 0) {
			if (data != null) {
				fragment.onLoginSuccess(data.toUserInfo(data));
			} else {
				// A 0 result with no data is treated as an error. The SDK session is logged out
				// before the failure is shown with the local data-error text.
				GameSdkFacade.getInstance().logout(ReLoginFragment.getFragmentContext(fragment));
				String message_s = ReLoginFragment.getFragmentContext(fragment).getString(R.string.tw_data_error);
				fragment.onLoginFailure(message_s);
			}
		} else if (result == ResultCodes.CODE_ACCOUNT_NOT_FOUND) {
			// Code 1401 goes back to the login choice screen and shows the server message as a
			// toast instead of reporting a failure.
			ReLoginFragment.getAccountActivity(fragment).getAccountFragmentHelper().showLoginChoice(fragment, "", 2);
			ToastUtils.showShortToast(ReLoginFragment.getFragmentContext(fragment), message);
		} else {
			fragment.onLoginFailure(message);
		}
	}
}
