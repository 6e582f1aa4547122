/*
 * Hands every result to the wrapped callback as is. Success and error codes are not rewritten, and
 * null data passes straight through.
 */
package com.beldara.twgame.sdk.internal;

import com.beldara.twgame.sdk.ICallback;

public class ForwardCallback implements ICallback<String> {

    public final ICallback    callback;
    public final ApiService source;

    public ForwardCallback(ApiService source, ICallback callback) {
        this.source   = source;
        this.callback = callback;
    }

    @Override
    public void onCallback(int code, String msg, String params) {
        this.callback.onCallback(code, msg, params);
    }

}
