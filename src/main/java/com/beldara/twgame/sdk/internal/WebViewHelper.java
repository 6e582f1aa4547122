/*
 * Common set-up for the SDK's web views: init lets the web pages keep their cookies, setup turns
 * on the scripts and storage that the pay, notice and ad pages use.
 */
package com.beldara.twgame.sdk.internal;

import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class WebViewHelper {
    public static void init(Context context) {
        CookieManager.getInstance().setAcceptCookie(true);
    }

    public static void setup(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
    }
}
