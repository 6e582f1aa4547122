/*
 * Completes login after email verification. The fragment's loading indicator closes, then result 0
 * passes the converted user info to onLoginSuccess and any other code passes the message to
 * onLoginFailure.
 */
package com.beldara.twgame.sdk.internal;

import com.beldara.twgame.sdk.ICallback;
import com.beldara.twgame.sdk.function.account.fragment.VerifyEmailFragment;

public class VerifyEmailLoginCallback implements ICallback<LoginAccount> {
	public final VerifyEmailFragment fragment;

	public VerifyEmailLoginCallback(VerifyEmailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onCallback(int result, String message, LoginAccount data) {
		VerifyEmailFragment.getLoadingHelper(fragment).dismiss();
		if (result == 0) {
			fragment.onLoginSuccess(data.toUserInfo(data));
		} else {
			fragment.onLoginFailure(message);
		}
	}
}
