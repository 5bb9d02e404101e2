/*
 * Runs a membership purchase page in a WebView and connects it to native payment, sharing and
 * app-launch code. Coupon lists arrive through EventBus, are sorted and split into a single coupon
 * and an all-subject coupon. parseUrl then builds the page URL from login, price, coupon and
 * device state, and loads it only when its host passes the whitelist. The page calls back through
 * JavaScriptInterface to start a PaymentTask payment, or to poll a QR-code order every three
 * seconds with queryOrder. Payment results return in onActivityResult; a result other than success
 * goes through checkOrder and onChecked, which ask the server about the order before deciding what
 * to show.
 */
package com.alrelio.english.coupon.view;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.alrelio.english.R;
import com.alrelio.english.base.BaseActivity;
import com.alrelio.english.bean.LocalUser;
import com.alrelio.english.config.AppStateManager;
import com.alrelio.english.coupon.bean.CardPrice;
import com.alrelio.english.coupon.bean.LogLoginOut;
import com.alrelio.english.coupon.bean.NativeCoupon;
import com.alrelio.english.coupon.bean.msg.CouponRefreshEvent;
import com.alrelio.english.coupon.bean.msg.CouponSingleVipEvent;
import com.alrelio.english.coupon.bean.msg.CouponVipFragmentEvent;
import com.alrelio.english.coupon.bean.msg.MainBuyVipSuccessEvent;
import com.alrelio.english.coupon.bean.msg.StartGetCouponEvent;
import com.alrelio.english.coupon.bean.msg.UploadPriceEvent;
import com.alrelio.english.coupon.bean.msg.VipPriceEvent;
import com.alrelio.english.coupon.utils.CouponUtils;
import com.alrelio.english.coupon.utils.NewDateUtils;
import com.alrelio.english.databinding.ActivityVipJsBinding;
import com.alrelio.english.handler.BuyVipEvent;
import com.alrelio.english.handler.LoadingDismissEvent;
import com.alrelio.english.handler.LoginStateEvent;
import com.alrelio.english.handler.PayEvent;
import com.alrelio.english.model.ProfileModel;
import com.alrelio.english.model.UserModel;
import com.alrelio.english.model.db.UserDBManager;
import com.alrelio.english.payment.PaymentRequest;
import com.alrelio.english.payment.PaymentTask;
import com.alrelio.english.qrpay.qrdialog.QrPaySuccessDialog;
import com.alrelio.english.utils.EventUtils;
import com.alrelio.english.utils.JumpToOtherAppUtils;
import com.alrelio.english.utils.Toast;
import com.alrelio.english.utils.Utils;
import com.alrelio.english.video.utils.StringUtil;
import com.alrelio.english.view.LoadingDialog;
import com.alrelio.greendao.gen.NativeCouponDao;
import com.garneno.brushquestionhelper.helper.UserRecordCallHelper;
import com.garneno.brushquestionhelper.model.progress.CurrentStudyPart;
import com.kb.onlineparamlibrary.utils.OnlineParamUtil;
import com.mylhyl.circledialog.CircleDialog;
import com.pingplusplus.android.Pingpp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class VipJsActivity extends BaseActivity<ActivityVipJsBinding> implements UserModel.OnCheckedListener, EasyPermissions.PermissionCallbacks {
    /**
     * Request code matched in onPermissionsGranted and onPermissionsDenied; both paths send a
     * logged-out user to login.
     */
    private static final int RC_WRITE_STORAGE = 3;
    /**
     * Set by getCouponData only for a non-VIP user with at least two coupons; resetCoupon does
     * nothing with it while it is null.
     */
    private NativeCoupon nativeCouponSingle;
    /**
     * Created when the activity is constructed, so queryOrder and its delayed reposts run on that
     * thread's looper; onDestroy and cancelQueryQrPayResult remove pending runs.
     */
    private Handler queryHandler = new Handler();
    //轮询二维码支付结果
    private Runnable queryOrder = new Runnable() {
        @Override
        public void run() {
            // Asks the server to activate orderNumber. Code 0 means the order is paid; any other
            // code reposts this runnable after 3000 ms unless the activity is finishing, so
            // polling goes on until payment, cancellation or destroy.
            UserModel.getInstance().active(orderNumber, code -> {
                Log.e("查询支付结果", "订单号：" + orderNumber + "返回code：" + code);
                if (code == 0) {
                    // Builds a message with what set to 1 and calls handleMessage directly, not
                    // through the message queue.
                    Message message = new Message();
                    message.what = 1;
                    queryHandler.handleMessage(message);
                    // Clears both stored pending QR order numbers once this order is paid.
                    AppStateManager.getInstance().setQrCodeOrderVip("");
                    AppStateManager.getInstance().setQrCodeOrderSvip("");
                    new QrPaySuccessDialog(mActivity, vipTYpe).show(getBinding().wbVip);
                    // The amount paid is the list price minus the coupon discount, both from the
                    // last getFullPayMessage call. For example, "98" and "10" give "88.0", since
                    // String.valueOf on a float keeps one decimal.
                    String price = String.valueOf(Float.parseFloat(payPrice) - Float.parseFloat(couponPrice));
                    boolean isVip = AppStateManager.getInstance().isVip();
                    // Membership is read from AppStateManager at this point. A super VIP who is
                    // not a subject VIP is reported with type 2, one who is both with type 3, and
                    // any other user with type 1. The success event carries 2 for the super VIP
                    // case and 1 otherwise.
                    if (AppStateManager.getInstance().isSuperVip()) {
                        if (!isVip) {
                            EventBus.getDefault().post(new UploadPriceEvent(2, price));
                        } else {
                            EventBus.getDefault().post(new UploadPriceEvent(3, price));
                        }
                        EventBus.getDefault().post(new MainBuyVipSuccessEvent(2));
                    } else {
                        EventBus.getDefault().post(new UploadPriceEvent(1, price));
                        EventBus.getDefault().post(new MainBuyVipSuccessEvent(1));
                    }
                    // vipTYpe 4 is set for an svip order in getFullPayMessage, so only all-subject
                    // purchases post BuyVipEvent from here.
                    if (vipTYpe == 4) {
                        EventBus.getDefault().post(new BuyVipEvent());
                    }
                } else if (!ProfileModel.getInstance().activityFinish(VipJsActivity.this)) {
                    queryHandler.postDelayed(VipJsActivity.this.queryOrder, 3000L);
                }
                // Logged after every poll result, whether paid or not.
                EventUtils.onEvent(mActivity, "vip_result_code");
            });
        }
    };
    /**
     * These are static, so all instances share them: a click with the same button id less than
     * DIFF (2000 ms) after the last accepted click counts as a repeat.
     */
    private static long DIFF = 2 * 1000L;
    private static long lastClickTime;
    private static int lastButtonId = -1;
    /**
     * 2 for a subject (vip) order and 1 for an all-subject (svip) order. Set in getFullPayMessage
     * and used to choose the branch in onActivityResult and onChecked.
     */
    private int subIs;
    /**
     * Message for a non-success payment outcome, kept by checkOrder until onChecked decides
     * whether to show it.
     */
    private String currentMsg;
    /**
     * Entry tag from the start intent, compared with fixed strings to choose which analytics
     * events to log after a purchase.
     */
    private String source;
    private Activity mActivity;
    private LocalUser user;
    /**
     * Read from the chooseState extra (default 0) and sent to the page as pd.
     */
    private int chooseState;
    /**
     * Latest coupon list from EventBus, sorted by ascending type; getCouponData reads positions 0
     * and 1.
     */
    private List<NativeCoupon> mList = new ArrayList<>();
    /**
     * Final price after the discount, uploaded with the purchase info on success paths.
     */
    private String patPrice;
    /**
     * 3 for vip orders and 4 for svip orders; passed to QrPaySuccessDialog and tested in
     * queryOrder.
     */
    private int vipTYpe;
    /**
     * Order details from the page's JS calls. payPrice and couponPrice are set only by
     * getFullPayMessage, while orderNumber and payType are also overwritten by queryQrPayResult.
     */
    String payPrice, couponPrice, orderNumber, payType;
    /**
     * Coupon set by getCouponData or CouponSingleVipEvent. When an all-subject purchase succeeds,
     * the stored coupon with its number is marked status 1, and every other coupon not already at
     * 1 is marked 2.
     */
    private NativeCoupon nativeCouponAll;
    private String url;
    /**
     * Set by a main-frame load error or by loadH5Fail and read in onPageFinished to show the
     * network panel; the reconnect button clears it before reloading.
     */
    private boolean isLoadError = false;
    private LoadingDialog loadingDialog;

    /**
     * Puts only the source extra, so initData falls back to chooseState 0.
     */
    public static void startActivity(Context context, String source) {
        Intent intent = new Intent(context, VipJsActivity.class);
        intent.putExtra("source", source);
        context.startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(BuyVipEvent event) {

    }

    /**
     * Closes the loading dialog that getFullPayMessage opens for wx or alipay; onActivityResult
     * posts this event when a payment returns RESULT_OK.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(LoadingDismissEvent event) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Requests the coupon list again with the same argument 2 used in initView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(LoginStateEvent event) {
        CouponUtils.getNativeCouponList(mActivity, 2);
    }

    /**
     * Logout asks for coupons in the same way as a login change.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(LogLoginOut textEvent) {
        CouponUtils.getNativeCouponList(mActivity, 2);
    }

    /**
     * Passes the amount and type (1, 2 or 3) posted by queryOrder to the upload helper.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventTouched(UploadPriceEvent textEvent) {
        CouponUtils.uploadBuyVipInfo(textEvent.getPrice(), textEvent.getType());
    }

    /**
     * Replaces mList with the event's coupons sorted by ascending type, then picks coupons and
     * reloads the page; for example, types 2, 1 become 1, 2. The first-shown flag is set only
     * while still 0, and only after parseUrl has already sent that 0 as fs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventTouched(CouponVipFragmentEvent myEvent) {
        mList.clear();
        mList.addAll(myEvent.getList());
        // Compares types without subtraction. Collections.sort is stable, so coupons of equal type
        // keep their incoming order.
        Collections.sort(mList, new Comparator<NativeCoupon>() {
            @Override
            public int compare(NativeCoupon nativeCoupon, NativeCoupon t1) {
                if (nativeCoupon.getType() < t1.getType()) {
                    return -1;
                }
                if (nativeCoupon.getType() > t1.getType()) {
                    return 1;
                }
                return 0;
            }
        });
        getCouponData();
        parseUrl();
        if (AppStateManager.getInstance().getLoginShowVipH5() == 0) {
            AppStateManager.getInstance().setLoginShowVipH5();
        }
    }

    /**
     * Same replace, sort and reload as the fragment event, but leaves the first-shown flag alone.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventTouched(CouponRefreshEvent myEvent) {
        mList.clear();
        mList.addAll(myEvent.getList());
        Collections.sort(mList, new Comparator<NativeCoupon>() {
            @Override
            public int compare(NativeCoupon nativeCoupon, NativeCoupon t1) {
                if (nativeCoupon.getType() < t1.getType()) {
                    return -1;
                }
                if (nativeCoupon.getType() > t1.getType()) {
                    return 1;
                }
                return 0;
            }
        });
        getCouponData();
        parseUrl();
    }

    /**
     * A single coupon becomes both nativeCouponAll and the only list entry. getCouponData keeps it
     * for a VIP; for a non-VIP, fewer than two entries leave nativeCouponSingle unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventTouched(CouponSingleVipEvent myEvent) {
        nativeCouponAll = myEvent.getNativeCoupon();
        mList.clear();
        mList.add(nativeCouponAll);
        getCouponData();
        parseUrl();
    }

    /**
     * Type 1, a subject purchase, reissues coupons through resetCoupon. Any other type rewrites
     * stored coupon statuses in one transaction. With coupons A, B and C, nativeCouponAll numbered
     * B and A already at 1: A stays 1, B becomes 1 and C becomes 2.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventTouched(MainBuyVipSuccessEvent myEvent) {
        if (myEvent.getType() == 1) {
            resetCoupon();
        } else {
            NativeCouponDao nativeCouponDao = UserDBManager.getDaoSession(mActivity).getNativeCouponDao();
            List<NativeCoupon> list = nativeCouponDao.queryBuilder().list();
            // Skips the write when no coupons are stored.
            if (list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    NativeCoupon nativeCouponT = list.get(i);
                    if (nativeCouponT.getStatus() != 1) {
                        if (nativeCouponT.getNumber().equals(nativeCouponAll.getNumber())) {
                            nativeCouponT.setStatus(1);
                        } else {
                            nativeCouponT.setStatus(2);
                        }
                    }
                }
                nativeCouponDao.insertOrReplaceInTx(list);
            }
        }
    }

    /**
     * Fetches coupons 200 ms later through a Handler made on the main thread, where this
     * subscriber runs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(StartGetCouponEvent event) {
        //延时加载优惠券
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                CouponUtils.getNativeCouponList(mActivity, 2);
            }
        }, 200);
    }

    /**
     * Sets mActivity and subscribes to EventBus before super.onCreate runs, so both are ready for
     * any setup the base class starts.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        mActivity = this;
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Removes pending queryOrder runs so polling stops after destroy, then leaves EventBus.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        queryHandler.removeCallbacks(queryOrder);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Shows the loading overlay, wires clicks, sets up the WebView, reads intent and login data
     * and sets the gift banner, then requests coupons. parseUrl is reached from the coupon event
     * handlers, not from here.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        showLoading(true);

        initEvent();
        initWebView();
        initData();
        initUserVipInfo();
        CouponUtils.getNativeCouponList(mActivity, 2);
    }

    /**
     * The gift banner leads to login and the close icon finishes. Reconnect clears isLoadError
     * before parseUrl reloads; if the flag stayed set, onPageFinished would show the error panel
     * again.
     */
    private void initEvent() {
        getBinding().llGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProfileModel.getInstance().toLogin(mActivity);
            }
        });
        getBinding().vipCloseIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        getBinding().tvReconnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isLoadError = false;
                parseUrl();
            }
        });
    }

    /**
     * user is null when logged out; choosePayMethod fetches it again if the user has logged in
     * since.
     */
    private void initData() {
        user = AppStateManager.getInstance().getLoginStatus().getLoginUser();
        source = getIntent().getStringExtra("source");
        chooseState = getIntent().getIntExtra("chooseState", 0);
    }

    /**
     * The gift banner shows only while the user is logged out.
     */
    private void initUserVipInfo() {
        if (!AppStateManager.getInstance().getLoginStatus().isStatus()) {
            getBinding().llGift.setVisibility(View.VISIBLE);
        } else {
            getBinding().llGift.setVisibility(View.GONE);
        }
    }

    /**
     * Enables JavaScript with caching off, and exposes JavaScriptInterface to the page as
     * KaoBaVip. It turns off file access and password saving and removes three named interfaces.
     * The client checks the host against the whitelist both when a page starts and when it
     * finishes.
     */
    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
    private void initWebView() {
        WebSettings webSettings = getBinding().wbVip.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        getBinding().wbVip.addJavascriptInterface(new JavaScriptInterface(), "KaoBaVip");
        getBinding().wbVip.setWebChromeClient(new WebChromeClient());
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setSavePassword(false);
        getBinding().wbVip.removeJavascriptInterface("searchBoxJavaBridge_");
        getBinding().wbVip.removeJavascriptInterface("accessibility");
        getBinding().wbVip.removeJavascriptInterface("accessibilityTraversal");
        getBinding().wbVip.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Stops any page, redirects included, whose host fails checkUrlWhite, and shows
                // the tag 1 message.
                if (!checkUrlWhite(url)) {
                    view.stopLoading();
                    showTips(true, 1);
                }
            }

            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Reporting the description and code needs API 23, and isForMainFrame needs API
                // 21. Errors in subresources are only reported; they never mark the page as
                // failed.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    EventUtils.onEvent(VipJsActivity.this, "question_webview_error_report", "2.会员页面:WebResourceError：des" +
                            error.getDescription() + "WebResourceError：code" + error.getErrorCode());
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    if (request.isForMainFrame()) {
                        isLoadError = true;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            // Passes the same details to the older four-argument onReceivedError
                            // overload, which this client does not override.
                            onReceivedError(view, error.getErrorCode(), error.getDescription().toString(), request.getUrl().toString());
                        }
                    }
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Hides the overlay whatever the outcome. It then shows the network panel (tag 0)
                // after a main-frame error, the interception panel (tag 1) when the final host
                // fails the whitelist, or otherwise the content.
                showLoading(false);
                if (isLoadError) {
                    if (mActivity != null) {
                        Toast.show(VipJsActivity.this, "页面加载失败，请检查网络！");
                    }
                    showTips(true, 0);
                } else {
                    if (!checkUrlWhite(url)) {
                        showTips(true, 1);
                    } else {
                        showTips(false, 0);
                    }
                }
            }
        });
    }

    /**
     * Returns early once the activity is finishing, so no Glide or view work happens on a closing
     * screen. Showing loads the animated drawable with disk caching off and reveals the overlay.
     */
    private void showLoading(boolean show) {
        if (ProfileModel.getInstance().activityFinish(this)) {
            return;
        }
        if (show) {
            RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE);
            Glide.with(this).load(R.drawable.video_login).apply(options).into(getBinding().videoImg);
            getBinding().loginRelative.setVisibility(View.VISIBLE);
        } else {
            getBinding().loginRelative.setVisibility(View.GONE);
        }
    }

    /**
     * Uses button id -1 and the 2000 ms DIFF.
     */
    public static boolean isFastDoubleClick() {
        return isFastDoubleClick(-1, DIFF);
    }

    /**
     * Returns true only when the same id was clicked before (lastClickTime above 0) less than diff
     * ms ago. A rejected click does not move lastClickTime, so the window counts from the last
     * accepted click. For example, after a click accepted at 1000 ms, one at 2500 is rejected
     * (1500 < 2000) and one at 3100 is accepted (2100).
     */
    public static boolean isFastDoubleClick(int buttonId, long diff) {
        long time = System.currentTimeMillis();
        long timeDiff = time - lastClickTime;
        if (lastButtonId == buttonId && lastClickTime > 0 && timeDiff < diff) {
            return true;
        }
        lastClickTime = time;
        lastButtonId = buttonId;
        return false;
    }

    /**
     * Reads an @-separated domain list from online parameters, and the value off turns the check
     * off. Otherwise the lowercased host must equal a listed domain or end with a dot plus that
     * domain. With a.com listed, a.com and pay.a.com pass but xa.com fails. A null URL or a URL
     * without a host fails, and empty entries are skipped.
     */
    private Boolean checkUrlWhite(String url) {
        String web_white_url = OnlineParamUtil.getString("web_white_url", "vipcenter.example@partner.example");
        if (!"off".equals(web_white_url)) {
            String host = url == null ? null : Uri.parse(url).getHost();
            if (host == null) {
                return false;
            }
            host = host.toLowerCase(Locale.ROOT);
            String[] split = web_white_url.split("@");
            boolean right = false;
            for (String str : split) {
                String domain = str.trim().toLowerCase(Locale.ROOT);
                if (!domain.isEmpty() && (host.equals(domain) || host.endsWith("." + domain))) {
                    right = true;
                    break;
                }
            }
            if (!right) {
                return false;
            }
        }
        return true;
    }

    /**
     * Swaps the error panel and the content area. Tag 0 sets the network-failure texts, tag 1 the
     * DNS-interception texts, and any other tag keeps whatever texts were set before.
     */
    private void showTips(boolean isShow, int tag) {
        if (isShow) {
            getBinding().rlLoadError.setVisibility(View.VISIBLE);
            getBinding().rlContent.setVisibility(View.GONE);
            if (tag == 0) {
                getBinding().tvMessage.setText("联网失败");
                getBinding().tvTips.setText("请检查网络链接或点击重试");
            } else if (tag == 1) {
                getBinding().tvMessage.setText("监测到DNS遭拦截，请切换网络后使用");
                getBinding().tvTips.setText("请切换网络并检查路由器安全问题");
            }
        } else {
            getBinding().rlLoadError.setVisibility(View.GONE);
            getBinding().rlContent.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Requires the user agreement to be accepted first. Tab 1 shares to WeChat, 2 to WeChat
     * Moments and 3 to QQ, each only if its app is installed; any other tab shares with the
     * default WEIXIN. A logged-out user is sent to login instead of sharing, even after an install
     * toast has already shown.
     */
    private void toShare(String title, String content, String shareUrl, String tab) {
        //先判断是否同意用户协议
        if (!AppStateManager.getInstance().isAgreeAgreement()) {
            Toast.showToastCustomize(this,"您尚未同意用户协议");
            return;
        }

        SHARE_MEDIA shareMedia = SHARE_MEDIA.WEIXIN;
        boolean isShare = false;
        switch (tab) {
            case "1":
                if (Utils.checkAPPIsInstall(this, "com.tencent.mm")) {
                    isShare = true;
                    shareMedia = SHARE_MEDIA.WEIXIN;
                } else {
                    isShare = false;
                    Toast.show(this, "请检查您是否已安装微信");
                }
                break;
            case "2":
                if (Utils.checkAPPIsInstall(this, "com.tencent.mm")) {
                    isShare = true;
                    shareMedia = SHARE_MEDIA.WEIXIN_CIRCLE;
                } else {
                    isShare = false;
                    Toast.show(this, "请检查您是否已安装微信");
                }
                break;
            case "3":
                if (Utils.checkAPPIsInstall(this, "com.tencent.mobileqq")) {
                    isShare = true;
                    shareMedia = SHARE_MEDIA.QQ;
                } else {
                    isShare = false;
                    Toast.show(this, "请检查您是否已安装qq");
                }
                break;
            default:
                isShare = true;
                break;
        }
        if (AppStateManager.getInstance().getLoginStatus().isStatus()) {
            if (isShare) {
                UMWeb web = new UMWeb(shareUrl);
                web.setTitle(title);
                web.setDescription(content);
                web.setThumb(new UMImage(this, R.drawable.share_icon));
                // Opens the share panel with the page's link, title and description and a bundled
                // thumbnail; results go to shareListener.
                new ShareAction(this).withText("初中英语").setDisplayList(shareMedia).withMedia(web).setCallback(shareListener).open();
            }
        } else {
            ProfileModel.getInstance().toLogin(this);
        }
    }

    /**
     * Opens the package when it is installed, otherwise sends the user to download it.
     */
    public void toStore(String packageName) {
        if (Utils.checkAPPIsInstall(this, packageName)) {
            JumpToOtherAppUtils.toOtherApp(this, packageName);
        } else {
            Utils.goDownload(this, packageName);
        }
    }

    private void toQWithParam(String param) {
        JumpToOtherAppUtils.toQQWithText(this, param);
    }

    private void toWetChatWithParam(String param) {
        JumpToOtherAppUtils.toWeChatWithText(this, param);
    }

    private void tQQ() {
        JumpToOtherAppUtils.toQQ(this);
    }

    private void toWetChat() {
        JumpToOtherAppUtils.toWeChat(this);
    }

    /**
     * Passes the URL to whatever activity handles ACTION_VIEW, outside this WebView and its host
     * check.
     */
    private void toBrowserUrl(String url) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        startActivity(intent);
    }

    /**
     * Needs WeChat installed; sends a launch request with the given original id and page path
     * through an IWXAPI created here.
     */
    private void toMiniProgram(String gh, String path) {
        if (Utils.checkAPPIsInstall(this, "com.tencent.mm")) {
            IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = gh; // 填小程序原始id
            req.path = path;                  // 拉起小程序页面的可带参路径
            api.sendReq(req);
        } else {
            Toast.show(this, "请检查您是否已安装微信");
        }
    }

    class JavaScriptInterface {

        @JavascriptInterface
        public void getFullPayMessage(String orderNumber, String price, String payType, String discountPrice, String channel) {
            // Ignores a call that comes less than 2000 ms after the last accepted one, so a double
            // tap in the page does not start two payments.
            if (isFastDoubleClick()) {
                return;
            }
            payPrice = price;
            couponPrice = discountPrice;
            VipJsActivity.this.orderNumber = orderNumber;
            VipJsActivity.this.payType = payType;
            // The final price is price minus discount as floats. For example, "98" and "10" give
            // "88.0", which choosePayMethod turns into 8800 cents.
            String finalPrice = String.valueOf(Float.parseFloat(price) - Float.parseFloat(discountPrice));
            patPrice = finalPrice;
            // vip sets vipTYpe 3, subIs 2 and type 2; svip sets 4, 1 and type 1. Any other payType
            // starts no payment, though the price and order fields above are already overwritten.
            if (payType.equals("vip")) {
                vipTYpe = 3;
                subIs = 2;
                choosePayMethod(channel, finalPrice, "初中英语", orderNumber, 2);
            } else if (payType.equals("svip")) {
                vipTYpe = 4;
                subIs = 1;
                choosePayMethod(channel, finalPrice, "购买全科会员", orderNumber, 1);
            }
            // The loading dialog shows only for the wx and alipay channels. It is created once,
            // reused, and closed by LoadingDismissEvent.
            if (channel.equals("wx") || channel.equals("alipay")) {
                if (loadingDialog == null) {
                    loadingDialog = new LoadingDialog(VipJsActivity.this);
                }
                if (loadingDialog != null) {
                    loadingDialog.show();
                }
            }
        }

        @JavascriptInterface
        public void queryQrPayResult(String orderNumber, String price, String payType) {
            // Stores the order and starts polling at once; price is not used. The number is saved
            // as the pending vip QR order unless it contains "j9".
            VipJsActivity.this.orderNumber = orderNumber;
            VipJsActivity.this.payType = payType;
            if (!VipJsActivity.this.orderNumber.contains("j9")) {
                AppStateManager.getInstance().setQrCodeOrderVip(VipJsActivity.this.orderNumber);
            }
            if (queryHandler != null) {
                // Each call posts another queryOrder, so two calls without a cancel run two
                // polling chains side by side.
                queryHandler.post(queryOrder);
            }
        }

        @JavascriptInterface
        public void toPrivacyDetail() {
            // Uses the third @-separated field of the online parameter as the agreement page
            // address, so the value needs at least three fields.
            String onParam = OnlineParamUtil.getString("payagreement_setting",
                    "on@on@http://vipcenter.example/payagreement.html");
            String[] split = onParam.split("@");
            JumpToOtherAppUtils.toPrivatePage(VipJsActivity.this, split[2]);
        }

        /**
         * Removes queued queryOrder runs. A check already in flight still gets its callback and
         * may post again.
         */
        @JavascriptInterface
        public void cancelQueryQrPayResult() {
            if (queryHandler != null) {
                queryHandler.removeCallbacks(queryOrder);
            }
        }

        /**
         * Sets the coupon-received flag only while it is still 0; parseUrl sends that flag as r
         * for non-members.
         */
        @JavascriptInterface
        public void receiveCoupons() {
            if (AppStateManager.getInstance().getIsReceiveCoupons() == 0) {
                AppStateManager.getInstance().setIsReceiveCoupons();
            }
        }

        @JavascriptInterface
        public void login() {
            ProfileModel.getInstance().toLogin(mActivity);
        }

        /**
         * Both this name and toAppStroe call toStore, so the page can call either one.
         */
        @JavascriptInterface
        public void toAppStore(String packageName) {
            toStore(packageName);
        }

        @JavascriptInterface
        public void toAppStroe(String packageName) {
            toStore(packageName);
        }

        @JavascriptInterface
        public void toApplet(String name, String path) {
            toMiniProgram(name, path);
        }

        @JavascriptInterface
        public void toBrowser(String url) {
            toBrowserUrl(url);
        }

        @JavascriptInterface
        public void toWeChatWithParam(String param) {
            toWetChatWithParam(param);
        }

        @JavascriptInterface
        public void toQQWithParam(String text) {
            toQWithParam(text);
        }

        @JavascriptInterface
        public void toQQ() {
            tQQ();
        }

        @JavascriptInterface
        public void toWeChat() {
            toWetChat();
        }

        /**
         * Posted to the WebView's thread because toShare shows toasts and opens the share UI.
         */
        @JavascriptInterface
        public void share(String title, String content, String shareUrl, String tab) {
            getBinding().wbVip.post(new Runnable() {
                @Override
                public void run() {
                    toShare(title, content, shareUrl, tab);
                }
            });
        }

        /**
         * Lets the page report a failure after the load has finished. On the UI thread it sets the
         * error flag, hides the overlay, logs the class name and shows the network panel.
         */
        @JavascriptInterface
        public void loadH5Fail() {
            getBinding().wbVip.post(new Runnable() {
                @Override
                public void run() {
                    isLoadError = true;
                    showLoading(false);
                    //统计延迟触发的错误页面加载
                    EventUtils.onEvent(mActivity, "web_error_delay_count", VipJsActivity.this.getClass().toString());
                    showTips(true, 0);
                }
            });
        }
    }

    /**
     * Shows a toast on success and on cancel; onStart only logs and onError does nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
            Log.e("start","1");
        }
        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            com.alrelio.english.utils.Toast.show(VipJsActivity.this, "分享成功");
        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            com.alrelio.english.utils.Toast.show(VipJsActivity.this, "您取消了分享");
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_vip_js;
    }

    //选择具体支付方式
    public void choosePayMethod(String payWay, String money, String title,
                                String orderNumber, int type) {
        // Stops with a toast when offline, and without one when money is empty. A logged-in user
        // with no cached user is fetched again. The phone field sent is the phone number for type
        // 1 and the user id for type 2.
        if (Utils.isNetok(this) == false) {
            Utils.showToast(this, "网络不可用，请先开启网络后再购买");
            return;
        }
        if (TextUtils.isEmpty(money)) return;
        if (AppStateManager.getInstance().getLoginStatus().isStatus() && user == null) {
            user = AppStateManager.getInstance().getLoginStatus().getLoginUser();
        }
        String phoneNumber = user.getPhoneNumber();
        if (type == 1) {
            //全科会员
            phoneNumber = user.getPhoneNumber();
        } else if (type == 2) {
            //科目会员
            phoneNumber = user.getUserId();
        }
        //金额要乘以100，微信和支付宝都一样
        EventBus.getDefault().post(new VipPriceEvent(money));
        // Converts to cents by rounding money × 100, so rounding absorbs float error: "19.9"
        // becomes 1990 and "88.0" becomes 8800. VipPriceEvent is posted before the task starts and
        // PayEvent after it.
        new PaymentTask(this).execute(new PaymentRequest(payWay, Math.round(Float.parseFloat(money) * 100), orderNumber,
                true, title, phoneNumber));
        EventBus.getDefault().post(new PayEvent(orderNumber, type));
    }

    /**
     * For a VIP, the first coupon becomes nativeCouponAll. For anyone else with at least two
     * coupons, index 0 becomes the single coupon and index 1 the all-subject coupon. With fewer
     * coupons, the earlier picks stay. Whatever nativeCouponAll then holds sets the stored receive
     * time and duration.
     */
    private void getCouponData() {
        if (AppStateManager.getInstance().isVip()) {
            if (mList.size() != 0) {
                nativeCouponAll = mList.get(0);
            }
        } else {
            if (mList.size() >= 2) {
                nativeCouponSingle = mList.get(0);
                nativeCouponAll = mList.get(1);
            }
        }
        if (nativeCouponAll != null) {
            AppStateManager.getInstance().setTime(nativeCouponAll.getReceiveTime(), nativeCouponAll.getDuration());
        }
    }

    /**
     * Builds the page URL from an online-parameter base, adding ? if it has none, then appends
     * key=value pairs that each end in &. Logged-out users get l=0 plus the shared device and
     * channel keys; logged-in users also get phone, user id, membership, price, coupon and profile
     * keys. The URL loads only when its host passes checkUrlWhite, otherwise the interception
     * panel shows; a super VIP finishes the activity afterwards.
     */
    private void parseUrl() {
        String head = OnlineParamUtil.getString("vip_h5_setting_v2", "http://recharge.vipcenter.example/junior/member/index.html");
        if (!head.contains("?")) {
            head = head + "?";
        }

        StringBuilder sbUrl = new StringBuilder(head);
        if (!AppStateManager.getInstance().getLoginStatus().isStatus()) {//未登录
            sbUrl.append("l=0&");
        } else {//登录
            List<CardPrice> cardPriceList = AppStateManager.getInstance().getCardPrice();
            //登录
            sbUrl.append("l=1");
            sbUrl.append("&");
            //登录的情况下手机号
            sbUrl.append("p=").append(AppStateManager.getInstance().getPhone());
            sbUrl.append("&");
            //userId
            sbUrl.append("u=").append(AppStateManager.getInstance().getLoginStatus().getLoginUser().getUserId());
            sbUrl.append("&");
            //登录有没有卡券
            sbUrl.append("hasC=1").append("&");

            // member is 2 for a super VIP, with no price keys. It is 1 for a subject VIP and 0
            // otherwise, and these two also send price and discount as three @-joined values from
            // the first CardPrice, for example price=30@98@128&.
            if (AppStateManager.getInstance().isSuperVip()) {
                //全科会员
                sbUrl.append("member=2").append("&");
            } else if (AppStateManager.getInstance().isVip()) {
                //科目会员
                sbUrl.append("member=1").append("&");
                //原有价格
                sbUrl.append("price=").append(cardPriceList.get(0).getVipPayBefore()).append("@");
                sbUrl.append(cardPriceList.get(0).getsVipPayBefore()).append("@");
                sbUrl.append(cardPriceList.get(0).getsVipPayAllBefore()).append("&");
                //优惠价格
                sbUrl.append("discount=").append(cardPriceList.get(0).getVipPayCoupon()).append("@");
                sbUrl.append(cardPriceList.get(0).getsVipPayCoupon()).append("@");
                sbUrl.append(cardPriceList.get(0).getsVipPayAllCoupon()).append("&");
            } else {
                sbUrl.append("member=0").append("&");
                //普通用户原有价格
                sbUrl.append("price=").append(cardPriceList.get(0).getVipPayBefore()).append("@");
                sbUrl.append(cardPriceList.get(0).getsVipPayBefore()).append("@");
                sbUrl.append(cardPriceList.get(0).getsVipPayAllBefore()).append("&");
                //普通用户优惠价格
                sbUrl.append("discount=").append(cardPriceList.get(0).getVipPayCoupon()).append("@");
                sbUrl.append(cardPriceList.get(0).getsVipPayCoupon()).append("@");
                sbUrl.append(cardPriceList.get(0).getsVipPayAllCoupon()).append("&");
            }

            // eDate is whatever getTime returns; getCouponData calls setTime before each parseUrl
            // call from the coupon handlers.
            String eDate = AppStateManager.getInstance().getTime();
            sbUrl.append("eDate=").append(eDate).append("&");
            sbUrl.append("w=1").append("&");
            //用户名称
            sbUrl.append("un=").append(Uri.encode(AppStateManager.getInstance().getLoginStatus().getLoginUser().getNickName())).append("&");
            //年级
            sbUrl.append("g=").append(AppStateManager.getInstance().getGradeInt()).append("&");
            sbUrl.append("v=0").append("&");
            // Members always send r=1; other users send the stored coupon-received flag.
            if (AppStateManager.getInstance().isSuperVip() || AppStateManager.getInstance().isVip()) {
                sbUrl.append("r=1").append("&");
            } else {
                //是否领券
                sbUrl.append("r=").append(AppStateManager.getInstance().getIsReceiveCoupons()).append("&");
            }

            //点哪块跳转的
            sbUrl.append("pd=").append(chooseState).append("&");
            //第一次弹出
            sbUrl.append("fs=").append(AppStateManager.getInstance().getLoginShowVipH5()).append("&");
            sbUrl.append("m=v").append("&");
            // cid is added only when a current study part exists.
            CurrentStudyPart currentStudyPart = UserRecordCallHelper.getCurrentStudyPart(this);
            if (currentStudyPart != null) {
                sbUrl.append("cid=").append(currentStudyPart.getSomeId()).append("&");
            }

            //区域
            sbUrl.append("area=").append(AppStateManager.getInstance().getLoginStatus().getLoginUser().getArea()).append("&");
        }

        //界面版本
        sbUrl.append("h5v=3").append("&");
        //渠道
        sbUrl.append("c=").append(Utils.getMeteDate(mActivity, "UMENG_CHANNEL")).append("&");
        //二维码渠道（是否存在当前渠道，1代表存在）
        String qrCodeChannel = OnlineParamUtil.getString("pay_qrcode", "off");
        // qo is 1 when the pay_qrcode value contains this build's channel name as a substring; the
        // raw value is also sent, unencoded, as qcl.
        if (qrCodeChannel.contains(Utils.getMeteDate(mActivity, "UMENG_CHANNEL"))) {
            sbUrl.append("qo=1").append("&");
        } else {
            sbUrl.append("qo=0").append("&");
        }
        //二维码渠道（渠道名称）
        sbUrl.append("qcl=").append(qrCodeChannel).append("&");
        //支付界面样式
        sbUrl.append("s=").append(3).append("&");

        //初次安装该应用的时间
        sbUrl.append("fDate=").append(AppStateManager.getInstance().getFirstInstallAppTime()).append("&");

        //指定应用是否安装
        if (Utils.checkAPPIsInstall(this, "com.kaoba.testpaper")) {
            sbUrl.append("d=1").append("&");
        } else {
            sbUrl.append("d=0").append("&");
        }

        //款式
        sbUrl.append("page=2").append("&");

        //广告位id
        sbUrl.append("ad=").append(40).append("&");

        //版本名称
        sbUrl.append("vn=").append(Utils.getVersionName(this)).append("&");

        //支付宝是否存在
        String checkAlipayExist = "0";
        // alipay is 1 when that package is installed and 0 otherwise.
        if (Utils.checkAPPIsInstall(mActivity, "com.eg.android.AlipayGphone")) {
            checkAlipayExist = "1";
        }
        sbUrl.append("alipay=").append(checkAlipayExist).append("&");

        //是否是pad  1是 0否
        String isPad = "0";
        if (Utils.isPad(mActivity)) {
            isPad = "1";
        }
        sbUrl.append("isPad=").append(isPad).append("&");

        sbUrl.append("isS=").append(1).append("&");

        url = sbUrl.toString();
        if (checkUrlWhite(url)) {
            getBinding().wbVip.loadUrl(url);
        } else {
            showTips(true, 1);
        }

        if (AppStateManager.getInstance().isSuperVip()) {
            finish();
        }
    }

    /**
     * Passes the single coupon to provideAllCoupon when one was picked, and always clears today's
     * eject count.
     */
    private void resetCoupon() {
        if (nativeCouponSingle != null) {
            CouponUtils.provideAllCoupon(mActivity, nativeCouponSingle);
        }
        AppStateManager.getInstance().clearEjectTimes(NewDateUtils.getTodayDate());
    }

    /**
     * Public and taking a View, which is the form a layout onClick attribute needs.
     */
    public void setToLogin(View view) {
        ProfileModel.getInstance().toLogin(this);
    }

    /**
     * Handles a Pingpp payment result only with RESULT_OK. Success activates the order and
     * branches on subIs; any other result goes through checkOrder with a matching message. Request
     * code 16061 sends a user who is still logged out to login.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /** 支付页面返回处理 */
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            if (resultCode == Activity.RESULT_OK) {
                EventBus.getDefault().post(new LoadingDismissEvent());
                String result = data.getExtras().getString("pay_result");
                /* 处理返回值
                 * "success" - payment succeed
                 * "fail"    - payment failed
                 * "cancel"  - user canceld
                 * "invalid" - payment plugin not installed
                 * "unknown" - unknown result
                 */
                switch (result) {
                    case "success":
                        // Subject purchase: activation code 0 uploads type 1, reissues coupons,
                        // logs by source and shows a dialog whose button refreshes the banner and
                        // reloads the page. Code 4 logs the order and asks the user to contact
                        // support. Every result logs vip_result_code.
                        if (subIs == 2) {
                            UserModel.getInstance().active(orderNumber, code -> {
                                if (code == 0) {
                                    CouponUtils.uploadBuyVipInfo(patPrice, 1);
                                    resetCoupon();
                                    if ("new_result".equals(source)) {
                                        EventUtils.onEvent(this, "Bchoicetest_detailad_change", "1.通过查看解析进入会员页购买单科成功次数");
                                    }
                                    if ("couponDialog".equals(source)) {
                                        EventUtils.onEvent(this, "vip_coupon_normal_change", "通过优惠券弹窗进入会员页购买单科成功次数");
                                    }
                                    if ("data".equals(source)) {
                                        EventUtils.onEvent(this, "document_detailad_change", "1.通过下载弹窗购买单科成功");
                                    }
                                    new CircleDialog.Builder(this)
                                            .setTitle("成功")
                                            .setText("恭喜您开通了会员")
                                            .setPositive("好", new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    initUserVipInfo();
                                                    parseUrl();
                                                }
                                            })
                                            .show();
                                    EventBus.getDefault().post(new BuyVipEvent());
                                } else if (code == 4) {
                                    EventUtils.onEvent(this, "vip_result_order_no", orderNumber);
                                    Toast.showToastCustomize(this, "订单异常，请联系客服");
                                }
                                EventUtils.onEvent(this, "vip_result_code");
                            });
                        } else if (subIs == 1) {
                            // All-subject purchase: uploads before activation, type 3 for an
                            // existing VIP and 2 otherwise. On code 0, stored coupon statuses are
                            // rewritten as in the MainBuyVipSuccessEvent handler, and the dialog's
                            // button finishes the activity.
                            if (AppStateManager.getInstance().isVip()) {
                                CouponUtils.uploadBuyVipInfo(patPrice, 3);
                            } else {
                                CouponUtils.uploadBuyVipInfo(patPrice, 2);
                            }
                            UserModel.getInstance().active(orderNumber, code -> {
                                if (code == 0) {
                                    NativeCouponDao nativeCouponDao = UserDBManager.getDaoSession(this).getNativeCouponDao();
                                    List<NativeCoupon> list = nativeCouponDao.queryBuilder().list();
                                    for (int i = 0; i < list.size(); i++) {
                                        NativeCoupon nativeCouponT = list.get(i);
                                        if (nativeCouponT.getStatus() != 1) {
                                            if (nativeCouponT.getNumber().equals(nativeCouponAll.getNumber())) {
                                                nativeCouponT.setStatus(1);
                                            } else {
                                                nativeCouponT.setStatus(2);
                                            }
                                        }
                                    }
                                    nativeCouponDao.insertOrReplaceInTx(list);
                                    if ("new_result".equals(source)) {
                                        EventUtils.onEvent(this, "Bchoicetest_detailad_change", "2.通过查看解析进入会员页购买全科成功次数");
                                    }
                                    if ("couponDialog".equals(source)) {
                                        EventUtils.onEvent(this, "vip_coupon_normal_change", "通过优惠券弹窗进入会员页购买全科成功次数");
                                    }
                                    if ("couponDialogSup".equals(source)) {
                                        EventUtils.onEvent(this, "vip_coupon_super_change", "通过优惠券弹窗进入会员页购买单科成功次数");
                                    }
                                    if ("data".equals(source)) {
                                        EventUtils.onEvent(this, "document_detailad_change", "2.通过下载弹窗购买全科成功");
                                    }
                                    new CircleDialog.Builder(this)
                                            .setTitle("成功")
                                            .setText("恭喜您开通了全科会员")
                                            .setPositive("好", new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    finish();
                                                }
                                            })
                                            .show();
                                    EventBus.getDefault().post(new BuyVipEvent());
                                } else if (code == 4) {
                                    EventUtils.onEvent(this, "vip_result_order_no", orderNumber);
                                    Toast.showToastCustomize(this, "订单异常，请联系客服");
                                }
                                EventUtils.onEvent(this, "vip_result_code");
                            });
                        }
                        break;
                    case "fail":
                        // A non-success outcome is not taken at face value: checkOrder asks the
                        // server, and onChecked chooses between this message and the success flow.
                        checkOrder("支付失败");
                        break;
                    case "cancel":
                        checkOrder("您取消了支付");
                        break;
                    case "invalid":
                        checkOrder("支付出错啦～请确认支付软件已安装");
                        break;
                    case "unknown":
                        checkOrder("支付出错啦～请重试");
                        break;
                    default:
                        checkOrder("支付未能正常进行");
                        break;
                }
            }
        } else if (requestCode == 16061) {
            if (!AppStateManager.getInstance().getLoginStatus().isStatus()) {
                ProfileModel.getInstance().toLogin(this);
            }
        }
    }

    /**
     * Records orderNumber as the error order before checkVip, which reports back through
     * onChecked; onChecked clears the record again at the end.
     */
    public void checkOrder(String str) {
        currentMsg = str;
        AppStateManager.getInstance().setErrorOrder(orderNumber);
        UserModel.getInstance().checkVip(orderNumber, this);
    }

    /**
     * With no error order recorded, only the saved message shows. Otherwise code 0 treats the
     * order as paid: it uploads by subIs (1 gives type 3 or 2 by VIP state, anything else type 1),
     * activates, logs by source and shows the success dialog. The dialog's button rewrites coupon
     * statuses and finishes for all-subject orders, or reissues coupons and reloads for subject
     * orders. Any other code shows the saved message.
     */
    @Override
    public void onChecked(int code) {
        boolean isShow = false;
        if (StringUtil.isBlank(AppStateManager.getInstance().getErrorOrder())) {
            Toast.show(this, currentMsg);
        } else {
            if (code == 0) {
                isShow = true;
                if (subIs == 1) {
                    if (AppStateManager.getInstance().isVip()) {
                        CouponUtils.uploadBuyVipInfo(patPrice, 3);
                    } else {
                        CouponUtils.uploadBuyVipInfo(patPrice, 2);
                    }
                } else {
                    CouponUtils.uploadBuyVipInfo(patPrice, 1);
                }
                UserModel.getInstance().active(orderNumber, code1 -> {
                    if (code1 == 0) {
                        if ("new_result".equals(source)) {
                            if (subIs == 2) {
                                EventUtils.onEvent(this, "Bchoicetest_detailad_change", "1.通过查看解析进入会员页购买单科成功次数");
                            } else if (subIs == 1) {
                                EventUtils.onEvent(this, "Bchoicetest_detailad_change", "2.通过查看解析进入会员页购买全科成功次数");
                            }
                        }
                        if ("data".equals(source)) {
                            if (subIs == 2) {
                                EventUtils.onEvent(this, "document_detailad_change", "1.通过下载弹窗购买单科成功");
                            } else if (subIs == 1) {
                                EventUtils.onEvent(this, "document_detailad_change", "2.通过下载弹窗购买全科成功");
                            }
                        }
                        if ("couponDialog".equals(source)) {
                            if (subIs == 2) {
                                EventUtils.onEvent(this, "vip_coupon_normal_change", "通过优惠券弹窗进入会员页购买单科成功次数");
                            } else if (subIs == 1) {
                                EventUtils.onEvent(this, "vip_coupon_normal_change", "通过优惠券弹窗进入会员页购买全科成功次数");
                            }
                        }
                        if ("formula".equals(source)) {
                            if (subIs == 2) {
                                EventUtils.onEvent(this, "formula_ad_change", "通过公式会员广告进入会员页购买单科成功次数");
                            } else if (subIs == 1) {
                                EventUtils.onEvent(this, "formula_ad_change", "通过公式会员广告进入会员页购买全科成功次数");
                            }
                        }
                        if ("homework".equals(source)) {
                            if (subIs == 2) {
                                EventUtils.onEvent(this, "homework_more_change", "通过课后练习广告进入会员页购买单科成功次数");
                            } else if (subIs == 1) {
                                EventUtils.onEvent(this, "homework_more_change", "通过课后练习广告进入会员页购买全科成功次数");
                            }
                        }
                        if ("couponDialogSup".equals(source)) {
                            if (subIs == 1) {
                                EventUtils.onEvent(this, "vip_coupon_super_change", "通过优惠券弹窗进入会员页购买全科成功次数");
                            }
                        }
                        new CircleDialog.Builder(this)
                                .setTitle("成功")
                                .setText("恭喜您开通了会员")
                                .setPositive("好", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (subIs == 1) {
                                            NativeCouponDao nativeCouponDao = UserDBManager.getDaoSession(VipJsActivity.this).getNativeCouponDao();
                                            List<NativeCoupon> list = nativeCouponDao.queryBuilder().list();
                                            for (int i = 0; i < list.size(); i++) {
                                                NativeCoupon nativeCouponT = list.get(i);
                                                if (nativeCouponT.getStatus() != 1) {
                                                    if (nativeCouponT.getNumber().equals(nativeCouponAll.getNumber())) {
                                                        nativeCouponT.setStatus(1);
                                                    } else {
                                                        nativeCouponT.setStatus(2);
                                                    }
                                                }

                                            }
                                            nativeCouponDao.insertOrReplaceInTx(list);
                                            finish();
                                        } else {
                                            resetCoupon();
                                            initUserVipInfo();
                                            parseUrl();
                                        }
                                    }
                                })
                                .show();
                        EventBus.getDefault().post(new BuyVipEvent());
                    } else if (code1 == 4) {
                        EventUtils.onEvent(this, "vip_result_order_no", orderNumber);
                        Toast.showToastCustomize(this, "订单异常，请联系客服");
                    }
                    EventUtils.onEvent(this, "vip_result_code");
                });
            }
            if (!isShow) {
                Toast.show(this, currentMsg);
            }
        }
        // Cleared on every path, so the next checkOrder starts with only its own order recorded.
        AppStateManager.getInstance().setErrorOrder("");
    }

    /**
     * Maps source values to entry analytics events; a value not listed logs nothing.
     */
    private void umeng() {
        switch (source) {
            case "study":
                EventUtils.onEvent(this, "vip_entrance", "1.首页——成为会员按钮");
                break;
            case "chapter":
                EventUtils.onEvent(this, "vip_entrance", "2.关卡——解锁精选题按钮");
                break;
            case "result":
                EventUtils.onEvent(this, "vip_entrance", "4.答题结果页——解锁会员题广告位");
                break;
            case "video":
                EventUtils.onEvent(this, "vip_entrance", "5.视频播放——免费播放按钮");
                break;
            case "profile":
                EventUtils.onEvent(this, "vip_entrance", "6.我的——会员入口");
                break;
            case "recharge":
                EventUtils.onEvent(this, "vip_entrance", "7.购买学币页-解锁会员题广告位");

                break;
            case "video_content":
                EventUtils.onEvent(this, "vip_entrance", "8.视频目录页-加入会员按钮");
                break;
            case "free_result":
                EventUtils.onEvent(this, "vip_entrance", "10.新答题解析-点击查看解析");
                break;
            case "new_result":
                EventUtils.onEvent(this, "vip_entrance", "9.答题解析-点击查看解析");
                break;
            case "formula_quick":
                EventUtils.onEvent(this, "formula_quicklearn_member");
                break;
            case "formula":
                EventUtils.onEvent(this, "formula_ad_member");
                break;
            case "homework":
                EventUtils.onEvent(this, "homework_more_member");
                break;
        }
    }

    /**
     * Passes results to EasyPermissions, which calls onPermissionsGranted or onPermissionsDenied
     * on this activity.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        switch (requestCode) {
            case RC_WRITE_STORAGE:
                if (!AppStateManager.getInstance().getLoginStatus().isStatus()) {
                    ProfileModel.getInstance().toLogin(this);
                }
                break;
        }
    }

    /**
     * If any permission was permanently denied, opens the app-settings dialog. Otherwise the
     * storage request code sends a logged-out user to login, as the granted path does.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .build()
                    .show();
        } else {
            switch (requestCode) {
                case RC_WRITE_STORAGE:
                    if (!AppStateManager.getInstance().getLoginStatus().isStatus()) {
                        ProfileModel.getInstance().toLogin(this);
                    }
                    break;
            }
        }
    }
}
