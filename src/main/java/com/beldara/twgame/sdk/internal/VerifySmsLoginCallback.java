/*
 * Completes login after SMS verification. The loading indicator closes, then result 0 passes the
 * converted user info to onLoginSuccess and any other code passes the message to onLoginFailure.
 */
package com.beldara.twgame.sdk.internal;

import com.beldara.twgame.sdk.ICallback;
import com.beldara.twgame.sdk.function.account.fragment.VerifySMSFragment;

public class VerifySmsLoginCallback implements ICallback<LoginAccount> {
	public final VerifySMSFragment fragment;

	public VerifySmsLoginCallback(VerifySMSFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onCallback(int result, String message, LoginAccount data) {
		VerifySMSFragment.getLoadingHelper(fragment).dismiss();
		if (result == 0) {
			fragment.onLoginSuccess(data.toUserInfo(data));
		} else {
			fragment.onLoginFailure(message);
		}
	}
}
