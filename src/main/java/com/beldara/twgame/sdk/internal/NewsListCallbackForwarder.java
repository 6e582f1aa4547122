/*
 * Same pass-through as ForwardingCallback: the wrapped callback gets the identical code and both
 * strings, in order, with no parsing or status checks here.
 */
package com.beldara.twgame.sdk.internal;

import com.beldara.twgame.sdk.ICallback;

public class NewsListCallbackForwarder implements ICallback<String> {
    public final ApiService api;
    public final ICallback callback;

    public NewsListCallbackForwarder(ApiService api, ICallback callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void onCallback(int code, String result, String message) {
        callback.onCallback(code, result, message);
    }
}
