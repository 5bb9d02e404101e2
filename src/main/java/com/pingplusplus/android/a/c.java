/*
 * Sets up a web page on top of e that reads a URL from charge JSON by channel and loads it. When
 * the page closes its window, the handler leaves the page. When the page requests a file, it opens
 * an image picker.
 */
package com.pingplusplus.android.a;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.pingplusplus.android.e;

import java.util.Objects;

import org.json.JSONObject;

public class c extends e {

    boolean o = true;

    public c(Activity context, JSONObject originalJSON) {
        super(context, originalJSON);
    }

    @Override
    protected void a() {
        a_4.setWebViewClient(new c$1(this, Objects.requireNonNull(a_4)));
        a_4.setWebChromeClient(Objects.requireNonNull(a_4).new a() {

            @Override
            public void onCloseWindow(WebView window) {
                super.onCloseWindow(window);
                window.destroy();
                // After the page closes its window, the view is destroyed and onBackPressed is
                // called on b_3.
                b_3.onBackPressed();
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                c.this.a(filePathCallback);
                // Returning true tells WebView that the chosen files will be delivered through
                // filePathCallback.
                return true;
            }

        });
    }

    @Override
    @SuppressWarnings("deprecation")
    protected void a(JSONObject originalJSON) {
        JSONObject jsonCharge = originalJSON;
        h = jsonCharge.optString("channel");
        JSONObject jsonCredential = jsonCharge.optJSONObject("credential");
        // For most channels the credential holds the URL directly under the channel name. For
        // qgbc_wap it holds a nested object whose url field has the URL.
        if (!"qgbc_wap".equals(h)) {
            c_3 = jsonCredential.optString(h);
        } else {
            jsonCredential = jsonCredential.optJSONObject(h);
            c_3 = jsonCredential.optString("url");
        }
        a(c_3, null);
    }

    /**
     * 打开本地图片
     */
    private void a(ValueCallback<Uri[]> uploadMsg) {
        l = uploadMsg;
        // Offers only image types inside a system chooser started with request code 2.
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");

        Intent chooser = new Intent(Intent.ACTION_CHOOSER);
        chooser.putExtra(Intent.EXTRA_INTENT, i);
        chooser.putExtra(Intent.EXTRA_TITLE, "Image Chooser");
        b_3.startActivityForResult(chooser, 2);
    }
}
