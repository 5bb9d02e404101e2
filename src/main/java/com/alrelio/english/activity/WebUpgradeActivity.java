/*
 * Hosts one in-app web page whose address comes from the launching intent, and lets that page
 * trigger native actions. initData builds the final URL from the intent extra plus login,
 * membership and install parameters. initView sets up the WebView, checks each navigation against
 * the checkUrlWhite host list, and switches between the page and an error panel through showTips.
 * The page reaches native code through custom-scheme links caught in shouldOverrideUrlLoading, and
 * through the KaoBaVip bridge, whose calls run share, login, payment or app-jump helpers. The
 * isLoadError flag is shared by the error callback, the page-finished callback and the reconnect
 * button.
 */
package com.alrelio.english.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.ClipboardManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alrelio.english.R;
import com.alrelio.english.config.AppStateManager;
import com.alrelio.english.coupon.view.VipJsActivity;
import com.alrelio.english.model.ProfileModel;
import com.alrelio.english.utils.EventUtils;
import com.alrelio.english.utils.JumpToOtherAppUtils;
import com.alrelio.english.utils.StatusBarUtils;
import com.alrelio.english.utils.Toast;
import com.alrelio.english.utils.Utils;
import com.alrelio.english.view.TopBarView;
import com.kb.onlineparamlibrary.utils.OnlineParamUtil;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class WebUpgradeActivity extends AppCompatActivity implements DownloadListener {

    public static final String WECHAT = "com.tencent.mm";//微信包名
    public static final String qq = "com.tencent.mobileqq";//qq包名

    private WebView wvAnnouncement;
    private String h5Url;
    private RelativeLayout llH5;
    /**
     * Set when a main-frame request fails and read in onPageFinished to pick the failure panel.
     * Only the reconnect button clears it, so after one failure every later finished page shows
     * the failure panel until the user retries.
     */
    private boolean isLoadError = false;
    RelativeLayout rlLoadError;
    TextView tvMessage;
    TextView tvTips;
    TextView tvReconnect;
    private TopBarView topBarView;
    /**
     * True only between an onPause that reached the WebView and the next onResume, so the WebView
     * is resumed only after it was paused here.
     */
    private boolean isOnPause;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(null);
        setContentView(R.layout.activity_web_upgrade);
        StatusBarUtils.transparencyBar(this);
        StatusBarUtils.StatusBarLightMode(this);
        initData();
        initView();
    }

    private void initData() {
        h5Url = getIntent().getStringExtra("h5Url");
        if (!h5Url.contains("?")) {
            h5Url += "?";
        }
        if (AppStateManager.getInstance().getLoginStatus().isStatus()) {
            String isVipStr = "N";
            if (AppStateManager.getInstance().isVip()) {
                isVipStr = "Y";
            }

            // Logged-in users get uuid, phone, username, grade and isVip appended directly after
            // the existing text. grade is filled from the login user's status field, and isVip is
            // Y or N from the membership check above.
            h5Url += "uuid=" + AppStateManager.getInstance().getLoginStatus().getLoginUser().getUserId() + "&phone=" + AppStateManager.getInstance().getPhone() +
                    "&username=" + AppStateManager.getInstance().getLoginStatus().getLoginUser().getNickName() + "&grade=" + AppStateManager.getInstance().getLoginStatus().getLoginUser().getStatus() + "&isVip=" + isVipStr;
        }
        // d is 1 when one particular package is installed on the device and 0 otherwise. ad and vn
        // follow in both branches, so every final URL ends with the version name.
        if (Utils.checkAPPIsInstall(this, "com.kaoba.testpaper")){
            h5Url+="&d=1&ad=40&vn="+Utils.getVersionName(this);
        }else {
            h5Url+="&d=0&ad=40&vn="+Utils.getVersionName(this);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initView() {
        llH5 = findViewById(R.id.ll_h5);
        rlLoadError = findViewById(R.id.rl_load_error);
        tvMessage = findViewById(R.id.tv_message);
        tvTips = findViewById(R.id.tv_tips);
        tvReconnect = findViewById(R.id.tv_reconnect);
        topBarView = findViewById(R.id.topBarView);
        wvAnnouncement = findViewById(R.id.wv_announcement);
        wvAnnouncement.setDownloadListener(this);
        // On API 21 and later mixed content is blocked, so an https page cannot load http
        // subresources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            wvAnnouncement.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        wvAnnouncement.getSettings().setJavaScriptEnabled(true);
        wvAnnouncement.getSettings().setAppCacheEnabled(false);
        wvAnnouncement.getSettings().setDomStorageEnabled(true);
        wvAnnouncement.getSettings().setUseWideViewPort(true);
        wvAnnouncement.getSettings().setLoadWithOverviewMode(true);
        wvAnnouncement.getSettings().setSupportZoom(true);
        wvAnnouncement.getSettings().setBuiltInZoomControls(true);
        wvAnnouncement.getSettings().setDisplayZoomControls(false);
        wvAnnouncement.getSettings().setPluginState(WebSettings.PluginState.ON);
        // Exposes the bridge object to page scripts under the global name KaoBaVip. Every
        // @JavascriptInterface method of that class becomes callable from any page loaded in this
        // view, including pages reached by navigation.
        wvAnnouncement.addJavascriptInterface(new JavaScriptInterface(), "KaoBaVip");
        wvAnnouncement.getSettings().setAllowFileAccess(false);
        wvAnnouncement.getSettings().setAllowFileAccessFromFileURLs(false);
        wvAnnouncement.getSettings().setAllowUniversalAccessFromFileURLs(false);
        wvAnnouncement.getSettings().setSavePassword(false);
        // These three bridge names can be injected by older system WebViews. Removing them leaves
        // them unreachable from page scripts, alongside the file-access settings turned off above.
        wvAnnouncement.removeJavascriptInterface("searchBoxJavaBridge_");
        wvAnnouncement.removeJavascriptInterface("accessibility");
        wvAnnouncement.removeJavascriptInterface("accessibilityTraversal");
        WebViewClient webViewClient = new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url == null) {
                    return false;
                }
                Uri uri = Uri.parse(url);
                if (uri.getScheme().equals("xiangqiaction")) {
                    //说明是web触发操作了
                    if (uri.getAuthority().startsWith("qq")) {
                        String[] params = uri.getAuthority().split("@");
                        if (params.length == 2) {
                            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                            cm.setText(params[1]);
                            Toast.showToastCustomize(WebUpgradeActivity.this, "已复制qq：" + params[1] + "并跳转到qq");
                        }
                        // The jump is posted to run 500 ms later on the main thread, so the toast
                        // appears before the other app takes the foreground.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                tQQ();
                            }
                        }, 500);
                    } else if (uri.getAuthority().startsWith("wechat")) {
                        String[] params = uri.getAuthority().split("@");
                        if (params.length == 2) {
                            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                            cm.setText(params[1]);
                            Toast.showToastCustomize(WebUpgradeActivity.this, "已复制微信：" + params[1] + "并跳转到微信");
                        }
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                toWetChat();
                            }
                        }, 500);
                    }
                    // Every URL with the command scheme is consumed here, including authorities
                    // that match neither prefix.
                    return true;
                }

                if (checkUrlWhite(url)) {
                    if (url.startsWith("http")) {
                        //应用内打开网页
                        Map extraHeaders = new HashMap();
                        view.loadUrl(url, extraHeaders);
                    } else {
                        // Listed URLs with a non-http scheme go to whichever app handles
                        // ACTION_VIEW. Any exception, such as no matching activity, is swallowed,
                        // and the navigation still counts as handled.
                        try {
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            Uri content_url = Uri.parse(url);
                            intent.setData(content_url);
                            startActivity(intent);
                        } catch (Exception e) {
                        }
                    }
                    return true;
                } else {
                    // A host outside the list is never loaded. The user only sees a toast and
                    // stays on the current page.
                    Toast.show(WebUpgradeActivity.this, "该页面不属于本公司页面，请前往浏览器打开");
                    return true;
                }
            }

            @TargetApi(android.os.Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Error details are sent as an analytics event only on API 23 and later, where
                // WebResourceError provides a description and a code.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    EventUtils.onEvent(WebUpgradeActivity.this, "question_webview_error_report", "4.广告位:" + "WebResourceError：des" + error.getDescription() + "WebResourceError：code" + error.getErrorCode());
                }
                // Only main-frame failures set isLoadError, so a failing image or script leaves
                // the page visible. On API 23 and later the older four-argument error callback is
                // also called with the same code, description and URL.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && request.isForMainFrame()) {
                    isLoadError = true;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        //正在加载的是主Frame
                        onReceivedError(view, error.getErrorCode(), error.getDescription().toString(), request.getUrl().toString());
                    }
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The host is checked again as each page starts, so a page outside the list is
                // replaced by the DNS panel as soon as it begins loading.
                if (!checkUrlWhite(url)) {
                    showTips(true, 1);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // A failed main frame gives the network-failure panel. Otherwise a final URL
                // outside the list gives the DNS panel, and a listed one shows the WebView again.
                if (isLoadError) {
                    Toast.show(WebUpgradeActivity.this, "页面加载失败，请检查网络！");
                    showTips(true, 0);
                } else {
                    isLoadError = false;
                    if (!checkUrlWhite(url)) {
                        showTips(true, 1);
                    } else {
                        showTips(false, 0);
                    }
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the request instead of continuing, so pages with
                // certificate problems are not shown.
                handler.cancel();
            }
        };
        wvAnnouncement.setWebViewClient(webViewClient);

        wvAnnouncement.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // A null or empty title falls back to the welcome text. The top bar becomes
                // visible only once the first title callback arrives.
                if (title != null && !title.equals("")) {
                    topBarView.setTitle(title);
                } else {
                    topBarView.setTitle("欢迎");
                }
                topBarView.setVisibility(View.VISIBLE);
            }
        });
        Map extraHeaders = new HashMap();
        // The first load happens only when h5Url's host is listed. Otherwise the WebView stays
        // empty and the DNS panel is shown.
        if (checkUrlWhite(h5Url)) {
            wvAnnouncement.loadUrl(h5Url, extraHeaders);
        } else {
            showTips(true, 1);
        }

        topBarView.setOnCloseClickListener(new TopBarView.onCloseClickListener() {
            @Override
            public void click() {
                // Compares the current history entry's original URL with h5Url and with h5Url +
                // "/index". On the start page the close button steps back if history allows. On
                // any other page, or with no history, the activity finishes.
                String curUrl = "";
                if (wvAnnouncement.copyBackForwardList().getCurrentItem() != null) {
                    curUrl = wvAnnouncement.copyBackForwardList().getCurrentItem().getOriginalUrl();
                }
                if (h5Url.equals(curUrl) || (h5Url + "/index").equals(curUrl)) {
                    if (wvAnnouncement.canGoBack()) {
                        wvAnnouncement.goBack();
                    } else {
                        finish();
                    }
                } else {
                    finish();
                }
            }
        });
        tvReconnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reconnect clears the failure flag before reloading, so the next onPageFinished
                // can show the page. It reloads h5Url itself, not the current page, and checks the
                // host again first.
                if (isLoadError) {
                    isLoadError = false;
                }
                if (checkUrlWhite(h5Url)) {
                    if (isLoadError) {
                        isLoadError = false;
                    }
                    wvAnnouncement.loadUrl(h5Url, extraHeaders);
                } else {
                    showTips(true, 1);
                }

            }
        });
    }

    /**
     * Returns true when the online parameter web_white_url is exactly "off", or when the URL's
     * host matches an entry. Entries are separated by '@' and compared after trimming and
     * lower-casing. A host matches an entry exactly or as a subdomain: with entry "site.example",
     * "m.site.example" passes but "badsite.example" fails, because a dot must come before the
     * entry. Null URLs, URLs without a host and empty entries never match.
     */
    private Boolean checkUrlWhite(String url) {
        String white = OnlineParamUtil.getString("web_white_url", "learnsite.example@partnersite.example");
        if (!"off".equals(white)) {
            boolean isShow = false;
            String host = url == null ? null : Uri.parse(url).getHost();
            if (host != null) {
                host = host.toLowerCase(Locale.ROOT);
                for (String whiteWeb : white.split("@")) {
                    String domain = whiteWeb.trim().toLowerCase(Locale.ROOT);
                    if (!domain.isEmpty() && (host.equals(domain) || host.endsWith("." + domain))) {
                        isShow = true;
                        break;
                    }
                }
            }
            if (!isShow) {
                return false;
            }
        }
        return true;
    }

    /**
     * When isShow is false, the panel is hidden and the WebView shown, whatever the type. Type 0
     * sets network-failure text and type 1 sets DNS-interception text. Any other type shows the
     * panel with the text it last held.
     */
    private void showTips(boolean isShow, int type) {
        if (isShow) {
            rlLoadError.setVisibility(View.VISIBLE);
            wvAnnouncement.setVisibility(View.GONE);
            if (type == 0) {
                tvMessage.setText("联网失败");
                tvTips.setText("请检查网络链接或点击重试");
            } else if (type == 1) {
                tvMessage.setText("监测到DNS遭拦截，请切换网络后使用");
                tvTips.setText("请切换网络并检查路由器安全问题");
            }
        } else {
            rlLoadError.setVisibility(View.GONE);
            wvAnnouncement.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only module "1" is handled. A logged-in all-subject member just gets a toast, a logged-out
     * user is sent to login, and anyone else opens the VIP screen with chooseState 0. Every other
     * module shows the toast text passed in by the page.
     */
    private void toActivity(String module, String showPopup, String toast) {
        switch (module) {
            case "1"://支付页面
                if (AppStateManager.getInstance().getLoginStatus().isStatus() && AppStateManager.getInstance().isSuperVip()) {
                    Toast.show(WebUpgradeActivity.this, "您已是全科会员");
                } else {
                    if (!AppStateManager.getInstance().getLoginStatus().isStatus()) {
                        ProfileModel.getInstance().toLogin(this);
                    } else {
                        Intent intent = new Intent(this, VipJsActivity.class);
                        intent.putExtra("chooseState", 0);
                        startActivity(intent);
                    }
                }
                break;
            default://不接收
                Toast.showToastCustomize(this, toast);
                break;
        }
    }

    /**
     * Requires the user agreement, then maps type "1", "2" and "3" to WeChat friends, WeChat
     * moments and QQ, each after an install check. Any other type keeps the WeChat default without
     * an install check. A missing app only cancels the share, and a logged-out user is sent to
     * login even when the app check failed.
     */
    private void toShare(String title, String desc, String url, String type) {
        if (AppStateManager.getInstance().isAgreeAgreement()) {
            SHARE_MEDIA shareMedia = SHARE_MEDIA.WEIXIN;
            boolean isToShare = true;
            switch (type) {
                case "1": //微信好友
                    if (Utils.checkAPPIsInstall(this, "com.tencent.mm")) {
                        shareMedia = SHARE_MEDIA.WEIXIN;
                    } else {
                        Toast.show(this, "请检查您是否已安装微信");
                        isToShare = false;
                    }
                    break;
                case "2": //微信朋友圈
                    if (Utils.checkAPPIsInstall(this, "com.tencent.mm")) {
                        shareMedia = SHARE_MEDIA.WEIXIN_CIRCLE;
                    } else {
                        Toast.show(this, "请检查您是否已安装微信");
                        isToShare = false;
                    }
                    break;
                case "3": //qq
                    if (Utils.checkAPPIsInstall(this, "com.tencent.mobileqq")) {
                        shareMedia = SHARE_MEDIA.QQ;
                    } else {
                        Toast.show(this, "请检查您是否已安装qq");
                        isToShare = false;
                    }
                    break;
            }
            if (AppStateManager.getInstance().getLoginStatus().isStatus()) {
                if (isToShare) {
                    UMWeb web = new UMWeb(url);
                    web.setTitle(title);
                    web.setDescription(desc);
                    web.setThumb(new UMImage(this, R.drawable.share_icon));  //缩略图
                    // The share panel lists only the chosen platform, and results go to
                    // shareListener.
                    new ShareAction(this).withText("初中英语")
                            .setDisplayList(shareMedia)
                            .withMedia(web)
                            .setCallback(shareListener).open();
                }
            } else {
                ProfileModel.getInstance().toLogin(this);
            }

        } else {
            Toast.showToastCustomize(WebUpgradeActivity.this, "您尚未同意用户协议");
        }
    }

    //跳转商店
    public void toStore(String packageName) {
        // Opens the package when it is installed; otherwise passes the package name to the
        // download helper.
        if (Utils.checkAPPIsInstall(this, packageName)) {
            JumpToOtherAppUtils.toOtherApp(this, packageName);
        } else {
            Utils.goDownload(this, packageName);
        }
    }

    //跳转qq
    private void tQQ() {
        JumpToOtherAppUtils.toQQ(this);
    }

    //跳转qq并复制信息
    private void toQWithParam(String param) {
        JumpToOtherAppUtils.toQQWithText(this, param);
    }

    //跳转微信并复制信息
    private void toWetChatWithParam(String param) {
        JumpToOtherAppUtils.toWeChatWithText(this, param);
    }

    //直接跳转打开系统浏览器
    private void toBrowserUrl(String url) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        startActivity(intent);
    }

    //跳转小程序
    private void toMiniProgram(String originId, String url) {
        // Launches the mini program only when WeChat is installed. req.path may include query
        // parameters for the target page.
        if (Utils.checkAPPIsInstall(this, "com.tencent.mm")) {
            IWXAPI miniapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = originId; // 小程序原始id
            req.path = url;            //拉起小程序页面的可带参路径，不填默认拉起小程序首页
            miniapi.sendReq(req);
        } else {
            Toast.show(this, "请检查您是否已安装微信");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled here only when the WebView has history. On the start page it steps back,
        // on any other page it finishes the activity, and in both cases the key is consumed.
        // Without history, the default Back handling runs.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && wvAnnouncement.canGoBack()) {
            String curUrl = "";
            if (wvAnnouncement.copyBackForwardList().getCurrentItem() != null) {
                curUrl = wvAnnouncement.copyBackForwardList().getCurrentItem().getOriginalUrl();
            }
            if (h5Url.equals(curUrl) || (h5Url + "/index").equals(curUrl)) {
                wvAnnouncement.goBack();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            if (wvAnnouncement != null) {
                wvAnnouncement.onPause();
                isOnPause = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            if (isOnPause) {
                if (wvAnnouncement != null) {
                    wvAnnouncement.onResume();
                }
                isOnPause = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Clears cache and history, removes the container's children, and destroys the WebView.
        // The field is then set to null, so the null checks in the lifecycle methods skip the
        // destroyed view.
        if (wvAnnouncement != null) {
            wvAnnouncement.clearCache(true);
            wvAnnouncement.clearHistory();
            llH5.removeAllViews();
            wvAnnouncement.setVisibility(View.GONE);
            wvAnnouncement.removeAllViews();
            wvAnnouncement.destroy();
            wvAnnouncement = null;
        }
        isOnPause = false;
        super.onDestroy();
    }


    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // Downloads are not handled in the app. The URL goes to whichever app resolves
        // ACTION_VIEW.
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

    /**
     * Page-script calls arrive on a WebView background thread, not the main thread. Each method
     * therefore posts its work with runOnUiThread before starting activities or showing toasts,
     * except toBrowser, which calls its helper directly on the calling thread.
     */
    class JavaScriptInterface {

        @JavascriptInterface
        public void toSpecifiedPage(String module, String showPopup, String toast) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    toActivity(module, showPopup, toast);
                }
            });
        }

        @JavascriptInterface
        public void share(String title, String desc, String url, String type) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    toShare(title, desc, url, type);
                }
            });
        }

        @JavascriptInterface
        public void toWeChat() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    toWetChat();
                }
            });
        }

        @JavascriptInterface
        public void toQQ() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    tQQ();
                }
            });
        }

        @JavascriptInterface
        public void toQQWithParam(String param) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    toQWithParam(param);
                }
            });
        }

        @JavascriptInterface
        public void toWeChatWithParam(String param) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    toWetChatWithParam(param);
                }
            });
        }

        @JavascriptInterface
        public void toBrowser(String url) {
            toBrowserUrl(url);
        }

        @JavascriptInterface
        public void toApplet(String originId, String url) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    toMiniProgram(originId, url);
                }
            });
        }

        @JavascriptInterface
        public void toAppStroe(String packageName) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    toStore(packageName);
                }
            });
        }

    }

    //跳转微信
    private void toWetChat() {
        JumpToOtherAppUtils.toWeChat(this);
    }

    /**
     * Receives share SDK callbacks. Success and cancel show toasts, start is only logged, and
     * errors produce no feedback.
     */
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param share_media 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            Log.e("start","1");
        }

        /**
         * @descrption 分享成功的回调
         * @param share_media 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA share_media) {
            Toast.show(WebUpgradeActivity.this, "分享成功");
        }

        /**
         * @descrption 分享失败的回调
         * @param share_media 平台类型
         * @param throwable 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        }

        /**
         * @descrption 分享取消的回调
         * @param share_media 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Toast.show(WebUpgradeActivity.this, "您取消了分享");
        }
    };

}
