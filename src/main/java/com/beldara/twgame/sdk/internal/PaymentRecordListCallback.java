/*
 * Turns a raw JSON response into a list of payment records for the caller's callback. A
 * non-success code or missing body gives -1 with the original message; a body Gson parses to null
 * gives -1 with the network-error text; a parsed list gives 0 with the list. The codes change
 * meaning between input and output: 1 means success on input, 0 on output.
 */
package com.beldara.twgame.sdk.internal;

import android.content.Context;

import com.beldara.twgame.sdk.ICallback;
import com.beldara.twgame.sdk.R;
import com.google.gson.Gson;

import java.util.List;

public class PaymentRecordListCallback implements ICallback<String> {

    public final PaymentApi request;
    public final Context context;
    public final ICallback delegate;

    public PaymentRecordListCallback(PaymentApi paymentRecordRequest, Context context, ICallback callback) {
        this.request = paymentRecordRequest;
        this.context = context;
        this.delegate = callback;
    }

    @Override
    public void onCallback(int resultCode, String resultMsg, String responseData) {
        // For example, resultCode 1 with the body "[]" parses to an empty list and is delivered
        // with code 0, not as a failure.
        if (1 != resultCode || responseData == null) {
            delegate.onCallback(-1, resultMsg, null);
            return;
        }

        Gson gson = new Gson();
        List<PaymentRecord> data = null;
        // The type token supplies the full List<PaymentRecord> type, so Gson builds PaymentRecord
        // objects rather than generic maps.
        data = gson.fromJson(responseData, new PaymentRecordListTypeToken(this).getType());

        if (null == data) {
            String message = context.getString(R.string.tw_net_error);
            delegate.onCallback(-1, message, null);
        } else {
            delegate.onCallback(0, resultMsg, data);
        }
    }

}
