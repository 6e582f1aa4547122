/*
 * Passes a string callback's code, message and data unchanged to the wrapped next callback; the
 * stored ApiService is kept but not read when forwarding.
 */
package com.beldara.twgame.sdk.internal;

import com.beldara.twgame.sdk.ICallback;

public class StringCallbackForwarder implements ICallback<String> {
    public final ApiService source;
    public final ICallback callback;

    public StringCallbackForwarder(ApiService apiService, ICallback next) {
        source = apiService;
        callback = next;
    }

    @Override
    public void onCallback(int code, String message, String data) {
        callback.onCallback(code, message, data);
    }
}
