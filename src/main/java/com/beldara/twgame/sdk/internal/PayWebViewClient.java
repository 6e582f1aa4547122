/*
 * Keeps the pay page's swipe spinner in step with loading: it turns on as each page starts and off
 * as it finishes. Each address the page navigates to goes to the activity's dispatchPayUrl first.
 */
package com.beldara.twgame.sdk.internal;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.beldara.twgame.sdk.function.payment.WebPayActivity;

public class PayWebViewClient extends WebViewClient {

    public final WebPayActivity activity;

    public PayWebViewClient(WebPayActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);

        WebPayActivity.getRefreshLayout(activity).setRefreshing(false);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);

        WebPayActivity.getRefreshLayout(activity).setRefreshing(true);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true stops the WebView from loading the address itself; false lets it load as
        // usual.
        return WebPayActivity.dispatchPayUrl(activity, url);
    }
}
