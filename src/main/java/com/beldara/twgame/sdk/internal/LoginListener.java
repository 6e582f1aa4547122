/*
 * Web view client of the Google and Facebook sign-in pages. The page, once loaded, starts the
 * native sign-in (onLoginStart); it then reports through a sdkme2://login? address, whose rest is
 * either the result JSON (onLoginResult) or error=<message> (onLoginError). A page that fails to
 * load is reported as an error.
 */
package com.beldara.twgame.sdk.internal;

import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public abstract class LoginListener extends WebViewClient {

    public abstract void onLoginStart();

    public abstract void onLoginResult(String result);

    public abstract void onLoginError(String errorMsg);

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        onLoginStart();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url == null || !url.startsWith(AccountManager.LOGIN_URL_PREFIX)) {
            return false;
        }
        String result = Uri.decode(url.substring(AccountManager.LOGIN_URL_PREFIX.length()));
        if (result.startsWith("error=")) {
            onLoginError(result.substring("error=".length()));
        } else {
            onLoginResult(result);
        }
        return true;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        onLoginError(description);
    }
}
