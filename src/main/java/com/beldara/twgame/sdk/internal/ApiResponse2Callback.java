/*
 * Callback for the OkHttp-based request library. parseNetworkResponse reads the body text and maps
 * it with Gson into an ApiResponse2. onResponse then passes that object's code and message, plus
 * the whole object, to the wrapped ICallback. Transport errors surface as Integer.MIN_VALUE with
 * the localized network-error text.
 */
package com.beldara.twgame.sdk.internal;

import android.content.Context;
import android.text.TextUtils;

import com.beldara.twgame.sdk.ICallback;
import com.beldara.twgame.sdk.R;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class ApiResponse2Callback extends Callback<ApiResponse2> {

    public Context context;
    public ICallback callback;

    public ApiResponse2Callback(Context context, ICallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onResponse(ApiResponse2 response, int id) {
        // With no wrapped callback the result is dropped and nothing else runs, including the
        // resource lookup below.
        if (callback == null) {
            return;
        }
        String message = context.getResources().getString(R.string.tw_net_error);

        if (response == null) {
            // Integer.MIN_VALUE marks a missing response, so it cannot be mistaken for any code
            // the server sends.
            callback.onCallback(Integer.MIN_VALUE, message, null);
            return;
        }

        callback.onCallback(response.getCode(), response.getMessage(), response);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        if (callback == null) {
            return;
        }
        String message = context.getResources().getString(R.string.tw_net_error);
        callback.onCallback(Integer.MIN_VALUE, message, null);
    }

    @Override
    public ApiResponse2 parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();
        // An empty body returns null without parsing; onResponse maps a null response to
        // Integer.MIN_VALUE.
        if (TextUtils.isEmpty(string)) {
            return null;
        }

        Logger.warn("HTTP", "http_rep length = " + string.length());
        Gson gson = new Gson();
        ApiResponse2 res = gson.fromJson(string, ApiResponse2.class);
        return res;
    }
}
