/*
 * Receives the payment channel list for PayChannelFragment and always dismisses the loading dialog
 * first. On code 0 with a response, it stores the channels and the response code as the selected
 * index, then refreshes the fragment. PayChannelItemClickListener later reads that index as
 * channel type 1 or 2. Any other outcome shows an error view on the dialog and logs the code and
 * message.
 */
package com.beldara.twgame.sdk.internal;

import com.beldara.twgame.sdk.ICallback;
import com.beldara.twgame.sdk.function.payment.fragment.PayChannelFragment;

import java.util.List;

public class PayChannelCallback implements ICallback<PaymentResponse> {
    public final PayChannelFragment fragment;

    public PayChannelCallback(PayChannelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCallback(int code, String message, PaymentResponse response) {
        PayChannelFragment.getLoadingDialog(fragment).dismiss();
        if (code == 0 && response != null) {
            List<PaymentChannel> paymentlist = response.getPaymentData();
            PayChannelFragment.setChannels(fragment, paymentlist);
            // The response's Code field, not a list position, becomes the selected index that
            // decides which payment path a tapped item opens.
            PayChannelFragment.setSelectedIndex(fragment, response.getCode());
            fragment.refreshData();
        } else {
            // The click listener attached here reports -5001 with this same message to the payment
            // activity.
            PayChannelFragment.getLoadingDialog(fragment).showTips(message, new PayRetryClickListener(this, message));
            Logger.info(code + ":" + message);
        }
    }
}
