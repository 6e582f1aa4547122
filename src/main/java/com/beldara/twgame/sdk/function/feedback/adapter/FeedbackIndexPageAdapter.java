/*
 * Supplies a ViewPager with a fixed list of fragments, one page per list entry, in list order.
 */
package com.beldara.twgame.sdk.function.feedback.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class FeedbackIndexPageAdapter extends FragmentPagerAdapter {

    public List<Fragment> fragments;

    public FeedbackIndexPageAdapter(FragmentManager fragmentManager, List<Fragment> fragments) {
        super(fragmentManager);
        // Keeps the caller's list itself, not a copy, so page count and order follow that list.
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return this.fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return this.fragments.get(position);
    }

}
