/*
 * Pull-to-refresh handler for feedback history that restarts paging: the page resets to 1, the
 * adapter footer is hidden, and then the fragment requests data again.
 */
package com.beldara.twgame.sdk.internal;

import android.support.v4.widget.SwipeRefreshLayout;

import com.beldara.twgame.sdk.function.feedback.fragment.FeedbackHistoryFragment;

public class FeedbackRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final FeedbackHistoryFragment fragment;

    public FeedbackRefreshListener(FeedbackHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        // The reset happens before requestData, so a request that reads page asks for the first
        // page.
        fragment.page = 1;
        FeedbackHistoryFragment.getAdapter(fragment).hideFooter();
        fragment.requestData();
    }
}
