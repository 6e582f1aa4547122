/*
 * Ties the dialog ad's WebView loading to its pull-to-refresh spinner. The spinner turns on when a
 * page starts and off when it finishes, and this includes reloads started by
 * DialogAdRefreshListener.
 */
package com.beldara.twgame.sdk.internal;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.beldara.twgame.sdk.function.ad.fragment.DialogAdFragment;

public class DialogAdWebViewClient extends WebViewClient
{
    public final DialogAdFragment fragment;

    public DialogAdWebViewClient(DialogAdFragment dialogAdFragment)
    {
        this.fragment = dialogAdFragment;
    }

    @Override
    public void onPageFinished(WebView view, String url)
    {
        // 加载完毕则停止刷新
        super.onPageFinished(view, url);
        DialogAdFragment.getRefreshLayout(fragment).setRefreshing(false);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon)
    {
        // 开始加载则显示刷新
        super.onPageStarted(view, url, favicon);
        DialogAdFragment.getRefreshLayout(fragment).setRefreshing(true);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url)
    {
        // Links open in the same WebView instead of an outside browser; the default super result
        // is then returned.
        view.loadUrl(url);
        return super.shouldOverrideUrlLoading(view, url);
    }
}
