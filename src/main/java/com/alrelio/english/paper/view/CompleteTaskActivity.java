/*
 * Shows a web page described by a CodeBanner passed in the launching intent, together with a
 * button that copies a text to the clipboard and then opens WeChat or QQ. initData reads the
 * banner from the "code" extra and takes its URL; initView reads both to set the button text and
 * load the page, so initData has to have run first. Links inside the page stay in the WebView when
 * they are http or https, and any other scheme is handed to the system as a view intent. The copy
 * button's click picks the target app from the banner's type.
 */
package com.alrelio.english.paper.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.ClipboardManager;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alrelio.english.R;
import com.alrelio.english.bean.CodeBanner;
import com.alrelio.english.coupon.base.NewBaseActivity;
import com.alrelio.english.utils.EventUtils;
import com.alrelio.english.utils.JumpToOtherAppUtils;
import com.alrelio.english.utils.StatusBarUtils;
import com.alrelio.english.utils.Toast;

import java.util.HashMap;
import java.util.Map;

public class CompleteTaskActivity extends NewBaseActivity implements  DownloadListener {
    public static final String qq = "com.tencent.mobileqq";
    @BindView(R.id.wv_complete)
    WebView wvAnnouncement;
    @BindView(R.id.tv_down)
    TextView tvDown;
    /**
     * Copied from codeBanner in initData and loaded into the WebView at the end of initView.
     */
    private String h5Url;
    /**
     * Read from the "code" intent extra; supplies the button text, page URL, copy text and the
     * type that selects WeChat or QQ.
     */
    private CodeBanner codeBanner;


    @Override
    protected int getContentLayout() {
        return R.layout.activity_complete_task;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // codeBanner must already be non-null here, which means initData has run and the intent
        // carried a "code" extra.
        tvDown.setText(codeBanner.getBtnShowText());
        wvAnnouncement.setDownloadListener(this);
        // Mixed content mode is only available from API 21, hence the version check; with
        // NEVER_ALLOW an HTTPS page does not load HTTP subresources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            wvAnnouncement.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        wvAnnouncement.getSettings().setJavaScriptEnabled(true);//允许加载js
        wvAnnouncement.getSettings().setAppCacheEnabled(false);//禁止缓存
        wvAnnouncement.getSettings().setDomStorageEnabled(true);//启用DOM存储
        wvAnnouncement.getSettings().setUseWideViewPort(true); //将图片调整到适合webView的大小
        wvAnnouncement.getSettings().setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        wvAnnouncement.getSettings().setSupportZoom(true);//开启支持缩放
        wvAnnouncement.getSettings().setBuiltInZoomControls(true);//显示缩放按钮
        wvAnnouncement.getSettings().setDisplayZoomControls(false);//隐藏缩放工具
        wvAnnouncement.getSettings().setPluginState(WebSettings.PluginState.ON);
        wvAnnouncement.getSettings().setAllowFileAccess(false);//禁止file协议加载
        wvAnnouncement.getSettings().setAllowFileAccessFromFileURLs(false);//禁止通过file url加载的Javascript读取其他的本地文件
        wvAnnouncement.getSettings().setAllowUniversalAccessFromFileURLs(false);//禁止通过file url加载的Javascript读取所有的内容包括跨域的内容
        wvAnnouncement.getSettings().setSavePassword(false);//不保存密码
        // Detaches any Java objects exposed to page scripts under these three names, so the loaded
        // page cannot call them.
        wvAnnouncement.removeJavascriptInterface("searchBoxJavaBridge_");
        wvAnnouncement.removeJavascriptInterface("accessibility");
        wvAnnouncement.removeJavascriptInterface("accessibilityTraversal");

        // Keeps every http or https link inside this WebView and passes any other scheme to the
        // system.
        WebViewClient mWebViewClient = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A null URL returns false, leaving the WebView to handle the navigation itself.
                if (url == null)
                    return false;
                // The "http" prefix matches both http and https; the link is loaded here with an
                // empty header map, and returning true tells the WebView the navigation was
                // handled.
                if (url.startsWith("http")) {
                    Map<String, String> extraHeaders = new HashMap<>();
                    view.loadUrl(url, extraHeaders);
                    return true;
                } else {//自定义url
                    // Any other scheme, such as a custom app link, is sent as an ACTION_VIEW
                    // intent; if starting it throws, the exception is ignored and true is still
                    // returned, so the WebView never tries to load that URL.
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) {
                    }
                    return true;
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {

                // Any certificate error cancels the load instead of proceeding.
                handler.cancel();
            }
        };
        wvAnnouncement.setWebViewClient(mWebViewClient);
        Map<String, String> extraHeaders = new HashMap<>();
        wvAnnouncement.loadUrl(h5Url, extraHeaders);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        StatusBarUtils.transparencyBar(this);
        StatusBarUtils.StatusBarLightMode(this);
        getWindow().setBackgroundDrawable(null);
        // Set by InputCodeGetDataDialog when its how-to-get-code link is tapped.
        codeBanner = getIntent().getParcelableExtra("code");
        h5Url = codeBanner.getH5Url();

        // Records an analytics event each time this screen opens.
        EventUtils.onEvent(mContext, "document_method_click");
    }

    @Override
    protected void initEvent() {

    }

    @OnClick({R.id.iv_close, R.id.rl_down})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.rl_down:
                // Uses the android.text ClipboardManager; setText replaces the clipboard content
                // with the banner's copy text.
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setText(codeBanner.getCopyText());
                // Types 1 and 2 both go to WeChat and differ only in the toast wording; any other
                // value, 0 included, goes to QQ.
                if (codeBanner.getType() == 1) {
                    Toast.showToastCustomize(this, "已复制微信公众号：" + codeBanner.getCopyText() + "并跳转到微信");
                    // The jump is posted 1000 ms later on the main thread, so the toast is shown
                    // before the other app takes over.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            toWetChat();
                        }
                    }, 1000);
                } else if (codeBanner.getType() == 2) {
                    Toast.showToastCustomize(this, "已复制微信号：" + codeBanner.getCopyText() + "并跳转到微信");
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            toWetChat();
                        }
                    }, 1000);
                } else {
                    Toast.showToastCustomize(this, "已复制qq号：" + codeBanner.getCopyText() + "并跳转到qq");
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            toQQ();
                        }
                    }, 1000);
                }

                break;
        }
    }

    /**
     * Delegates to JumpToOtherAppUtils, which receives this activity as the launching context.
     */
    private void toQQ() {
        JumpToOtherAppUtils.toQQ(this);
    }

    private void toWetChat() {
        JumpToOtherAppUtils.toWeChat(this);
    }


    @Override

    public void onDownloadStart(String s, String s1, String s2, String s3, long l) {

    }
}
