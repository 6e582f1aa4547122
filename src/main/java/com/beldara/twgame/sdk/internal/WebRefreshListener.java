/*
 * Reloads the activity's web view whenever a pull-to-refresh gesture fires on the swipe layout
 * this listener is registered with.
 */
package com.beldara.twgame.sdk.internal;

import android.support.v4.widget.SwipeRefreshLayout;

import com.beldara.twgame.sdk.function.WebActivity;

public class WebRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final WebActivity activity;

    public WebRefreshListener(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        WebActivity.getWebView(activity).reload();
    }
}
