/*
 * Converts the raw payment init reply into an InitResult and reports it upward with code 1, or
 * passes the original code on with null data.
 */
package com.beldara.twgame.sdk.internal;

import android.text.TextUtils;

import com.beldara.twgame.sdk.ICallback;
import com.google.gson.Gson;

public class PaymentInfoCallback implements ICallback<String> {
    public final ApiService api;
    public final String type;
    public final String token;
    public final ICallback callback;

    public PaymentInfoCallback(ApiService api, String type, String token, ICallback callback) {
        this.api = api;
        this.type = type;
        this.token = token;
        this.callback = callback;
    }

    @Override
    public void onCallback(int code, String message, String data) {
        // Success is code 1, or code 1101 when type is "1" or the token is empty. All of these are
        // reported as 1, so callers cannot tell a 1101 reply apart from a plain success.
        if (1 == code || ("1".equals(type) && 1101 == code) || (TextUtils.isEmpty(token) && 1101 == code)) {
            Gson gson = new Gson();
            InitResult initResult = gson.fromJson(data, InitResult.class);
            callback.onCallback(1, message, initResult);
        } else {
            callback.onCallback(code, message, null);
        }
    }
}
