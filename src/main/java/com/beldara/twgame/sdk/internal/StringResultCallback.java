/*
 * Maps a raw string reply to the caller's codes. Event 1 with non-null data becomes 0 and passes
 * the string through. Anything else becomes -5001 with the original message and null data.
 */
package com.beldara.twgame.sdk.internal;

import com.beldara.twgame.sdk.ICallback;

public class StringResultCallback implements ICallback<String>
{
    public final PaymentApi host;
    public final ICallback callback;

    public StringResultCallback(PaymentApi host, ICallback callback)
    {
        this.host = host;
        this.callback = callback;
    }

    /**
     * 字符串结果回调
     *
     * @param event   事件
     * @param message 消息
     * @param data    回传数据
     */
    @Override
    public void onCallback(int event, String message, String data)
    {
        if (1 == event && data != null)
        {
            callback.onCallback(0, message, data);
        } else
        {
            // Unlike the other result callbacks here, failure is reported as -5001 rather than -1.
            callback.onCallback(-5001, message, null);
        }
    }
}
