/*
 * Pull-to-refresh on the notice detail asks the fragment to request its data again;
 * NoticeDetailCallback stops the spinner once the reply comes back.
 */
package com.beldara.twgame.sdk.internal;

import android.support.v4.widget.SwipeRefreshLayout;

import com.beldara.twgame.sdk.function.notice.fragment.NoticeDetailFragment;

public class NoticeDetailRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final NoticeDetailFragment fragment;

    public NoticeDetailRefreshListener(NoticeDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.requestData();
    }
}
