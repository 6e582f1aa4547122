/*
 * Lists notices of one type with paging and pull-to-refresh. initBundle reads the type from the
 * arguments, resets page to 1, and then either redraws a cached NoticeListResponse or requests
 * that page through the activity's AccountService, tagged with TAG and answered through
 * NoticeListCallback. Scrolling, refresh and item clicks go to helper classes built with this
 * fragment. The static methods expose the page counter, cached response, adapter and refresh
 * layout to code outside the class. refreshData passes the page's items to the adapter and hides
 * the footer, which also redraws the list.
 */
package com.beldara.twgame.sdk.function.notice.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.beldara.twgame.sdk.R;
import com.beldara.twgame.sdk.function.BaseFragment;
import com.beldara.twgame.sdk.function.notice.NoticeActivity;
import com.beldara.twgame.sdk.function.notice.adapter.NoticeAdapter;
import com.beldara.twgame.sdk.internal.AccountService;
import com.beldara.twgame.sdk.internal.NoticeItem;
import com.beldara.twgame.sdk.internal.NoticeListCallback;
import com.beldara.twgame.sdk.internal.NoticeListResponse;
import com.beldara.twgame.sdk.internal.NoticeDetailOpenListener;
import com.beldara.twgame.sdk.internal.NoticeRefreshListener;
import com.beldara.twgame.sdk.internal.NoticeScrollListener;

import java.util.List;

public class NoticeFragment extends BaseFragment {

    public static final String TAG = NoticeFragment.class.getSimpleName();

    public static final String BUNDLE_KEY_NOTICE_TYPE = "noticeType";

    public NoticeActivity activity;

    public AccountService noticeInterface;

    public SwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView;

    public NoticeAdapter adapter;

    /**
     * page starts at 1; NoticeAdapter.updateItems clears its list when given page 1 or less.
     */
    public int page = 1;
    /**
     * Number of notices asked for in each request.
     */
    public int pageSize = 10;

    /**
     * Stays -1 until initBundle reads the arguments.
     */
    public int noticeType = -1;
    public NoticeListResponse noticeList;

    public SwipeRefreshLayout.OnRefreshListener refreshListener = new NoticeRefreshListener(this);

    public NoticeAdapter.OnNoticeClickListener adapterListener = new NoticeDetailOpenListener(this);

    @Override
    public int initLayoutId() {

        activity = (NoticeActivity) getActivity();
        return R.layout.tw_fragment_notice;
    }

    @Override
    public void initView(View rootView) {

        refreshLayout = rootView.findViewById(R.id.srl_notice);
        recyclerView = rootView.findViewById(R.id.rv_notice);

        adapter = new NoticeAdapter(mContext, adapterListener);

        refreshLayout.setOnRefreshListener(refreshListener);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addOnScrollListener(new NoticeScrollListener(this, layoutManager));
        recyclerView.setAdapter(adapter);

        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.tw_tab_selected));
        // The spinner starts on before any data arrives, so the first load shows progress.
        refreshLayout.setRefreshing(true);

    }

    @Override
    public void initBundle() {

        Bundle bundle = getArguments();

        if (bundle == null) {
            return;
        }

        noticeType = bundle.getInt(BUNDLE_KEY_NOTICE_TYPE);

        // A fresh bundle starts at the first page, so the next update replaces the list instead of
        // appending.
        page = 1;

        // A cached response is redrawn instead of being fetched again.
        if (noticeList != null) {
            refreshData();
        } else {
            requestData();
        }

    }

    @Override
    public void refreshData() {

        // The spinner that initView turned on stops. With no items in the response nothing else
        // changes, and the footer stays as it was.
        refreshLayout.setRefreshing(false);
        List<NoticeItem> items = noticeList.getNewsList();
        if (items == null || items.size() <= 0) {
            return;
        }

        // The current page decides whether these items replace or extend the list. hideFooter then
        // redraws it, since updateItems does not notify.
        adapter.updateItems(page, items);
        adapter.hideFooter();

    }

    @Override
    public void requestData() {
        refreshLayout.setRefreshing(true);
        noticeInterface = activity.getNoticeInterface();
        // page and pageSize are sent as they stand, so callers set page before calling.
        noticeInterface.loadNoticeList(mContext, noticeType, page, pageSize, TAG, new NoticeListCallback(this));
    }

    @Override
    public void onBackPressed() {
        activity.onBackPressed();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels any list request still pending under TAG.
        activity.getNoticeInterface().cancelRequests(TAG);
    }

    public static Context getFragmentContext(NoticeFragment fragment) {
        return fragment.mContext;
    }

    public static NoticeActivity getNoticeActivity(NoticeFragment fragment) {
        return fragment.activity;
    }

    public static SwipeRefreshLayout getRefreshLayout(NoticeFragment fragment) {
        return fragment.refreshLayout;
    }

    /**
     * Post-increment returns the current page and then advances it: with page 2 it returns 2 and
     * leaves page at 3.
     */
    public static int nextPage(NoticeFragment fragment) {
        return fragment.page++;
    }

    /**
     * Stores the page and returns the same value.
     */
    public static int setPage(NoticeFragment fragment, int page) {
        fragment.page = page;
        return page;
    }

    /**
     * Stores the response and returns the same reference.
     */
    public static NoticeListResponse setNoticeList(NoticeFragment fragment, NoticeListResponse noticeList) {
        fragment.noticeList = noticeList;
        return noticeList;
    }

    public static NoticeAdapter getAdapter(NoticeFragment fragment) {
        return fragment.adapter;
    }
}
