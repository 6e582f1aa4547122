/*
 * Subclassing TypeToken keeps List<FeedbackHistoryItem> at runtime, so Gson can build typed list
 * elements.
 */
package com.beldara.twgame.sdk.internal;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class OrderListTypeToken extends TypeToken<List<FeedbackHistoryItem>> {

    public final ListCallback owner;

    public OrderListTypeToken(ListCallback owner) {

        this.owner = owner;
    }
}
