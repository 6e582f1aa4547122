/*
 * Wraps a callback so that GameSdkFacade's initializing flag is cleared first. The result and
 * message are then relayed unchanged, with the data always replaced by null.
 */
package com.beldara.twgame.sdk.internal;

import com.beldara.twgame.sdk.ICallback;

public class ClearSessionCallback implements ICallback {
	public final GameSdkFacade owner;
	public final ICallback callback;

	public ClearSessionCallback(GameSdkFacade owner, ICallback callback) {
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void onCallback(int result, String message, Object data) {
		GameSdkFacade.setInitializing(owner, false);
		callback.onCallback(result, message, null);
	}
}
