/*
 * Turns a raw network reply into a PaymentResponse for the payment API. Event 1 with a body that
 * parses and carries payment data becomes event 0 with the response object. Any other case becomes
 * event -1 with no data.
 */
package com.beldara.twgame.sdk.internal;

import android.content.Context;

import com.beldara.twgame.sdk.ICallback;
import com.beldara.twgame.sdk.R;
import com.google.gson.Gson;

public class PaymentResponseCallback implements ICallback<String>
{
    public final PaymentApi host;
    public final Context context;
    public final ICallback callback;

    public PaymentResponseCallback(PaymentApi host, Context context, ICallback callback)
    {
        this.host = host;
        this.context = context;
        this.callback = callback;
    }

    /**
     * json转换结果回调
     *
     * @param event   事件
     * @param message 消息
     * @param data    回传数据
     */
    @Override
    public void onCallback(int event, String message, String data)
    {
        if (1 == event)
        {
            // 网络请求成功，则转换字符串为json对象
            Gson gson = new Gson();
            PaymentResponse response = gson.fromJson(data, PaymentResponse.class);
            // Example: event 1 with a body that parses but yields null payment data sends -1 and
            // the tw_net_error text to the caller, instead of the server message.
            if (response == null || response.getPaymentData() == null)
            {
                // 空json对象或空支付数据则报告网络错误，不回调数据
                String msg = context.getString(R.string.tw_net_error);
                callback.onCallback(-1, msg, null);
            } else
            {
                callback.onCallback(0, message, response);
            }
        } else
        {
            // 不成功则直接进错误回调
            callback.onCallback(-1, message, null);

        }
    }
}
