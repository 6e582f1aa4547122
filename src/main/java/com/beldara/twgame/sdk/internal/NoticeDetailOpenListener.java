/*
 * Opens the detail page for a tapped notice by passing the list fragment and the notice's id to
 * the notice activity's fragment helper. Nothing else from the item is used.
 */
package com.beldara.twgame.sdk.internal;

import com.beldara.twgame.sdk.function.notice.adapter.NoticeAdapter;
import com.beldara.twgame.sdk.function.notice.fragment.NoticeFragment;

public class NoticeDetailOpenListener implements NoticeAdapter.OnNoticeClickListener {
    public final NoticeFragment fragment;

    public NoticeDetailOpenListener(NoticeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNoticeClick(NoticeItem noticeItem) {
        NoticeFragment.getNoticeActivity(fragment).getNoticeFragmentHelper()
                .showNoticeDetail(fragment, noticeItem.getNoticeId());
    }
}
