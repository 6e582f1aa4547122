/*
 * Chrome client that copies each page title the WebView reports into the WebActivity header, after
 * the default handling runs.
 */
package com.beldara.twgame.sdk.internal;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.beldara.twgame.sdk.function.WebActivity;

public class WebActivityChromeClient extends WebChromeClient {

    public final WebActivity activity;

    public WebActivityChromeClient(WebActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);

        WebActivity.getHeaderView(activity).setHeaderTitle(title);
    }
}
