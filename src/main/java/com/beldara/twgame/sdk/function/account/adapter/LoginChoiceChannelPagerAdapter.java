/*
 * Shows a list of NSGridView pages in a ViewPager, using each page view as its own key.
 * refreshData replaces the list and notifies the pager. The pager then calls instantiateItem with
 * positions into that same list, and destroyItem removes the page view it is handed.
 */
package com.beldara.twgame.sdk.function.account.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.beldara.twgame.sdk.widget.NSGridView;

import java.util.ArrayList;
import java.util.List;

public class LoginChoiceChannelPagerAdapter extends PagerAdapter {

    public List<NSGridView> pages = new ArrayList<>();

    /**
     * 删除指定位置的页卡
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);//删除页卡
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(pages.get(position), 0);//添加页卡
        return pages.get(position);
    }

    /**
     * 刷新数据
     *
     * @param pages 多页面框架
     */
    public void refreshData(List<NSGridView> pages) {
        // The caller's pages are copied into this list, so later edits to the caller's list do not
        // reach the pager until the next refreshData.
        this.pages.clear();
        this.pages.addAll(pages);
        notifyDataSetChanged();
    }
}
