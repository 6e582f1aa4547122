/*
 * Forwards an error code, message and parameter string to the wrapped callback exactly as
 * received, with no mapping of codes and no checks on the data.
 */
package com.beldara.twgame.sdk.internal;

import com.beldara.twgame.sdk.ICallback;

public class PassThroughCallback implements ICallback<String> {

    public final ICallback   callback;
    public final ApiService source;

    public PassThroughCallback(ApiService source, ICallback callback) {
        this.source  = source;
        this.callback = callback;
    }

    @Override
    public void onCallback(int errorCode, String message,
                           final String params) {
        callback.onCallback(errorCode, message, params);
    }
}
