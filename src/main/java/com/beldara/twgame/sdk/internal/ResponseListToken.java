/*
 * Captures the generic type List<PaymentRecord> at runtime so Gson can turn a JSON array into
 * typed records.
 */
package com.beldara.twgame.sdk.internal;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class ResponseListToken extends TypeToken<List<PaymentRecord>> {
    public final ListResponseCallback callback;

    public ResponseListToken(ListResponseCallback listResponseCallback) {
        this.callback = listResponseCallback;
    }
}
