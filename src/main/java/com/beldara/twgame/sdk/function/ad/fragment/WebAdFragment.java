/*
 * Shows an ad web page in a screen hosted by AdActivity, with a header title and pull-to-refresh
 * around a BoleWebView. initView finds the header, web view and refresh layout and configures the
 * web view. initBundle then reads the ad title and URL from the arguments, loads the URL and shows
 * the title. Back presses and the header's close icon first step back through the page history and
 * only then hand control to the hosting activity.
 */
package com.beldara.twgame.sdk.function.ad.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import com.beldara.twgame.sdk.R;
import com.beldara.twgame.sdk.function.BaseFragment;
import com.beldara.twgame.sdk.function.ad.AdActivity;
import com.beldara.twgame.sdk.internal.WebAdChromeClient;
import com.beldara.twgame.sdk.internal.WebAdRefreshListener;
import com.beldara.twgame.sdk.internal.WebAdViewClient;
import com.beldara.twgame.sdk.widget.HeaderView;
import com.beldara.twgame.sdk.widget.webview.BoleWebView;

public class WebAdFragment extends BaseFragment implements View.OnClickListener {

    public static final String TAG = WebAdFragment.class.getSimpleName();
    public HeaderView header;
    public BoleWebView webView;
    public SwipeRefreshLayout refreshLayout;
    public String title = "";
    public String url = "";
    public AdActivity activity;

    /**
     * Both objects are built when the fragment is constructed, before any view exists, so they are
     * given the fragment itself rather than its views.
     */
    public WebViewClient webViewClient = new WebAdViewClient(this);
    public SwipeRefreshLayout.OnRefreshListener refreshListener =
            new WebAdRefreshListener(this);

    public static HeaderView getHeader(WebAdFragment fragment) {
        return fragment.header;
    }

    public static SwipeRefreshLayout getRefreshLayout(WebAdFragment fragment) {
        return fragment.refreshLayout;
    }

    public static BoleWebView getWebView(WebAdFragment fragment) {
        return fragment.webView;
    }

    @Override
    public void initBundle() {
        // With no arguments nothing is loaded and title and url keep their empty-string defaults.
        Bundle bundle = getArguments();
        if (bundle == null) return;
        title = bundle.getString("adTitle");
        url = bundle.getString("adUrl");

        // requestData and refreshData use webView and header, so initView must already have run
        // when this is reached.
        requestData();
        refreshData();
    }

    @Override
    public int initLayoutId() {
        // The cast needs the host to be an AdActivity; any other host throws ClassCastException
        // here.
        activity = (AdActivity) getActivity();
        return R.layout.tw_fragment_web_ad;
    }

    @Override
    public void initView(View view) {
        header = view.findViewById(R.id.header_web_ad);
        webView = view.findViewById(R.id.wv_web_ad);
        refreshLayout = view.findViewById(R.id.srl_refresh_web_ad);
        refreshLayout.setOnRefreshListener(refreshListener);

        setupWebView();
    }

    @Override
    public void onBackPressed() {
        // Going back inside the page history comes first, so the screen closes only once the web
        // view has no earlier page.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            activity.onBackPressed();
        }
    }

    @Override
    public void requestData() {
        webView.loadUrl(url);
    }

    @Override
    public void refreshData() {
        // getString returns null for a missing key, and TextUtils.isEmpty treats null like "", so
        // no title is shown in either case.
        if (!TextUtils.isEmpty(title)) {
            header.showTitle(title, this);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The fragment is passed to header.showTitle as its click listener; a click on the
        // header_iv_right view counts as a back press.
        if (id == R.id.header_iv_right) {
            onBackPressed();
        }
    }

    @SuppressWarnings("deprecation")
    private void setupWebView() {
        // Form data and passwords are not saved, and LOAD_NO_CACHE makes every load go to the
        // network. JavaScript may run and open windows. Wide viewport plus overview mode fit the
        // page to the view's width.
        WebSettings settings = webView.getSettings();
        settings.setSaveFormData(false);
        settings.setSavePassword(false);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setSupportZoom(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(new WebAdChromeClient(this));
    }
}
