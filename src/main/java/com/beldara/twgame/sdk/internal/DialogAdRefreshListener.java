/*
 * On a pull-to-refresh gesture, reloads the dialog ad's WebView; DialogAdWebViewClient then stops
 * the spinner when the page finishes.
 */
package com.beldara.twgame.sdk.internal;

import android.support.v4.widget.SwipeRefreshLayout;

import com.beldara.twgame.sdk.function.ad.fragment.DialogAdFragment;

public class DialogAdRefreshListener implements SwipeRefreshLayout.OnRefreshListener
{
    public final DialogAdFragment fragment;

    public DialogAdRefreshListener(DialogAdFragment dialogAdFragment)
    {
        this.fragment = dialogAdFragment;
    }

    @Override
    public void onRefresh()
    {
        DialogAdFragment.getWebView(this.fragment).reload();
    }
}
