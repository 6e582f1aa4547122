/*
 * Ends a login attempt. It clears the facade's logging-in flag, reports the result to the facade
 * with the user info serialized by Gson, then relays the result, message and user info to the
 * caller.
 */
package com.beldara.twgame.sdk.internal;

import android.content.Context;

import com.beldara.twgame.sdk.ICallback;
import com.beldara.twgame.sdk.OMGGameUserInfo;
import com.google.gson.Gson;

public class LoginUserInfoCallback implements ICallback {
	public final GameSdkFacade owner;
	public final Context context;
	public final ICallback callback;

	public LoginUserInfoCallback(GameSdkFacade owner, Context context, ICallback callback) {
		this.owner = owner;
		this.context = context;
		this.callback = callback;
	}

	@Override
	public void onCallback(int result, String message, Object data) {
		GameSdkFacade.setLoggingIn(owner, false);
		String resultnew = "";
		OMGGameUserInfo userInfo = null;
		// Data of any other type, or null, is reported as an empty JSON string and null user info.
		if (data != null && data instanceof OMGGameUserInfo) {
			userInfo = (OMGGameUserInfo) data;
			resultnew = new Gson().toJson(userInfo);
		}
		GameSdkFacade.postLoginBroadcast(owner, context, result, message, resultnew);
		callback.onCallback(result, message, userInfo);
	}
}
