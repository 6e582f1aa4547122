/*
 * Handles the reply to a feedback history request. It always closes the fragment's loading dialog
 * first. On success it stores the returned reports in the fragment and redraws it; on failure it
 * shows the message as a short toast and logs it.
 */
package com.beldara.twgame.sdk.internal;

import com.beldara.twgame.sdk.ICallback;
import com.beldara.twgame.sdk.function.feedback.fragment.FeedbackHistoryDetailFragment;

import java.util.List;

public class FeedbackReportListCallback implements ICallback<List<FeedbackReport>> {
    public final FeedbackHistoryDetailFragment fragment;

    public FeedbackReportListCallback(FeedbackHistoryDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCallback(int code, String message, List<FeedbackReport> list) {
        FeedbackHistoryDetailFragment.getLoadingDialog(this.fragment).dismiss();
        // Success needs code 0 and a non-null list; an empty list still counts as success and is
        // stored.
        if (code == 0 && list != null) {
            FeedbackHistoryDetailFragment.setFeedbacks(this.fragment, list);
            this.fragment.refreshData();
            return;
        }
        ToastUtils.showShortToast(FeedbackHistoryDetailFragment.getFragmentContext(this.fragment), message);
        Logger.info(code + ":" + message);
    }
}
