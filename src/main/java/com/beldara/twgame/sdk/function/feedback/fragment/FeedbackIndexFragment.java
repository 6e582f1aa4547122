/*
 * Hosts the customer service screen: a header with a back button, a two-tab TopTabView and a
 * ViewPager holding the feedback form and the history list. setupPages builds both child
 * fragments, gives the form a FeedbackFragmentListener tied to this fragment, and hands both to
 * the pager adapter. Tab clicks go to a FeedbackTabListener built on this fragment. It loads no
 * data itself, so initBundle, refreshData and requestData are empty.
 */
package com.beldara.twgame.sdk.function.feedback.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.beldara.twgame.sdk.R;
import com.beldara.twgame.sdk.function.BaseFragment;
import com.beldara.twgame.sdk.function.feedback.FeedbackActivity;
import com.beldara.twgame.sdk.function.feedback.adapter.FeedbackIndexPageAdapter;
import com.beldara.twgame.sdk.internal.DialogHelper;
import com.beldara.twgame.sdk.internal.FeedbackFragmentListener;
import com.beldara.twgame.sdk.internal.FeedbackTabListener;
import com.beldara.twgame.sdk.widget.HeaderView;
import com.beldara.twgame.sdk.widget.toptabview.TopTabView;

import java.util.ArrayList;
import java.util.List;

/**
 * 问题反馈（索引页）
 */
public class FeedbackIndexFragment extends BaseFragment implements View.OnClickListener {

    public static final String TAG = "FeedbackIndexFragment";

    public FeedbackActivity activity;

    public HeaderView header;
    public TopTabView tabView;
    public ViewPager viewPager;

    public DialogHelper loadingDialog;

    public List<Fragment> pages;
    public FeedbackIndexPageAdapter pageAdapter;

    public FeedbackFragment feedbackFragment;
    public FeedbackHistoryFragment historyFragment;

    // Accessors for the callback classes that work on this screen.
    public static FeedbackHistoryFragment getHistoryFragment(FeedbackIndexFragment fragment) {
        return fragment.historyFragment;
    }

    public static ViewPager getViewPager(FeedbackIndexFragment fragment) {
        return fragment.viewPager;
    }

    @Override
    public void initBundle() {

    }

    @Override
    public int initLayoutId() {
        activity = (FeedbackActivity) getActivity();
        return R.layout.tw_fragment_feedback_index;
    }

    @Override
    public void initView(View view) {
        header = view.findViewById(R.id.header_feedback_index);
        header.setTitle(R.string.tw_title_customer_service, this);
        tabView = view.findViewById(R.id.ttv_feedback);
        viewPager = view.findViewById(R.id.vp_feedback);
        loadingDialog = new DialogHelper(mContext);

        // The title order matches the order in which setupPages adds the pages: index 0 is the
        // form and index 1 is the history.
        tabView.setTitles(new String[]{getString(R.string.tw_title_feedback), getString(R.string.tw_title_feedback_history)});
        tabView.setOnItemClickListener(new FeedbackTabListener(this));
        setupPages();
        // Runs after setupPages, so the pager already has its adapter when the first tab is
        // selected.
        tabView.setCurrentItem(0);
    }

    @Override
    public void onBackPressed() {
        activity.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // The header was given this fragment as its click listener, so its left button lands here.
        if (v.getId() == R.id.header_left) {
            onBackPressed();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (null != loadingDialog) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void refreshData() {

    }

    @Override
    public void requestData() {

    }

    // 初始化页面列表
    private void setupPages() {
        pages = new ArrayList<>();
        // New child instances are made on every view build, and any lists cached in the old
        // instances are left behind.
        feedbackFragment = new FeedbackFragment();
        historyFragment = new FeedbackHistoryFragment();

        feedbackFragment.setOnRefreshListener(new FeedbackFragmentListener(this));

        pages.add(feedbackFragment);
        pages.add(historyFragment);

        // The pages are managed by the activity's fragment manager.
        pageAdapter = new FeedbackIndexPageAdapter(getActivity().getSupportFragmentManager(), pages);
        // A limit equal to the page count, here 2, keeps both pages alive, so switching tabs does
        // not destroy the other page's view and cancel its pending requests.
        viewPager.setOffscreenPageLimit(pages.size());
        viewPager.setAdapter(pageAdapter);
    }
}
