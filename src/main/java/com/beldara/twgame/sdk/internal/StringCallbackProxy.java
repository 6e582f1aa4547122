/*
 * Forwards a string callback to the next callback with code, message and payload unchanged, even a
 * null payload; the ApiService field is held but not read here.
 */
package com.beldara.twgame.sdk.internal;

import com.beldara.twgame.sdk.ICallback;

public class StringCallbackProxy implements ICallback<String> {
    public final ApiService source;
    public final ICallback callback;

    public StringCallbackProxy(ApiService apiService, ICallback next) {
        source = apiService;
        callback = next;
    }

    @Override
    public void onCallback(int code, String message, String userInfo) {
        callback.onCallback(code, message, userInfo);
    }
}
