/*
 * Captures the generic type List<PaymentRecord> at runtime so Gson can turn a JSON array into
 * typed records.
 */
package com.beldara.twgame.sdk.internal;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class PaymentRecordListTypeToken extends TypeToken<List<PaymentRecord>> {
    public final PaymentRecordListCallback callback;

    public PaymentRecordListTypeToken(PaymentRecordListCallback paymentRecordListCallback) {
        this.callback = paymentRecordListCallback;
    }
}
