/*
 * Subclassing TypeToken keeps List<FeedbackHistoryItem> at runtime, so Gson can build typed list
 * elements.
 */
package com.beldara.twgame.sdk.internal;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class FeedbackHistoryListTypeToken extends TypeToken<List<FeedbackHistoryItem>> {

    public final FeedbackHistoryListCallback owner;

    public FeedbackHistoryListTypeToken(FeedbackHistoryListCallback owner) {

        this.owner = owner;
    }
}
