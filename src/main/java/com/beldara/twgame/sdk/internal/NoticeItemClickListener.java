/*
 * Reports a tap on a notice row to the adapter's listener with the notice that the row shows.
 */
package com.beldara.twgame.sdk.internal;

import android.view.View;

import com.beldara.twgame.sdk.function.notice.adapter.NoticeAdapter;

public class NoticeItemClickListener implements View.OnClickListener {
    public final NoticeAdapter adapter;
    public final NoticeItem item;

    public NoticeItemClickListener(NoticeAdapter adapter, NoticeItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (NoticeAdapter.getListener(adapter) != null) {
            NoticeAdapter.getListener(adapter).onNoticeClick(item);
        }
    }
}
