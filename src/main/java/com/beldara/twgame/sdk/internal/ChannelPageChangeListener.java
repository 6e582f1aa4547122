/*
 * Keeps the channel fragment's page indicator and its stored current page in step with the
 * ViewPager. Only page selection is handled.
 */
package com.beldara.twgame.sdk.internal;

import android.support.v4.view.ViewPager;

import com.beldara.twgame.sdk.function.account.fragment.LoginChoiceChannelFragment;

public class ChannelPageChangeListener implements ViewPager.OnPageChangeListener {

    public final LoginChoiceChannelFragment fragment;

    public ChannelPageChangeListener(LoginChoiceChannelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The indicator and the stored page get the same position, so after a swipe to page 2 both
        // hold 2.
        LoginChoiceChannelFragment.getPageIndicator(fragment).setSelection(position);
        LoginChoiceChannelFragment.setCurrentPage(fragment, position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
