/*
 * Tab listener that moves the index fragment's view pager to the clicked tab, so tab indexes must
 * match pager page indexes.
 */
package com.beldara.twgame.sdk.internal;

import com.beldara.twgame.sdk.function.feedback.fragment.FeedbackIndexFragment;
import com.beldara.twgame.sdk.widget.toptabview.TopTabView;

public class FeedbackTabListener implements TopTabView.OnTabClickListener {

    public final FeedbackIndexFragment fragment;

    public FeedbackTabListener(FeedbackIndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabClick(int index) {
        FeedbackIndexFragment.getViewPager(fragment).setCurrentItem(index);
    }
}
