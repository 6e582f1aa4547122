/*
 * Item click handler for the feedback-history list. It opens the detail screen for the clicked
 * item's id through the host activity's fragment helper, passing this fragment as the caller.
 */
package com.beldara.twgame.sdk.internal;

import com.beldara.twgame.sdk.function.feedback.adapter.FeedbackHistoryAdapter;
import com.beldara.twgame.sdk.function.feedback.fragment.FeedbackHistoryFragment;

public class FeedbackItemClickListener implements FeedbackHistoryAdapter.ItemClickListener {
    public final FeedbackHistoryFragment fragment;

    public FeedbackItemClickListener(FeedbackHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(FeedbackHistoryItem item) {
        FeedbackHistoryFragment.getFeedbackActivity(fragment).getFeedbackFragmentHelper().showFeedbackDetail(fragment, item.getId());
    }
}
