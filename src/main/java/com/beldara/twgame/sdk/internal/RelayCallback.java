/*
 * Relays the code, message and data string to the wrapped callback unchanged, so the server's own
 * codes reach the caller without any translation.
 */
package com.beldara.twgame.sdk.internal;

import com.beldara.twgame.sdk.ICallback;

public class RelayCallback implements ICallback<String> {

    public final ICallback    callback;
    public final ApiService source;

    public RelayCallback(ApiService source, ICallback callback) {
        this.source   = source;
        this.callback = callback;
    }

    @Override
    public void onCallback(int code, String msg, String data) {
        this.callback.onCallback(code, msg, data);
    }

}
