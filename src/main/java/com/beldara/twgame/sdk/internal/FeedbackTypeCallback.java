/*
 * Turns the feedback type reply into a list of FeedbackType: status 1 with data is parsed with
 * Gson and passed on as 0; a null parse gives -1 with the network error text, any other status -1.
 */
package com.beldara.twgame.sdk.internal;

import android.content.Context;

import com.beldara.twgame.sdk.ICallback;
import com.beldara.twgame.sdk.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class FeedbackTypeCallback implements ICallback<String> {
    public final FeedbackApi owner;
    public final Context context;
    public final ICallback callback;

    public FeedbackTypeCallback(FeedbackApi owner, Context context, ICallback callback) {
        this.owner = owner;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onCallback(int code, String msg, String data) {
        if (1 == code && data != null) {
            List<FeedbackType> types = new Gson().fromJson(data, new TypeToken<List<FeedbackType>>() {}.getType());
            if (types == null) {
                callback.onCallback(-1, context.getString(R.string.tw_net_error), null);
            } else {
                callback.onCallback(0, msg, types);
            }
        } else {
            callback.onCallback(-1, msg, null);
        }
    }
}
