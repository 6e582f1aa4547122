/*
 * Click handler bound to one feedback history entry: on click it gets the adapter's item listener
 * and passes it the item captured at construction.
 */
package com.beldara.twgame.sdk.internal;

import android.view.View;

import com.beldara.twgame.sdk.function.feedback.adapter.FeedbackHistoryAdapter;

public class FeedbackHistoryClickListener implements View.OnClickListener {
    public final FeedbackHistoryAdapter adapter;
    public final FeedbackHistoryItem item;

    public FeedbackHistoryClickListener(FeedbackHistoryAdapter feedbackHistoryAdapter, FeedbackHistoryItem feedbackHistoryItem) {
        adapter = feedbackHistoryAdapter;
        item = feedbackHistoryItem;
    }

    @Override
    public void onClick(View view) {
        FeedbackHistoryAdapter.getListener(adapter).onItemClick(item);
    }
}
