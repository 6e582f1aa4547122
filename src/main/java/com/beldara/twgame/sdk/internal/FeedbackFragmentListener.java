/*
 * Refresh listener for the feedback screen: each onRefresh asks the history fragment held by the
 * given FeedbackIndexFragment to request its data again.
 */
package com.beldara.twgame.sdk.internal;

import com.beldara.twgame.sdk.function.feedback.fragment.FeedbackFragment;
import com.beldara.twgame.sdk.function.feedback.fragment.FeedbackIndexFragment;

public class FeedbackFragmentListener implements FeedbackFragment.RefreshListener {

    public final FeedbackIndexFragment fragment;

    public FeedbackFragmentListener(FeedbackIndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        FeedbackIndexFragment.getHistoryFragment(fragment).requestData();
    }
}
