/*
 * Handles the result of a payment record request for a PaymentRecordFragment. It closes the
 * fragment's loading dialog, then either passes the records to the fragment and refreshes it or
 * shows the empty view.
 */
package com.beldara.twgame.sdk.internal;

import android.view.View;

import com.beldara.twgame.sdk.ICallback;
import com.beldara.twgame.sdk.function.payment.fragment.PaymentRecordFragment;

import java.util.List;

public class PaymentRecordCallback implements ICallback<List<PaymentRecord>> {
    public final PaymentRecordFragment fragment;

    public PaymentRecordCallback(PaymentRecordFragment f) {
        fragment = f;
    }

    @Override
    public void onCallback(int code, String message, List<PaymentRecord> paymentRecords) {
        PaymentRecordFragment.getLoadingDialog(fragment).dismiss();

        // Only code 0 with a non-null list counts as success; any other code, or a null list,
        // hides the record list, shows the empty view and logs code and message.
        if (code == 0 && paymentRecords != null) {
            PaymentRecordFragment.setRecords(fragment, paymentRecords);
            fragment.refreshData();
        } else {
            PaymentRecordFragment.getEmptyView(fragment).setVisibility(View.VISIBLE);
            PaymentRecordFragment.getRecordList(fragment).setVisibility(View.GONE);

            Logger.info(code + ":" + message);
        }
    }
}
