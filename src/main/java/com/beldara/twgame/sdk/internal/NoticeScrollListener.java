/*
 * Loads the next notice page when the list comes to rest with its last row visible. It reads
 * positions from the LinearLayoutManager, advances the fragment's page, shows a loading footer and
 * asks the fragment to fetch data.
 */
package com.beldara.twgame.sdk.internal;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.beldara.twgame.sdk.R;
import com.beldara.twgame.sdk.function.notice.fragment.NoticeFragment;

/**
 * 滚动监听，滚动到最后加载后续公告
 *
 */
public class NoticeScrollListener extends RecyclerView.OnScrollListener {

	public final NoticeFragment fragment;
	public final LinearLayoutManager layoutManager;

	public NoticeScrollListener(NoticeFragment fragment, LinearLayoutManager layoutManager) {
		this.fragment = fragment;
		this.layoutManager = layoutManager;
	}

	@Override
	public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
		super.onScrollStateChanged(recyclerView, newState);
		if (newState == RecyclerView.SCROLL_STATE_IDLE) {
			int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
			int totalItemCount = layoutManager.getItemCount();

			// 最后一项可见且未在刷新时加载下一页
			if (lastVisibleItem >= totalItemCount - 1 && !NoticeFragment.getRefreshLayout(fragment).isRefreshing()) {
				// Example: with 20 items and row 19 visible, 19 >= 19 triggers paging. An empty
				// list reports -1 on both sides and also triggers. A swipe refresh in progress
				// suppresses paging.
				NoticeFragment.nextPage(fragment);
				String message = NoticeFragment.getFragmentContext(fragment).getString(R.string.tw_loading);
				NoticeFragment.getAdapter(fragment).showFooter(true, message);
				fragment.requestData();

			}
		}
	}
}
