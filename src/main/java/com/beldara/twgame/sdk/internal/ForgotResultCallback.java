/*
 * Relays the forgot-password reply to the caller: a server result of 1 becomes 0, and the reply's
 * data (the tips for resetting) is passed on.
 */
package com.beldara.twgame.sdk.internal;

import com.beldara.twgame.sdk.ICallback;

public class ForgotResultCallback implements ICallback<String> {
	public final AccountManager owner;
	public final ICallback callback;

	public ForgotResultCallback(AccountManager owner, ICallback callback) {
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void onCallback(int result, String message, String data) {
		callback.onCallback(result == 1 ? 0 : result, message, data);
	}
}
