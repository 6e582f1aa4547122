/*
 * Passes status, message and raw string data unchanged to the wrapped callback, doing no parsing
 * or status mapping of its own.
 */
package com.beldara.twgame.sdk.internal;

import com.beldara.twgame.sdk.ICallback;

public
class SdkMenuCallbackForwarder
implements ICallback<String>
{
    public final ApiService owner;
    public final ICallback callback;


    public
    SdkMenuCallbackForwarder(ApiService owner, ICallback callback)
    {
        this.owner = owner;
        this.callback = callback;
    }


    @Override
    public void
    onCallback(int errno, String msg, String data)
    {
        callback.onCallback(errno, msg, data);
    }
}
