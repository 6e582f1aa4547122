/*
 * Turns a feedback history reply into a typed list. A reply code of 1 with data is parsed by Gson
 * into FeedbackHistoryItem objects and delivered with code 0. Any other reply gives code -1 and no
 * list.
 */
package com.beldara.twgame.sdk.internal;

import android.content.Context;

import com.beldara.twgame.sdk.ICallback;
import com.beldara.twgame.sdk.R;
import com.google.gson.Gson;

import java.util.List;

public class FeedbackHistoryListCallback implements ICallback<String> {

    public final Context       context;
    public final ICallback callback;
    public final FeedbackApi   source;

    public FeedbackHistoryListCallback(FeedbackApi source, Context context,
                        ICallback callback) {
        this.source   = source;
        this.context  = context;
        this.callback = callback;
    }

    @Override
    public void onCallback(int code, String msg, String data) {
        if (1 == code && data != null) {
            List<FeedbackHistoryItem> items = new Gson().fromJson(data,
                    new FeedbackHistoryListTypeToken(this).getType());
            // Gson returns null for an empty string or the JSON literal null. That case is
            // reported as -1, with the localized network error text replacing the server message.
            if (items == null) {
                msg = context.getString(R.string.tw_net_error);
                this.callback.onCallback(-1, msg, null);
            } else {
                this.callback.onCallback(0, msg, items);
            }
        } else {
            this.callback.onCallback(-1, msg, null);
        }
    }

}
