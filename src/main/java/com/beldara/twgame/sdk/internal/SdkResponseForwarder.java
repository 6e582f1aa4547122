/*
 * Hands the parsed reply of ApiService.getRequest to the caller unchanged.
 */
package com.beldara.twgame.sdk.internal;

import com.beldara.twgame.sdk.ICallback;

public class SdkResponseForwarder implements ICallback<ApiResponse2> {
    public final ApiService owner;
    /**
     * Untyped callback: the ApiResponse2 is passed on as is, so the caller's declared type must
     * accept it.
     */
    public final ICallback callback;

    public SdkResponseForwarder(ApiService owner, ICallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onCallback(int code, String msg, ApiResponse2 data) {
        // Code, message and data go through as received; nothing in the reply is inspected.
        callback.onCallback(code, msg, data);
    }
}
