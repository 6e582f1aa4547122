/*
 * Reloads the fragment's ad WebView when the user pulls the SwipeRefreshLayout down. The WebView
 * is fetched through a static accessor on each refresh rather than stored here.
 */
package com.beldara.twgame.sdk.internal;

import android.support.v4.widget.SwipeRefreshLayout;
import android.webkit.WebView;

import com.beldara.twgame.sdk.function.ad.fragment.WebAdFragment;

public class WebAdRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final WebAdFragment fragment;

    public WebAdRefreshListener(WebAdFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        WebView webView = WebAdFragment.getWebView(fragment);
        webView.reload();
    }
}
