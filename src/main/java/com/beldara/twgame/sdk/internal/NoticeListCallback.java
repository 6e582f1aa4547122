/*
 * Applies a notice-list response to NoticeFragment. The refresh spinner and the loading footer are
 * cleared whatever the outcome, and then a 0 result with data stores the list and redraws it.
 */
package com.beldara.twgame.sdk.internal;

import com.beldara.twgame.sdk.ICallback;
import com.beldara.twgame.sdk.function.notice.fragment.NoticeFragment;

public class NoticeListCallback implements ICallback<NoticeListResponse> {
	public final NoticeFragment fragment;

	public NoticeListCallback(NoticeFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onCallback(int result, String message, NoticeListResponse data) {
		NoticeFragment.getRefreshLayout(fragment).setRefreshing(false);
		NoticeFragment.getAdapter(fragment).hideFooter();
		// A 0 result with null data takes the error path, which toasts the message and logs it as
		// "result:message".
		if (result == 0 && data != null) {
			NoticeFragment.setNoticeList(fragment, data);
			fragment.refreshData();
		} else {
			ToastUtils.showShortToast(NoticeFragment.getFragmentContext(fragment), message);
			Logger.info(result + ":" + message);
		}
	}
}
