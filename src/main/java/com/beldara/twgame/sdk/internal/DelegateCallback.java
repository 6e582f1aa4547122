/*
 * Passes each code, message and data string straight to the stored callback, leaving code meaning
 * and null handling to that callback.
 */
package com.beldara.twgame.sdk.internal;

import com.beldara.twgame.sdk.ICallback;

public class DelegateCallback implements ICallback<String> {

    public final ICallback   callback;
    public final ApiService source;

    public DelegateCallback(ApiService source,
                            ICallback callback) {
        this.source  = source;
        this.callback = callback;
    }

    @Override
    public void onCallback(int code, String msg, String data) {
        this.callback.onCallback(code, msg, data);
    }

}
