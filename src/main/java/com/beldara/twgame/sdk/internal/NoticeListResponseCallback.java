/*
 * Turns a raw JSON string result into a NoticeListResponse with Gson and forwards it with code 0.
 * A non-1 code or a null string becomes -5001 with the original message. A parse that yields null
 * becomes -1 with the localized network-error text.
 */
package com.beldara.twgame.sdk.internal;

import android.content.Context;

import com.beldara.twgame.sdk.ICallback;
import com.beldara.twgame.sdk.R;
import com.google.gson.Gson;

public class NoticeListResponseCallback implements ICallback<String> {

    public final AccountService tokenService;
    public final Context context;
    public final ICallback callback;

    public NoticeListResponseCallback(AccountService tokenService, Context context, ICallback callback) {
        this.tokenService = tokenService;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onCallback(int code, String message, String data) {
        if (1 != code || data == null) {
            callback.onCallback(-5001, message, null);
        } else {
            // Gson returns null for empty input, which lands in the null branch below.
            Gson gson = new Gson();
            NoticeListResponse account = gson.fromJson(data, NoticeListResponse.class);
            if (account == null) {
                message = context.getString(R.string.tw_net_error);
                callback.onCallback(-1, message, null);
                return;
            } else {
                callback.onCallback(0, message, account);
            }
        }
    }
}
