/*
 * Reloads the pay page whenever a pull-to-refresh gesture fires on the swipe layout this
 * listener is registered with.
 */
package com.beldara.twgame.sdk.internal;

import android.support.v4.widget.SwipeRefreshLayout;

import com.beldara.twgame.sdk.function.payment.WebPayActivity;

public class PayRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final WebPayActivity activity;

    public PayRefreshListener(WebPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        WebPayActivity.getWebView(activity).reload();
    }
}
