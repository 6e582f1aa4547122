/*
 * Turns the raw JSON reply to a feedback detail request into a list of FeedbackReport objects. It
 * reports 0 with the list on success, and -1 when the server status is not 1, when the data is
 * null or when parsing yields null.
 */
package com.beldara.twgame.sdk.internal;

import android.content.Context;

import com.beldara.twgame.sdk.ICallback;
import com.beldara.twgame.sdk.R;
import com.google.gson.Gson;

import java.util.List;

public class FeedbackDetailCallback implements ICallback<String> {
    public final FeedbackApi feedbackApi;
    public final Context context;
    public final ICallback callback;

    public FeedbackDetailCallback(FeedbackApi feedbackApi, Context context, ICallback callback) {
        this.feedbackApi = feedbackApi;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onCallback(int code, String message, String data) {
        // The server signals success with code 1. Any other code, or null data, is passed on as -1
        // together with the server's message.
        if (1 != code || data == null) {
            callback.onCallback(-1, message, null);
            return;
        }
        Gson gson = new Gson();
        List<FeedbackReport> feedbackDetail = gson.fromJson(data, new FeedbackReportListTypeToken(this).getType());
        // Gson returns null for empty input; that case reports the localized network error text
        // instead of the server message.
        if (feedbackDetail == null) {
            callback.onCallback(-1, context.getString(R.string.tw_net_error), null);
        } else {
            callback.onCallback(0, message, feedbackDetail);
        }
    }
}
