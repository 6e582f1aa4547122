/*
 * Applies a notice detail reply to NoticeDetailFragment: the refresh spinner stops whatever the
 * outcome, then a 0 result with data is cached and drawn; anything else is toasted and logged.
 */
package com.beldara.twgame.sdk.internal;

import com.beldara.twgame.sdk.ICallback;
import com.beldara.twgame.sdk.function.notice.fragment.NoticeDetailFragment;

import java.util.List;

public class NoticeDetailCallback implements ICallback<List<NoticeItem>> {
    public final NoticeDetailFragment fragment;

    public NoticeDetailCallback(NoticeDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCallback(int result, String message, List<NoticeItem> data) {
        NoticeDetailFragment.getRefreshLayout(fragment).setRefreshing(false);
        if (result == 0 && data != null) {
            NoticeDetailFragment.setNotices(fragment, data);
            fragment.refreshData();
        } else {
            ToastUtils.showShortToast(NoticeDetailFragment.getFragmentContext(fragment), message);
            Logger.info(result + ":" + message);
        }
    }
}
