/*
 * Turns a notice detail reply into a list of NoticeItem: status 1 with data is parsed with Gson
 * and passed on as 0; a null parse gives -1 with the network error text, any other status -1.
 */
package com.beldara.twgame.sdk.internal;

import android.content.Context;

import com.beldara.twgame.sdk.ICallback;
import com.beldara.twgame.sdk.R;
import com.google.gson.Gson;

import java.util.List;

public class NoticeItemListCallback implements ICallback<String> {
    public final AccountService service;
    public final Context context;
    public final ICallback callback;

    public NoticeItemListCallback(AccountService service, Context context, ICallback callback) {
        this.service = service;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onCallback(int code, String msg, String data) {
        if (1 == code && data != null) {
            List<NoticeItem> items = new Gson().fromJson(data, new NoticeItemListTypeToken(this).getType());
            if (items == null) {
                callback.onCallback(-1, context.getString(R.string.tw_net_error), null);
            } else {
                callback.onCallback(0, msg, items);
            }
        } else {
            callback.onCallback(-1, msg, null);
        }
    }
}
