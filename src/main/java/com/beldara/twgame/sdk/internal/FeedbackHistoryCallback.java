/*
 * Handles the feedback-history fetch result. It ends the pull-to-refresh spinner in every case,
 * then on success hands the list to the fragment and refreshes the view, or otherwise shows the
 * message as a short toast.
 */
package com.beldara.twgame.sdk.internal;

import com.beldara.twgame.sdk.ICallback;
import com.beldara.twgame.sdk.function.feedback.fragment.FeedbackHistoryFragment;

import java.util.List;

/**
 * 检查结果 成功更新视图否则显示错误
 */
public class FeedbackHistoryCallback implements ICallback<List<FeedbackHistoryItem>> {
    public final FeedbackHistoryFragment fragment;

    public FeedbackHistoryCallback(FeedbackHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCallback(int resultCode, String message, List<FeedbackHistoryItem> data) {
        FeedbackHistoryFragment.getRefreshLayout(fragment).setRefreshing(false);
        // Success here means resultCode 0 with non-null data; an empty list still counts as
        // success.
        if (resultCode == 0 && data != null) {
            FeedbackHistoryFragment.setFeedbacks(fragment, data);
            fragment.refreshData();
        } else {
            ToastUtils.showShortToast(FeedbackHistoryFragment.getFragmentContext(fragment), message);
        }
    }
}
