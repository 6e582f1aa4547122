/*
 * Lists past feedback in a pull-to-refresh RecyclerView that loads page by page. On setup it
 * either re-adds the cached feedbacks under the current page, or requests that page of pageSize
 * entries from FeedbackApi with the refresh spinner showing. The refresh, scroll and item-click
 * listeners and the FeedbackHistoryCallback all receive this fragment, which exposes page,
 * feedbacks and its views as public fields.
 */
package com.beldara.twgame.sdk.function.feedback.fragment;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.beldara.twgame.sdk.R;
import com.beldara.twgame.sdk.function.BaseFragment;
import com.beldara.twgame.sdk.function.feedback.FeedbackActivity;
import com.beldara.twgame.sdk.function.feedback.adapter.FeedbackHistoryAdapter;
import com.beldara.twgame.sdk.internal.FeedbackApi;
import com.beldara.twgame.sdk.internal.FeedbackHistoryCallback;
import com.beldara.twgame.sdk.internal.FeedbackHistoryItem;
import com.beldara.twgame.sdk.internal.FeedbackItemClickListener;
import com.beldara.twgame.sdk.internal.FeedbackLoadMoreListener;
import com.beldara.twgame.sdk.internal.FeedbackRefreshListener;

import java.util.List;

/**
 * 反馈记录（列表页）
 */
public class FeedbackHistoryFragment extends BaseFragment{

    public static final String TAG = "FeedbackHistoryFragment";

    public FeedbackActivity activity;

    public SwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView;

    public FeedbackApi feedbackApi;

    public FeedbackHistoryAdapter adapter;
    public List<FeedbackHistoryItem> feedbacks;

    /**
     * Pages start at 1; with pageSize 10, the first request asks for page 1 of ten entries.
     */
    public int page = 1, pageSize = 10;

    // Accessors for the callback classes that work on this screen.
    public static FeedbackActivity getFeedbackActivity(FeedbackHistoryFragment fragment) {
        return fragment.activity;
    }

    public static FeedbackHistoryAdapter getAdapter(FeedbackHistoryFragment fragment) {
        return fragment.adapter;
    }

    public static SwipeRefreshLayout getRefreshLayout(FeedbackHistoryFragment fragment) {
        return fragment.refreshLayout;
    }

    public static List<FeedbackHistoryItem> setFeedbacks(FeedbackHistoryFragment fragment, List<FeedbackHistoryItem> feedbacks) {
        fragment.feedbacks = feedbacks;
        return feedbacks;
    }

    public static Context getFragmentContext(FeedbackHistoryFragment fragment) {
        return fragment.mContext;
    }

    @Override
    public void initBundle() {
        if (null != feedbacks) {
            refreshData();
        } else {
            requestData();
        }
    }

    @Override
    public int initLayoutId() {
        activity = (FeedbackActivity) getActivity();
        return R.layout.tw_fragment_feedback_history;
    }

    @Override
    public void initView(View view) {
        refreshLayout = view.findViewById(R.id.srl_feedback_history);
        recyclerView = view.findViewById(R.id.rv_feedback_history);
        adapter = new FeedbackHistoryAdapter(mContext, adapterListener);
        refreshLayout.setOnRefreshListener(refreshListener);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The scroll listener is given the same layout manager the list uses.
        recyclerView.addOnScrollListener(new FeedbackLoadMoreListener(this, linearLayoutManager));
        recyclerView.setAdapter(adapter);
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.tw_tab_selected));
        // The spinner shows from the start because initBundle may go straight to requestData.
        refreshLayout.setRefreshing(true);
    }

    @Override
    public void onBackPressed() {
        activity.onBackPressed();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (null != feedbackApi) {
            feedbackApi.cancelFeedback(TAG);
        }
    }

    @Override
    public void refreshData() {
        // Adds the cached list under the current page number, then hides the adapter's footer and
        // the spinner that initView turned on.
        refreshLayout.setRefreshing(false);
        adapter.addPage(page, feedbacks);
        adapter.hideFooter();
    }

    @Override
    public void requestData() {
        refreshLayout.setRefreshing(true);
        // Fetched on each request; onDestroyView can only cancel once at least one request has set
        // it.
        feedbackApi = activity.getFeedbackInterface();
        feedbackApi.loadFeedbackHistory(mContext, page, pageSize, TAG, new FeedbackHistoryCallback(this));
    }

    /**
     * Created as field initialisers, so both exist before initView attaches them.
     */
    public SwipeRefreshLayout.OnRefreshListener refreshListener = new FeedbackRefreshListener(this);

    public FeedbackHistoryAdapter.ItemClickListener adapterListener = new FeedbackItemClickListener(this);
}
