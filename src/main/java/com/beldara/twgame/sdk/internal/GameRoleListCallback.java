/*
 * Turns a raw JSON reply into a list of FeedbackGameRole for the wrapped callback: status 1 with
 * non-null data is parsed with Gson and passed on as status 0, while any other status, or a null
 * parse result, is passed on as -1 with no data.
 */
package com.beldara.twgame.sdk.internal;

import android.content.Context;

import com.beldara.twgame.sdk.ICallback;
import com.beldara.twgame.sdk.R;
import com.google.gson.Gson;

import java.util.List;

public
class GameRoleListCallback
implements ICallback<String>
{
    public final FeedbackApi owner;
    public final Context context;
    public final ICallback callback;


    public
    GameRoleListCallback(FeedbackApi owner, Context context, ICallback callback)
    {
        this.owner = owner;
        this.context = context;
        this.callback = callback;
    }


    @Override
    public void
    onCallback(int errno, String msg, String data)
    {
        if(1 == errno && data != null)
        {
            List<FeedbackGameRole> items = new Gson().fromJson(data, new GameRoleListTypeToken(this).getType());
            if(items == null)
            {
                // A null parse swaps the server message for the localized network error text.
                msg = this.context.getString(R.string.tw_net_error);
                this.callback.onCallback(-1, msg, null);
                return;
            }
            this.callback.onCallback(0, msg, items);
        }
        else
        {
            this.callback.onCallback(-1, msg, null);
        }
    }
}
