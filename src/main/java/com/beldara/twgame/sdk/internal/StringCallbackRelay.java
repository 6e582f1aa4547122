/*
 * Relays a string result's code, message and payload unchanged to the wrapped next callback; the
 * ApiService reference is stored but not used in onCallback.
 */
package com.beldara.twgame.sdk.internal;

import com.beldara.twgame.sdk.ICallback;

public class StringCallbackRelay implements ICallback<String> {
    public final ApiService source;
    public final ICallback callback;

    public StringCallbackRelay(ApiService apiService, ICallback next) {
        source = apiService;
        callback = next;
    }

    @Override
    public void onCallback(int code, String message, String userInfo) {
        callback.onCallback(code, message, userInfo);
    }
}
