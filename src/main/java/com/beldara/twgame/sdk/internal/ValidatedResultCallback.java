/*
 * Maps a validation reply to the caller's codes. Event 1 with non-null data becomes 0 and passes
 * the ApiResponse2 through. Anything else, including event 1 with null data, becomes -1 with the
 * original message and null data.
 */
package com.beldara.twgame.sdk.internal;

import com.beldara.twgame.sdk.ICallback;

public class ValidatedResultCallback implements ICallback<ApiResponse2>
{
    public final PaymentApi host;
    public final ICallback callback;

    public ValidatedResultCallback(PaymentApi host, ICallback callback)
    {
        this.host = host;
        this.callback = callback;
    }

    /**
     * 验证反馈回调
     *
     * @param event   事件
     * @param message 消息
     * @param data    回传数据
     */
    @Override
    public void onCallback(int event, String message, ApiResponse2 data)
    {
        if (1 == event && data != null)
        {
            callback.onCallback(0, message, data);
        } else
        {
            callback.onCallback(-1, message, null);
        }

    }
}
