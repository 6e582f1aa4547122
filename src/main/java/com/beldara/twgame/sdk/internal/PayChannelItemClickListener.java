/*
 * When a channel row is tapped, it takes the PaymentChannel at that position from the fragment's
 * adapter. It then opens the Google Pay path or the web payment path with the fragment's order
 * info and the channel URL, choosing by the selected index stored from the reply code.
 */
package com.beldara.twgame.sdk.internal;

import android.view.View;
import android.widget.AdapterView;

import com.beldara.twgame.sdk.function.payment.fragment.PayChannelFragment;

public class PayChannelItemClickListener implements AdapterView.OnItemClickListener {
    public final PayChannelFragment fragment;

    public PayChannelItemClickListener(PayChannelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int index, long l) {
        Object item = PayChannelFragment.getChannelAdapter(fragment).getItem(index);
        // Null entries and entries of any other type are ignored.
        if (item == null || !(item instanceof PaymentChannel)) {
            return;
        }
        PaymentChannel payment = (PaymentChannel) item;
        // An index of 1 opens Google Pay and 2 opens web payment; any other value does nothing on
        // tap.
        if (PaymentResponse.CHANNEL_TYPE_FIRST == PayChannelFragment.getSelectedIndex(fragment)) {
            PaymentFragmentNavigator paymentFragmentHelper = PayChannelFragment.getPaymentActivity(fragment).getPaymentFragmentHelper();
            paymentFragmentHelper.openGooglePay(fragment, PayChannelFragment.getOrderInfo(fragment), payment.getUrl());
        } else if (PaymentResponse.CHANNEL_TYPE_SECOND == PayChannelFragment.getSelectedIndex(fragment)) {
            PaymentFragmentNavigator paymentFragmentHelper = PayChannelFragment.getPaymentActivity(fragment).getPaymentFragmentHelper();
            paymentFragmentHelper.openWebPay(fragment, PayChannelFragment.getOrderInfo(fragment), payment.getUrl());
        }
    }
}
