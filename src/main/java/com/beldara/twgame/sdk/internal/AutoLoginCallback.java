/*
 * Ends an automatic login: a server result of 1 with login data becomes the logged-in session,
 * saved like a manual login; then the facade's loggingIn flag is cleared, the login broadcast is
 * sent and the caller gets the user info (0) or the failure (-2001).
 */
package com.beldara.twgame.sdk.internal;

import android.content.Context;

import com.beldara.twgame.sdk.ICallback;
import com.beldara.twgame.sdk.OMGGameUserInfo;
import com.google.gson.Gson;

public class AutoLoginCallback implements ICallback<String> {
    public final GameSdkFacade owner;
    public final Context context;
    public final ICallback callback;

    public AutoLoginCallback(GameSdkFacade owner, Context context, ICallback callback) {
        this.owner = owner;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onCallback(int code, String message, String data) {
        GameSdkFacade.setLoggingIn(owner, false);
        LoginAccount account = 1 == code ? LoginAccount.fromJson(data) : null;
        if (account == null) {
            GameSdkFacade.postLoginBroadcast(owner, context, -2001, message, "");
            callback.onCallback(-2001, message, null);
            return;
        }
        account.setLoggedIn(true);
        SdkRuntime.getInstance().setSession(account);
        AccountStorage.getInstance().saveAccount(context, data);
        OMGGameUserInfo userInfo = account.toUserInfo(account);
        GameSdkFacade.postLoginBroadcast(owner, context, 0, message, new Gson().toJson(userInfo));
        callback.onCallback(0, message, userInfo);
    }
}
