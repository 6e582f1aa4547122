/*
 * Adapts the server result of resetPassword, verifySms, register and the email check for the caller. Code 1 is reported as 0, and any other
 * code passes through unchanged, always with the message and null data.
 */
package com.beldara.twgame.sdk.internal;

import com.beldara.twgame.sdk.ICallback;

/**
 * @see AccountManager#resetPassword(Context, String, String, String, String, String,
 * com.beldara.twgame.sdk.ICallback)
 */
public class ResetPasswordCallback implements ICallback<String> {
	public final AccountManager owner;
	public final ICallback callback;

	public ResetPasswordCallback(AccountManager owner, ICallback callback) {
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void onCallback(int result, String message, String extendedData) {
		// Example: a server result of 1 reaches the caller as 0, while 1401 stays 1401.
		if (result == 1) {
			callback.onCallback(0, message, null);
		} else {
			callback.onCallback(result, message, null);
		}
	}
}
