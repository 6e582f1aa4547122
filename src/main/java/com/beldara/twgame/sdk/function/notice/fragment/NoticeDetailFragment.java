/*
 * Shows one notice in full: an icon chosen by category, the date, the subject and the HTML body in
 * a web view. The notice id comes from the fragment arguments. initBundle redraws from the cached
 * notices list when its first entry has that id, and otherwise sends a request through the
 * activity's shared AccountService, tagged with TAG and answered through NoticeDetailCallback.
 * requestData needs activity from initLayoutId and refreshLayout from initView, so both must have
 * run first. The static getters and setNotices expose the refresh layout, context, web view and
 * cache to code outside the class.
 */
package com.beldara.twgame.sdk.function.notice.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.beldara.twgame.sdk.R;
import com.beldara.twgame.sdk.function.BaseFragment;
import com.beldara.twgame.sdk.function.notice.NoticeActivity;
import com.beldara.twgame.sdk.internal.AccountService;
import com.beldara.twgame.sdk.internal.NoticeDetailCallback;
import com.beldara.twgame.sdk.internal.NoticeDetailRefreshListener;
import com.beldara.twgame.sdk.internal.NoticeDetailWebViewClient;
import com.beldara.twgame.sdk.internal.NoticeItem;
import com.beldara.twgame.sdk.widget.HeaderView;
import com.beldara.twgame.sdk.widget.webview.BoleWebView;

import java.util.List;

public class NoticeDetailFragment extends BaseFragment implements View.OnClickListener{

    public static final String TAG = NoticeDetailFragment.class.getSimpleName();

    /**
     * Arguments key that holds the id of the notice to show.
     */
    public static final String BUNDLE_KEY_NOTICE_ID = "noticeId";

    public NoticeActivity activity;

    public SwipeRefreshLayout refreshLayout;

    public AccountService noticeInterface;
    /**
     * Cached result; refreshData and initBundle read only its first element.
     */
    public List<NoticeItem> notices = null;
    public int noticeId;

    public BoleWebView webView;

    public ImageView iconView;
    public TextView timeView;
    public TextView titleView;

    public ImageView shareGplus;
    public ImageView shareFb;

    public HeaderView headerView;

    /**
     * Both helpers are built with this fragment when the fields initialize, before any view
     * exists.
     */
    public SwipeRefreshLayout.OnRefreshListener refreshListener = new NoticeDetailRefreshListener(this);

    public WebViewClient webViewClient = new NoticeDetailWebViewClient(this);

    @Override
    public int initLayoutId() {

        // The cast throws ClassCastException under any other host activity; requestData and
        // onDestroyView go through this reference.
        activity = (NoticeActivity) getActivity();
        return R.layout.tw_fragment_notice_detail;
    }

    @Override
    public void initView(View rootView) {

        headerView = rootView.findViewById(R.id.header_notice_detail);
        headerView.setup(R.string.tw_title_notice, this);

        iconView = rootView.findViewById(R.id.iv_notice_detail_icon);
        shareGplus = rootView.findViewById(R.id.iv_notice_detail_share_gplus);
        shareFb = rootView.findViewById(R.id.iv_notice_detail_share_fb);
        // The share buttons are looked up but hidden, so no share action is offered.
        shareGplus.setVisibility(View.GONE);
        shareFb.setVisibility(View.GONE);

        timeView = rootView.findViewById(R.id.tv_notice_detail_time);
        titleView = rootView.findViewById(R.id.tv_notice_detail_title);
        refreshLayout = rootView.findViewById(R.id.srl_notice_detail);

        webView = rootView.findViewById(R.id.wv_notice_detail_content);

        setupWebView();

        refreshLayout.setOnRefreshListener(refreshListener);

    }

    @Override
    public void initBundle() {

        // Without arguments nothing loads and the views keep their layout defaults.
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }

        noticeId = bundle.getInt(BUNDLE_KEY_NOTICE_ID);

        // The cache is reused only when its first notice matches the requested id: cached id 12
        // with requested 12 redraws at once, while requested 15 fetches again.
        if (notices == null || notices.size() <= 0) {
            requestData();
        } else if (notices.get(0).getNoticeId() == noticeId) {
            refreshData();
        } else {
            requestData();
        }

    }

    @Override
    public void refreshData() {

        // A null or empty cache leaves the views unchanged.
        if (notices != null && notices.size() > 0) {

            NoticeItem notice = notices.get(0);
            int category = notice.getNoticeCategoryId();
            iconView.setImageResource(getIconResource(category));

            String content = notice.getNoticeDate();
            // Only the part before the first "T" is shown, which drops the time of day from a
            // dateTtime value.
            String[] noticeDate = content.split("T");
            timeView.setText(noticeDate[0]);
            titleView.setText(notice.getSubject());
            // With a null base URL the HTML is loaded as about:blank, and the body is treated as
            // UTF-8 text/html.
            webView.loadDataWithBaseURL(null, notice.getContent(), "text/html", "utf-8", null);
        }

    }

    @Override
    public void requestData() {
        // The spinner is turned on before the request, and this method does not turn it off.
        refreshLayout.setRefreshing(true);
        noticeInterface = activity.getNoticeInterface();
        // TAG goes with the request so that onDestroyView can cancel it by the same tag.
        noticeInterface.loadNoticeDetail(mContext, noticeId, TAG, new NoticeDetailCallback(this));
    }

    @Override
    public void onBackPressed() {
        activity.onBackPressed();
    }

    @Override
    public void onClick(View v) {

        // Only the header's left button is handled; other clicks do nothing.
        if (v.getId() == R.id.header_left) {
            getActivity().onBackPressed();
        }

    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
        // Cancels outstanding requests tagged TAG once the views are gone.
        activity.getNoticeInterface().cancelRequests(TAG);
    }

    public static SwipeRefreshLayout getRefreshLayout(NoticeDetailFragment fragment) {
        return fragment.refreshLayout;
    }

    public static Context getFragmentContext(NoticeDetailFragment fragment) {
        return fragment.mContext;
    }

    /**
     * Stores the list and returns the same reference.
     */
    public static List setNotices(NoticeDetailFragment fragment, List notices) {
        fragment.notices = notices;
        return notices;
    }

    public static BoleWebView getWebView(NoticeDetailFragment fragment) {
        return fragment.webView;
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView() {

        WebSettings webSettings = webView.getSettings();
        // No form data or passwords are kept, and every load bypasses the cache.
        webSettings.setSaveFormData(false);
        webSettings.setSavePassword(false);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //enable JS
        webSettings.setJavaScriptEnabled(true);
        // Notice HTML may run scripts, and they may open windows without a user gesture.
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //set responsive
        webSettings.setSupportZoom(true);
        // A wide viewport with overview mode fits wide pages to the screen width, and zooming is
        // allowed.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        webView.setWebViewClient(webViewClient);
    }

    /**
     * Category 1001 gets tw_icon_notice_sys and 1002 gets tw_icon_notice_act, the same two types
     * NoticeIndexFragment builds tabs for. Any other category gives 0, and the icon is left empty.
     */
    private int getIconResource(int category) {
        switch (category) {
            case 1001:
                return R.mipmap.tw_icon_notice_sys;
            case 1002:
                return R.mipmap.tw_icon_notice_act;
            default:
                return 0;
        }
    }
}
