/*
 * Shows a partner web page in a WebView and lets the page call back into native code through a
 * JavaScript bridge. initView sets mActivity, shows the loading dialog, configures the WebView and
 * loads the page; the dialog closes when progress reaches 100 or when the activity is destroyed.
 * The bridge methods for QQ, email and WeChat copy a contact value to the clipboard, then show a
 * ToOtherAppTipsDialog whose right button opens QQ, WeChat or an email chooser. toMiniProgram
 * sends a WeChat mini program launch request, and exitPage closes the screen.
 */
package com.alrelio.english.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alrelio.english.R;
import com.alrelio.english.base.BaseActivity;
import com.alrelio.english.databinding.ActivityBusinessBinding;
import com.alrelio.english.utils.Toast;
import com.alrelio.english.view.LoadingDialog;
import com.alrelio.english.view.ToOtherAppTipsDialog;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class BusinessActivity extends BaseActivity<ActivityBusinessBinding> {


    /**
     * Assigned in initView before showDialog runs, because showDialog and the contact helpers
     * build dialogs and get system services from it.
     */
    private Activity mActivity;
    /**
     * Builds the dialog on the first call only and reuses that instance on later calls.
     */
    private void showDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(mActivity);
        }
        loadingDialog.show();
    }

    private LoadingDialog loadingDialog;
    /**
     * Does nothing if showDialog never ran, so onDestroy can call it without a check.
     */
    private void cancelDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setImmersionBar(this);
        mActivity = this;
        // Shown before the page starts loading so it covers the WebView until onProgressChanged
        // reports 100.
        showDialog();
        WebSettings webSettings = getBinding().wbBusiness.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAppCacheEnabled(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        getBinding().wbBusiness.setHorizontalScrollBarEnabled(false);
        getBinding().wbBusiness.setVerticalScrollBarEnabled(false);
        getBinding().wbBusiness.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        getBinding().wbBusiness.getSettings().setLoadWithOverviewMode(true);
        // The page reaches the JavaScriptInterface methods through the global name XProfessionAPI,
        // for example XProfessionAPI.toWechat().
        getBinding().wbBusiness.addJavascriptInterface(new JavaScriptInterface(), "XProfessionAPI");
        getBinding().wbBusiness.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Only the value 100 closes the dialog; if the page never reaches full progress,
                // the dialog stays up until onDestroy.
                if (newProgress == 100) {
                    cancelDialog();
                }
            }
        });

        WebViewClient client = new WebViewClient(){
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling stops the request on any certificate error instead of continuing the
                // load.
                handler.cancel();
            }
        };

        getBinding().wbBusiness.setWebViewClient(client);

        loadUrl();
    }

    private void loadUrl() {
        // The contact values go to the page as the query parameters e, qq and wx.
        StringBuilder stringBuilder = new StringBuilder("https://business.example/Business/K12/index.html")
                .append("?")
                .append("e=").append("partner@business.example")
                .append("&qq=").append("")
                .append("&wx=").append("partner_wechat_id");
        getBinding().wbBusiness.loadUrl(stringBuilder.toString());
    }

    /**
     * WebView runs bridge methods on its own background thread, so toQQ, toEmail and toWechat post
     * their work to the UI thread before building dialogs; toMiniProgram and exitPage run directly
     * on the calling thread.
     */
    class JavaScriptInterface {
        @JavascriptInterface
        public void toQQ() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    toQQWithParam();
                }
            });

        }

        @JavascriptInterface
        public void toEmail() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    toE_Mail();
                }
            });

        }

        @JavascriptInterface
        public void toMiniProgram(String type, String path) {
            toMini(type, path);

        }

        @JavascriptInterface
        public void toWechat() {//跳微信
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    toWechatWithParam();
                }
            });
        }
        @JavascriptInterface
        public void exitPage() {
            finish();
        }
    }


    /**
     * A new IWXAPI is created on each call with the app id; type becomes the mini program's user
     * name, path the page inside it, and the request always targets the release build.
     */
    private void toMini(String type, String path) {
        IWXAPI api = WXAPIFactory.createWXAPI(mActivity, "YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = type; // 填小程序原始id
        req.path = path;
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        api.sendReq(req);
    }


    /**
     * Two catch blocks split the failures: the outer one covers the clipboard and dialog setup,
     * and the inner one covers the launch after the user confirms. If WeChat is missing,
     * getLaunchIntentForPackage returns null, intentWx.getComponent() throws, and the inner toast
     * is shown.
     */
    private void toWechatWithParam() {
        try {
            //文本内容
            String text = "partner_wechat_id";
            ClipboardManager cb = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
            //创建剪贴数据集，包含1个ClipData对象
            ClipData clipData = ClipData.newPlainText("Text", text);
            //传递clipData对象
            cb.setPrimaryClip(clipData);
            PackageManager packageManager = mActivity.getPackageManager();
            if (packageManager != null) {
                // The dialog receives the WeChat package name; the launch only happens from its
                // right button.
                ToOtherAppTipsDialog tips = new ToOtherAppTipsDialog(mActivity, "com.tencent.mm", 2);
                tips.setClick(new ToOtherAppTipsDialog.IOnClick() {
                    @Override
                    public void leftClick() {

                    }

                    @Override
                    public void rightCLick() {
                        try {
                            Intent intentWx = packageManager.getLaunchIntentForPackage("com.tencent.mm");// 根据包名获取Intent
                            // A fresh MAIN/LAUNCHER intent is built that borrows only the
                            // component of the app's launch intent; FLAG_ACTIVITY_NEW_TASK opens
                            // the target app in its own task.
                            Intent launchIntent = new Intent(Intent.ACTION_MAIN);//新建Intent
                            launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);//设置启动条件
                            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//开启新的任务
                            launchIntent.setComponent(intentWx.getComponent());//设置该Intent要启动应用的主Activity名
                            Toast.show(mActivity, "已复制并跳转到微信");
                            mActivity.startActivity(launchIntent);//启动
                        } catch (Exception e) {
                            Toast.show(mActivity, "请检查您是否已安装微信");
                        }
                    }
                }).show();
            }
        } catch (Exception e) {
            Toast.show(mActivity, "请检查您有没有安装微信");
        }
    }



    /**
     * Follows the same clipboard, confirm-dialog and launch steps as toWechatWithParam, but
     * targets the QQ package and copies the text literal declared here.
     */
    private void toQQWithParam() {
        try {
            //文本内容
            String text = "";
            ClipboardManager cb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            //创建剪贴数据集，包含1个ClipData对象
            ClipData clipData = ClipData.newPlainText("Text", text);
            //传递clipData对象
            cb.setPrimaryClip(clipData);
            PackageManager packageManager = mActivity.getPackageManager();
            if (packageManager != null) {
                ToOtherAppTipsDialog tips = new ToOtherAppTipsDialog(mActivity, "com.tencent.mobileqq", 2);
                tips.setClick(new ToOtherAppTipsDialog.IOnClick() {
                    @Override
                    public void leftClick() {

                    }

                    @Override
                    public void rightCLick() {
                        try {
                            Intent intentWx = packageManager.getLaunchIntentForPackage("com.tencent.mobileqq");// 根据包名获取Intent
                            Intent launchIntent = new Intent(Intent.ACTION_MAIN);//新建Intent
                            launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);//设置启动条件
                            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//开启新的任务
                            launchIntent.setComponent(intentWx.getComponent());//设置该Intent要启动应用的主Activity名
                            Toast.show(mActivity, "已复制并跳转到QQ");
                            mActivity.startActivity(launchIntent);//启动
                        } catch (Exception e) {
                            Toast.show(mActivity, "请检查您是否已安装qq");
                        }
                    }
                }).show();
            }
        } catch (Exception e) {
            Toast.show(mActivity, "请检查您有没有安装qq");
        }
    }


    /**
     * Unlike the QQ and WeChat paths, this copies the address and shows the toast at once, before
     * the dialog appears. The right button opens a chooser for an ACTION_SENDTO mailto intent, and
     * the catch turns any exception from startActivity into a toast.
     */
    private void toE_Mail() {
        ClipboardManager cb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        cb.setText("partner@business.example");
        Toast.show(mActivity, "已复制邮箱号");
        ToOtherAppTipsDialog tips = new ToOtherAppTipsDialog(mActivity, "E_MAIL", 2);
        tips.setClick(new ToOtherAppTipsDialog.IOnClick() {
            @Override
            public void leftClick() {

            }

            @Override
            public void rightCLick() {
                try {
                    Uri uri = Uri.parse("mailto:partner@business.example");
                    Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
                    startActivity(Intent.createChooser(intent, "选择邮箱应用"));
                } catch (Exception e) {
                    Toast.show(BusinessActivity.this, "未找到邮箱应用");
                }

            }
        }).show();
    }

    @Override
    protected void onDestroy() {
        // Dismisses the loading dialog before the activity goes away, so it is not left attached
        // to a destroyed window.
        cancelDialog();
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_business;
    }
}
