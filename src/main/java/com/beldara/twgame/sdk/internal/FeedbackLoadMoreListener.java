/*
 * Loads the next page of feedback history when scrolling stops at the end of the list. It raises
 * the fragment's page number, shows a loading row with the localized loading text in the adapter,
 * and asks the fragment to request data.
 */
package com.beldara.twgame.sdk.internal;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.beldara.twgame.sdk.R;
import com.beldara.twgame.sdk.function.feedback.fragment.FeedbackHistoryFragment;

/**
 * 反馈历史列表滚动监听器
 *
 */
public class FeedbackLoadMoreListener extends RecyclerView.OnScrollListener {
    public final FeedbackHistoryFragment fragment;
    public final LinearLayoutManager layoutManager;

    public FeedbackLoadMoreListener(final FeedbackHistoryFragment fragment, final LinearLayoutManager layoutManager) {
        this.fragment = fragment;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Checking only when scrolling settles means one request per stop instead of one per
        // scroll frame.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            int lastVisibleItemIndex = layoutManager.findLastVisibleItemPosition();
            // Fires when the last item is visible, e.g. 20 items and last visible position 19. An
            // empty list also passes, since the layout manager reports -1 and -1 ≥ 0 - 1. It is
            // skipped while the refresh layout is refreshing, so pull-to-refresh and load-more
            // never start together.
            if (lastVisibleItemIndex >= layoutManager.getItemCount() - 1
                    && !FeedbackHistoryFragment.getRefreshLayout(fragment).isRefreshing()
            ) {
                fragment.page++;
                FeedbackHistoryFragment.getAdapter(fragment).showFooter(true,
                        FeedbackHistoryFragment.getFragmentContext(fragment)
                                .getString(R.string.tw_loading));
                fragment.requestData();
            }
        }
    }
}
