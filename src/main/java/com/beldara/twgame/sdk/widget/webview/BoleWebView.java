/*
 * WebView subclass whose constructors that take an AttributeSet run WebViewHelper.init with the
 * context and then WebViewHelper.setup on this instance.
 */
package com.beldara.twgame.sdk.widget.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.beldara.twgame.sdk.internal.WebViewHelper;

public class BoleWebView extends WebView {
    /**
     * Builds only a plain WebView; no WebViewHelper calls happen here.
     */
    public BoleWebView(Context context)
    {
        super(context);
    }

    public BoleWebView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        WebViewHelper.init(context);
        WebViewHelper.setup(this);
    }

    public BoleWebView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        WebViewHelper.init(context);
        WebViewHelper.setup(this);
    }

    public BoleWebView(Context context, AttributeSet attrs, int defStyle, boolean privateBrowsing) {
        super(context, attrs, defStyle, privateBrowsing);
        WebViewHelper.init(context);
        WebViewHelper.setup(this);
    }
}
