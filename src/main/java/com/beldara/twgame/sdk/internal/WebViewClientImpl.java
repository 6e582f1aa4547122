/*
 * Ties WebView page loading to the activity's refresh layout: the spinner turns on when a page
 * starts and off when it finishes, and every link loads in the same WebView.
 */
package com.beldara.twgame.sdk.internal;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.beldara.twgame.sdk.function.WebActivity;

public class WebViewClientImpl extends WebViewClient {

    public final WebActivity activity;

    public WebViewClientImpl(WebActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);

        WebActivity.getRefreshLayout(activity).setRefreshing(false);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);

        WebActivity.getRefreshLayout(activity).setRefreshing(true);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true tells WebView the URL was handled, and loading it here keeps navigation
        // inside this view for any scheme.
        view.loadUrl(url);

        return true;
    }
}
