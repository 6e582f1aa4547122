/*
 * On pull-to-refresh, resets the notice list to page 1, hides the loading footer and requests data
 * from the fragment.
 */
package com.beldara.twgame.sdk.internal;

import android.support.v4.widget.SwipeRefreshLayout;

import com.beldara.twgame.sdk.function.notice.fragment.NoticeFragment;

/**
 * 公告下拉刷新
 * 
 */
public class NoticeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final NoticeFragment fragment;

    public NoticeRefreshListener(NoticeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        // Resetting the page before the request makes the fetch start from the first page instead
        // of continuing from the last page reached by scrolling.
        NoticeFragment.setPage(fragment, 1);
        NoticeFragment.getAdapter(fragment).hideFooter();
        fragment.requestData();
    }
}
