/*
 * Shows a web page in a full-screen WebView with a header bar and pull-to-refresh, taking the
 * title and URL from the launching intent. onCreate sets the layout, and initViews wires the
 * header, the refresh layout and the WebView, then loads the URL. Helper classes built with this
 * activity reach the views through the static getters.
 */
package com.beldara.twgame.sdk.function;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import com.beldara.twgame.sdk.R;
import com.beldara.twgame.sdk.internal.WebActivityChromeClient;
import com.beldara.twgame.sdk.internal.WebRefreshListener;
import com.beldara.twgame.sdk.internal.WebViewClientImpl;
import com.beldara.twgame.sdk.widget.HeaderView;
import com.beldara.twgame.sdk.widget.webview.BoleWebView;

/*
 * title：WebActivity
 * description：WebView
 */

public class WebActivity extends BaseActivity implements View.OnClickListener {
    public static final String BUNDLE_KEY_TITLE = "title";
    public static final String BUNDLE_KEY_URL = "url";

    public HeaderView headerView;
    public SwipeRefreshLayout refreshLayout;
    public BoleWebView webView;

    public String url = "";

    /**
     * The client and the refresh listener are created with this activity during field
     * initialization, but they are only attached to views in initViews and initWebSettings.
     */
    public WebViewClient webViewClient = new WebViewClientImpl(this);

    public SwipeRefreshLayout.OnRefreshListener refreshListener = new WebRefreshListener(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tw_activity_web);
        initViews();
    }

    private void initViews() {
        headerView = findViewById(R.id.header_web);
        String title = getIntent().getStringExtra(BUNDLE_KEY_TITLE);
        // A missing or empty title becomes the empty string; the URL is taken as it is.
        if (TextUtils.isEmpty(title)) {
            title = "";
        }
        url = getIntent().getStringExtra(BUNDLE_KEY_URL);

        headerView.setupHeader(title, this);

        // 设置WebView的响应界面
        webView = findViewById(R.id.web_content);
        refreshLayout = findViewById(R.id.srl_refresh_web);
        refreshLayout.setOnRefreshListener(refreshListener);
        initWebSettings();
    }

    private void initWebSettings() {
        // WebSettings设置
        WebSettings webSettings = webView.getSettings();
        // 不保存表单数据
        webSettings.setSaveFormData(false);
        // 不保存密码
        webSettings.setSavePassword(false);
        // 设置缓存模式
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

	    // 设置支持javascript
        webSettings.setJavaScriptEnabled(true);
        // 支持通过JS打开新窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 支持缩放
        webSettings.setSupportZoom(true);
        //自适应分辨率
        webSettings.setUseWideViewPort(true);
        // A wide viewport with overview mode lays out a wide page and then zooms it out to fit the
        // screen width.
        webSettings.setLoadWithOverviewMode(true);

        // The clients are attached before loadUrl, so the first page load already goes through
        // them.
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(new WebActivityChromeClient(this));

        // 加载传入的URL
        webView.loadUrl(url);
    }

    @Override
    public void onClick(View v) {
        // HeaderView was given this activity as its listener, so its left button arrives here and
        // acts like the system back key.
        if (v.getId() == R.id.header_left) {
            onBackPressed();//点击返回时
        }
    }

    @Override
    public void onBackPressed() {
        // Back steps through the WebView history first and closes the activity only when there is
        // no page left to go back to.
        if (webView.canGoBack()) {
            webView.goBack();
            return;
        }

        finish();
    }

    public static HeaderView getHeaderView(WebActivity activity) {
        return activity.headerView;
    }

    public static SwipeRefreshLayout getRefreshLayout(WebActivity activity) {
        return activity.refreshLayout;
    }

    public static BoleWebView getWebView(WebActivity activity) {
        return activity.webView;
    }
}
