/*
 * Ends an account change: clears the facade's changingAccount flag, broadcasts the result with
 * the user info as JSON, then hands the user info to the caller.
 */
package com.beldara.twgame.sdk.internal;

import android.content.Context;

import com.beldara.twgame.sdk.ICallback;
import com.beldara.twgame.sdk.OMGGameUserInfo;
import com.google.gson.Gson;

public class ChangeAccountCallback implements ICallback {
    public final GameSdkFacade owner;
    public final Context context;
    public final ICallback callback;

    public ChangeAccountCallback(GameSdkFacade owner, Context context, ICallback callback) {
        this.owner = owner;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onCallback(int result, String message, Object data) {
        GameSdkFacade.setChangingAccount(owner, false);
        OMGGameUserInfo userInfo = null;
        String json = "";
        if (data instanceof OMGGameUserInfo) {
            userInfo = (OMGGameUserInfo) data;
            json = new Gson().toJson(userInfo);
        }
        GameSdkFacade.postChangeAccountBroadcast(owner, context, result, message, json);
        callback.onCallback(result, message, userInfo);
    }
}
