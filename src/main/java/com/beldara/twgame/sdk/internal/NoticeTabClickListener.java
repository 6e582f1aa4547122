/*
 * Ties the notice tabs to their pager: a tap on a tab moves the fragment's ViewPager to the page
 * with the same index, so tab order and page order must match.
 */
package com.beldara.twgame.sdk.internal;

import com.beldara.twgame.sdk.function.notice.fragment.NoticeIndexFragment;
import com.beldara.twgame.sdk.widget.toptabview.TopTabView;

public class NoticeTabClickListener implements TopTabView.OnTabClickListener {
    public final NoticeIndexFragment fragment;

    public NoticeTabClickListener(NoticeIndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabClick(int index) {
        NoticeIndexFragment.getViewPager(fragment).setCurrentItem(index);
    }
}
