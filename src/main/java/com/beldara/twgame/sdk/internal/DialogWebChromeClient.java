/*
 * Copies each page title the dialog ad's WebView receives into the fragment's header.
 */
package com.beldara.twgame.sdk.internal;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.beldara.twgame.sdk.function.ad.fragment.DialogAdFragment;

public class DialogWebChromeClient extends WebChromeClient {
    public final DialogAdFragment fragment;

    public DialogWebChromeClient(DialogAdFragment dialogAdFragment) {
        this.fragment = dialogAdFragment;
    }

    @Override
    public void onReceivedTitle(WebView webView, String title) {
        super.onReceivedTitle(webView, title);
        DialogAdFragment.getHeader(fragment).setHeaderTitle(title);
    }
}
