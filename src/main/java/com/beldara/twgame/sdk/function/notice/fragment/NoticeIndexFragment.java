/*
 * Builds the notice index: a header, a tab bar with two titles, and a ViewPager holding two
 * NoticeFragment pages for notice types 1001 and 1002, in the same order as the titles. Tab clicks
 * go to NoticeTabClickListener, and getViewPager exposes the pager to code outside the class. The
 * bundle, request and refresh hooks are empty because each page loads its own list. onDestroyView
 * dismisses the DialogHelper and cancels requests under TAG.
 */
package com.beldara.twgame.sdk.function.notice.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.beldara.twgame.sdk.R;
import com.beldara.twgame.sdk.function.BaseFragment;
import com.beldara.twgame.sdk.function.notice.NoticeActivity;
import com.beldara.twgame.sdk.function.notice.adapter.NoticeIndexPageAdapter;
import com.beldara.twgame.sdk.internal.DialogHelper;
import com.beldara.twgame.sdk.internal.NoticeTabClickListener;
import com.beldara.twgame.sdk.widget.HeaderView;
import com.beldara.twgame.sdk.widget.toptabview.TopTabView;

import java.util.ArrayList;
import java.util.List;

public class NoticeIndexFragment extends BaseFragment implements View.OnClickListener {

    public static final String TAG = NoticeIndexFragment.class.getSimpleName();

    /**
     * Declaring mContext here hides the inherited mContext the other notice fragments read, so
     * code in this class uses this field, which initLayoutId sets to the host activity.
     */
    public Context mContext;
    public NoticeActivity activity;

    public DialogHelper tabHelper;
    public TopTabView tabView;
    public ViewPager viewPager;

    public NoticeIndexPageAdapter pagerAdapter;

    /**
     * Pages in tab order: index 0 is type 1001 and index 1 is type 1002.
     */
    public List<Fragment> fragments;

    public HeaderView headerView;

    @Override
    public int initLayoutId() {

        activity = (NoticeActivity) getActivity();
        mContext = activity;

        return R.layout.tw_fragment_notice_index;
    }

    @Override
    public void initView(View rootView) {
        headerView = rootView.findViewById(R.id.header_notice_index);
        headerView.setup(R.string.tw_title_notice, this);

        tabView = rootView.findViewById(R.id.ttv_notice);
        viewPager = rootView.findViewById(R.id.vp_notice);

        tabHelper = new DialogHelper(mContext);

        // Title order must match the order of the fragments in setupPager, so that tab i shows
        // page i.
        String[] titles =
                {getString(R.string.tw_title_notice_sys), getString(R.string.tw_title_notice_act)};

        tabView.setTitles(titles);

        tabView.setOnItemClickListener(new NoticeTabClickListener(this));

        setupPager();

        // Selects the first tab once the pager has its adapter.
        tabView.setCurrentItem(0);

    }

    @Override
    public void initBundle() {

    }

    @Override
    public void requestData() {

    }

    @Override
    public void refreshData() {

    }

    @Override
    public void onBackPressed() {
        activity.onBackPressed();
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.header_left) {
            getActivity().onBackPressed();
        }

    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();

        // tabHelper is set only in initView, hence the null check.
        if (tabHelper != null) {
            tabHelper.dismiss();
        }

        activity.getNoticeInterface().cancelRequests(TAG);

    }

    public static ViewPager getViewPager(NoticeIndexFragment fragment) {
        return fragment.viewPager;
    }

    private NoticeFragment createNoticeFragment(int noticeType) {

        NoticeFragment fragment = new NoticeFragment();

        Bundle bundle = new Bundle();
        bundle.putInt(NoticeFragment.BUNDLE_KEY_NOTICE_TYPE, noticeType);
        fragment.setArguments(bundle);

        return fragment;
    }

    private void setupPager() {

        fragments = new ArrayList<>();
        fragments.add(createNoticeFragment(1001));
        fragments.add(createNoticeFragment(1002));

        // The pages are managed by the activity's fragment manager, not by this fragment's child
        // manager.
        pagerAdapter = new NoticeIndexPageAdapter(getActivity().getSupportFragmentManager(), fragments);

        // With an offscreen limit equal to the page count (2), both pages stay alive, so switching
        // tabs does not destroy a list and load it again.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(pagerAdapter);
    }

}
