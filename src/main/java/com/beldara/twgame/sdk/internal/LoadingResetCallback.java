/*
 * Ignores the event, message and data, and only clears the facade's showing-personal flag through
 * GameSdkFacade.setShowingPersonal.
 */
package com.beldara.twgame.sdk.internal;

import com.beldara.twgame.sdk.ICallback;

public class LoadingResetCallback implements ICallback {
    public final GameSdkFacade owner;

    public LoadingResetCallback(GameSdkFacade manager) {
        this.owner = manager;
    }

    @Override
    public void onCallback(int event, String msg, Object data) {
        GameSdkFacade.setShowingPersonal(owner, false);
    }
}
