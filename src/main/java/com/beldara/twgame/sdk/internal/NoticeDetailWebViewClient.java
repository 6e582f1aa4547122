/*
 * Stops the notice detail's refresh spinner once the notice body has loaded.
 */
package com.beldara.twgame.sdk.internal;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.beldara.twgame.sdk.function.notice.fragment.NoticeDetailFragment;

public class NoticeDetailWebViewClient extends WebViewClient {
    public final NoticeDetailFragment fragment;

    public NoticeDetailWebViewClient(NoticeDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);

        // Clearing the refresh state after the base call ends the spinner once the page body
        // finishes loading; NoticeDetailCallback also clears it when a data reply arrives,
        // whatever its result.
        NoticeDetailFragment.getRefreshLayout(fragment).setRefreshing(false);
    }
}
