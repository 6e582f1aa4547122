/*
 * Shows each page's title in the pay screen's header: whenever the web view reports a document
 * title, it is copied into the activity's header view.
 */
package com.beldara.twgame.sdk.internal;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.beldara.twgame.sdk.function.payment.WebPayActivity;

public class ProgressWebChromeClient extends WebChromeClient {

    public final WebPayActivity activity;

    public ProgressWebChromeClient(WebPayActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);

        WebPayActivity.getHeaderView(activity).setHeaderTitle(title);
    }
}
