/*
 * Wraps a caller's callback for an account-binding call. On the result it clears the facade's
 * binding flag and reports the outcome to the facade with the user info as a JSON string. It then
 * hands the typed object to the wrapped callback.
 */
package com.beldara.twgame.sdk.internal;

import android.content.Context;

import com.beldara.twgame.sdk.ICallback;
import com.beldara.twgame.sdk.OMGGameUserInfo;
import com.google.gson.Gson;

public class BindUserInfoCallback implements ICallback
{
    public final GameSdkFacade manager;
    public final Context context;
    public final ICallback callback;

    public BindUserInfoCallback(GameSdkFacade manager, Context context, ICallback callback)
    {
        this.manager = manager;
        this.context = context;
        this.callback = callback;
    }

    /**
     * 绑定结果回调
     *
     * @param event  事件
     * @param userId 消息
     * @param extra  回传对象
     */
    @Override
    public void onCallback(int event, String userId, Object extra)
    {
        // Cleared first, so the flag is already off when the caller's callback runs.
        GameSdkFacade.setBinding(manager, false);
        OMGGameUserInfo omgGameUserInfo = null;
        String data = "";
        // Any other extra type leaves the user info null and data unset, yet both notifications
        // still fire.
        if (extra != null && extra instanceof OMGGameUserInfo)
        {
            omgGameUserInfo = (OMGGameUserInfo) extra;
            Gson gson = new Gson();
            data = gson.toJson(omgGameUserInfo);
        }
        GameSdkFacade.postBindBroadcast(manager, context, event, userId, data);
        callback.onCallback(event, userId, omgGameUserInfo);
    }
}
