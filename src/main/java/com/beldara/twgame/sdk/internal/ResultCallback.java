/*
 * Adapts a server reply for the caller: a reply code of 1 with non-null data becomes code 0
 * carrying that data, and anything else becomes -5001 with null data.
 */
package com.beldara.twgame.sdk.internal;

import com.beldara.twgame.sdk.ICallback;

public class ResultCallback implements ICallback<String> {

    public final ICallback    callback;
    public final FeedbackApi source;

    public ResultCallback(FeedbackApi source, ICallback callback) {
        this.source   = source;
        this.callback = callback;
    }

    @Override
    public void onCallback(int code, String msg, String data) {
        if (1 == code && data != null) {
            callback.onCallback(0, msg, data);
        } else {
            callback.onCallback(-5001, msg, null);
        }
    }

}
