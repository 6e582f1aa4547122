/*
 * Relays a String reply to the wrapped callback unchanged, with the same code and both strings in
 * their original order; it does no parsing or status checks of its own.
 */
package com.beldara.twgame.sdk.internal;

import com.beldara.twgame.sdk.ICallback;

public class ForwardingCallback implements ICallback<String> {
    public final ApiService api;
    public final ICallback callback;

    public ForwardingCallback(ApiService api, ICallback callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void onCallback(int code, String result, String message) {
        callback.onCallback(code, result, message);
    }
}
