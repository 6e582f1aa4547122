/*
 * Serves a fixed list of fragments to a ViewPager, one page per entry in list order. The list is
 * stored by reference, so changes made to it later show up in getCount and getItem.
 */
package com.beldara.twgame.sdk.function.notice.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class NoticeIndexPageAdapter extends FragmentPagerAdapter {

    public List<Fragment> fragments;


    public NoticeIndexPageAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

}
