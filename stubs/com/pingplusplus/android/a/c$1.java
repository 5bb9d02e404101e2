/*
 * Stand-in for a piece of the Ping++ SDK (the SDK is not served here) that the app's
 * com.pingplusplus.android.a.c uses: the web client of the payment page, which keeps every link
 * the page follows inside its WebView.
 */
package com.pingplusplus.android.a;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class c$1 extends WebViewClient {

    private final c owner;
    private final WebView view;

    c$1(c owner, WebView view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
        return false;
    }
}
