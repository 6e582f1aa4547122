/*
 * Subclassing TypeToken keeps List<FeedbackReport> at runtime, so Gson can parse a JSON array into
 * typed elements.
 */
package com.beldara.twgame.sdk.internal;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class FeedbackReportListTypeToken extends TypeToken<List<FeedbackReport>> {

    public final FeedbackDetailCallback owner;

    public FeedbackReportListTypeToken(FeedbackDetailCallback owner) {

        this.owner = owner;
    }
}
