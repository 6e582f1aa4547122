/*
 * Click handler for the payment channel screen's error view: it dismisses the loading dialog and
 * reports result -5001 with the stored failure message to the payment activity.
 */
package com.beldara.twgame.sdk.internal;

import android.view.View;

import com.beldara.twgame.sdk.function.payment.fragment.PayChannelFragment;

public class PayRetryClickListener implements View.OnClickListener {
    /**
     * The owning callback gives access to the PayChannelFragment whose dialog and activity are
     * used.
     */
    public final PayChannelCallback owner;
    public final String message;

    public PayRetryClickListener(PayChannelCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void onClick(View view) {
        PayChannelFragment.getLoadingDialog(owner.fragment).dismiss();
        PayChannelFragment.getPaymentActivity(owner.fragment).setPayResult(-5001, message, null);
    }
}
