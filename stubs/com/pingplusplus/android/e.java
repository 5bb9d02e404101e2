/*
 * Stand-in for the Ping++ SDK's web payment page (the SDK is not served here), the base of the
 * app's com.pingplusplus.android.a.c: it puts a WebView (a_4) on the payment activity (b_3), lets
 * the subclass set it up (a()) and read the charge (a(JSONObject)), which then loads the page
 * with a(url, headers). h is the channel, c_3 the page URL, l a pending file chooser answer.
 */
package com.pingplusplus.android;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.Map;

public class e {

    protected final Activity b_3;
    protected final PayWebView a_4;
    protected String h;
    protected String c_3;
    protected ValueCallback<Uri[]> l;

    public e(Activity context, JSONObject originalJSON) {
        b_3 = context;
        a_4 = new PayWebView(context);
        a_4.getSettings().setJavaScriptEnabled(true);
        context.setContentView(a_4);
        a();
        a(originalJSON);
    }

    protected void a() {
    }

    protected void a(JSONObject originalJSON) {
    }

    protected void a(String url, Map<String, String> headers) {
        if (headers == null) {
            a_4.loadUrl(url);
        } else {
            a_4.loadUrl(url, headers);
        }
    }

    /** The page's WebView; its chrome client a keeps the page's windows and choosers in it. */
    public static class PayWebView extends WebView {

        public PayWebView(Context context) {
            super(context);
        }

        public class a extends WebChromeClient {
        }
    }
}
