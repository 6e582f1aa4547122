/*
 * Ties page loading in an ad WebView to the fragment's pull-to-refresh spinner. The spinner shows
 * when a page starts and hides when the page finishes, and link taps are loaded in the same
 * WebView.
 */
package com.beldara.twgame.sdk.internal;

import android.graphics.Bitmap;
import android.support.v4.widget.SwipeRefreshLayout;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.beldara.twgame.sdk.function.ad.fragment.WebAdFragment;

/*
 * WebView态广告ViewClient
 */
public class WebAdViewClient extends WebViewClient {
    public final WebAdFragment fragment;

    public WebAdViewClient(WebAdFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // The refresh layout is read from the fragment through a static accessor on each call, so
        // the fragment's views must already exist when the first page starts.
        SwipeRefreshLayout refreshLayout = WebAdFragment.getRefreshLayout(fragment);
        refreshLayout.setRefreshing(true);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        SwipeRefreshLayout refreshLayout = WebAdFragment.getRefreshLayout(fragment);
        refreshLayout.setRefreshing(false);
    }

}
