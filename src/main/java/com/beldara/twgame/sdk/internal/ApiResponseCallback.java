/*
 * Callback for the HTTP library that reduces an ApiResponse to a code, a message and a login
 * string. parseNetworkResponse maps the body to an ApiResponse with Gson. onResponse passes String
 * data through as both message and payload; object data is re-serialized to JSON and its Msg and
 * LoginInfo fields are read. Transport errors surface as Integer.MIN_VALUE with the network-error
 * text.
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

import org.json.JSONException;
import org.json.JSONObject;

public class ApiResponseCallback extends Callback<ApiResponse> {

    public Context context;
    public ICallback callback;

    public ApiResponseCallback(Context context, ICallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onResponse(ApiResponse response, int id) {
        // Without a wrapped callback the response is dropped.
        if (callback == null) {
            return;
        }
        String message = context.getResources().getString(R.string.tw_net_error);

        if (response == null) {
            callback.onCallback(Integer.MIN_VALUE, message, null);
            return;
        }

        Object data = response.getData();

        // String data is treated as a plain message, so the same text goes out as both the message
        // and the data argument.
        if (data instanceof String) {
            String dataMsg = (String)data;
            callback.onCallback(response.getCode(), dataMsg, dataMsg);
            return;
        }

        message = null;
        String loginInfo = null;
        Gson gson = new Gson();
        // The data is written to JSON text and reread with JSONObject to pick out fields.
        // optString gives "" for a missing key, so data without LoginInfo yields loginInfo = "".
        // Null data serializes to "null", and that, like an array, fails JSONObject parsing, which
        // is reported with the data-error text and an empty login string.
        String json = gson.toJson(data);
        try {
            JSONObject jsonObject = new JSONObject(json);
            message = jsonObject.optString("Msg");
            loginInfo = jsonObject.optString("LoginInfo");
        } catch (JSONException e) {
            message = context.getString(R.string.tw_data_error);
            loginInfo = "";
        }
        callback.onCallback(response.getCode(), message, loginInfo);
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
    public ApiResponse parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();
        // An empty body returns null; onResponse then reports Integer.MIN_VALUE.
        if (TextUtils.isEmpty(string)) {
            return null;
        }

        // The body may carry login data, so only its size is logged.
        Logger.warn("HTTP", "http_rep length = " + string.length());
        Gson gson = new Gson();
        ApiResponse res = gson.fromJson(string, ApiResponse.class);
        return res;
    }
}
