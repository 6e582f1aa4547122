/*
 * Adapts the HTTP client's callback to the SDK's ICallback. parseNetworkResponse turns the raw
 * body into an ApiResponse with Gson, and onResponse or onError reduces each outcome to a code, a
 * message and a string payload. With a null callback, no outcome is reported.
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

public class ResponseCallback extends Callback<ApiResponse> {

    public Context context;
    public ICallback callback;

    public ResponseCallback(Context context, ICallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onResponse(ApiResponse response, int id) {
        if (callback == null) {
            return;
        }
        String msg = context.getResources().getString(R.string.tw_net_error);
        // An empty body parses to null and arrives here; it is reported like a failed request,
        // with Integer.MIN_VALUE and the network error text.
        if (response == null) {
            callback.onCallback(Integer.MIN_VALUE, msg, null);
            return;
        }
        Object data = response.getData();
        // A string payload is passed as both the message and the data. Anything else is sent as
        // JSON with an empty message, so null data arrives as the text "null".
        if (data instanceof String) {
            String info = (String) data;
            callback.onCallback(response.getCode(), info, info);
        } else {
            String e = new Gson().toJson(data);
            callback.onCallback(response.getCode(), "", e);
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        if (callback == null) {
            return;
        }
        String msg = context.getResources().getString(R.string.tw_net_error);
        callback.onCallback(Integer.MIN_VALUE, msg, null);
    }

    @Override
    public ApiResponse parseNetworkResponse(Response response, int id) throws Exception {
        // Reads the whole body at once; the body cannot be read a second time.
        String data = response.body().string();
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        Logger.warn("HTTP", "http_rep = " + data);
        ApiResponse resp = new Gson().fromJson(data, ApiResponse.class);
        return resp;
    }
}
