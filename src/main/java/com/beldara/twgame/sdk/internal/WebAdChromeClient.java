/*
 * Copies each page title the web ad's WebView receives into the fragment's header, so the header
 * follows navigation inside the page.
 */
package com.beldara.twgame.sdk.internal;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.beldara.twgame.sdk.function.ad.fragment.WebAdFragment;

public class WebAdChromeClient extends WebChromeClient {
    public final WebAdFragment fragment;

    public WebAdChromeClient(WebAdFragment webAdFragment) {
        this.fragment = webAdFragment;
    }

    @Override
    public void onReceivedTitle(WebView webView, String title) {
        // 设置标题
        super.onReceivedTitle(webView, title);
        WebAdFragment.getHeader(fragment).setHeaderTitle(title);
    }
}
