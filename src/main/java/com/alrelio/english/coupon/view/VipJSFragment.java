/*
 * Shows the membership purchase page in a WebView and serves as the native side of that page.
 * parseUrl and parseUrlVip build the page address from login, membership, coupon, price and device
 * state, then load it only after it passes an allow-list that can be set online. The page calls
 * back through the "KaoBaVip" bridge to start payments, poll QR payment results, share, and open
 * other apps. EventBus events from other screens replace the coupon list, the selected tab or the
 * error flag, and most of them end in parseUrl. The bridge stores payPrice, couponPrice,
 * orderNumber and payType, and queryOrder and the LoginStateEvent handler read them later.
 */
package com.alrelio.english.coupon.view;

import android.app.Activity;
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

import com.alrelio.english.R;
import com.alrelio.english.activity.recite_words.message.ChooseBookFragmentEvent;
import com.alrelio.english.base.BaseFragment;
import com.alrelio.english.bean.LocalUser;
import com.alrelio.english.config.AppStateManager;
import com.alrelio.english.coupon.bean.CardPrice;
import com.alrelio.english.coupon.bean.LogLoginOut;
import com.alrelio.english.coupon.bean.NativeCoupon;
import com.alrelio.english.coupon.bean.msg.CouponRefreshEvent;
import com.alrelio.english.coupon.bean.msg.CouponSingleVipEvent;
import com.alrelio.english.coupon.bean.msg.CouponVipFragmentEvent;
import com.alrelio.english.coupon.bean.msg.LoginSuccessEvent;
import com.alrelio.english.coupon.bean.msg.MainBuyVipSuccessEvent;
import com.alrelio.english.coupon.bean.msg.RefreshVipPageEvent;
import com.alrelio.english.coupon.bean.msg.StartGetCouponEvent;
import com.alrelio.english.coupon.bean.msg.UploadPriceEvent;
import com.alrelio.english.coupon.bean.msg.VipPriceEvent;
import com.alrelio.english.coupon.utils.CouponUtils;
import com.alrelio.english.coupon.utils.NewDateUtils;
import com.alrelio.english.databinding.FragmentVipJsBinding;
import com.alrelio.english.handler.AgreementEvent;
import com.alrelio.english.handler.BuyVipEvent;
import com.alrelio.english.handler.ChangeBarEvent;
import com.alrelio.english.handler.LoadingDismissEvent;
import com.alrelio.english.handler.LoginStateEvent;
import com.alrelio.english.handler.MainActivityVideoChange;
import com.alrelio.english.handler.PayEvent;
import com.alrelio.english.model.ProfileModel;
import com.alrelio.english.model.UserModel;
import com.alrelio.english.model.db.UserDBManager;
import com.alrelio.english.payment.PaymentRequest;
import com.alrelio.english.payment.PaymentTask;
import com.alrelio.english.qrpay.qrdialog.QrPaySuccessDialog;
import com.alrelio.english.syncstudy.message.ChangeStudyEditionEvent;
import com.alrelio.english.utils.EventUtils;
import com.alrelio.english.utils.JumpToOtherAppUtils;
import com.alrelio.english.utils.StringUtils;
import com.alrelio.english.utils.SwitchVideShowUtil;
import com.alrelio.english.utils.Toast;
import com.alrelio.english.utils.Utils;
import com.alrelio.english.view.LoadingDialog;
import com.alrelio.greendao.gen.NativeCouponDao;
import com.garneno.brushquestionhelper.helper.UserRecordCallHelper;
import com.garneno.brushquestionhelper.model.progress.CurrentStudyPart;
import com.kb.onlineparamlibrary.utils.OnlineParamUtil;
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

public class VipJSFragment extends BaseFragment<FragmentVipJsBinding> {

    private Activity mActivity;
    /**
     * Last address loaded for the regular page; parseUrlVip compares against it so an unchanged
     * address is not reloaded, and clearing it forces the next load.
     */
    private String url = "";
    /**
     * Last address loaded for the all-subject page when the user is a logged-in super member; it
     * is cleared whenever that branch is not taken.
     */
    private String urlSvip = "";
    private LocalUser user;
    private LoadingDialog loadingDialog;
    /**
     * Filled by getCouponData only for non-members with at least two coupons; resetCoupon passes
     * it to CouponUtils.provideAllCoupon.
     */
    private NativeCoupon nativeCouponSingle;
    /**
     * Coupon whose number the MainBuyVipSuccessEvent handler uses to mark the used stored coupon;
     * its receive time and duration feed the eDate parameter through AppStateManager.setTime.
     */
    private NativeCoupon nativeCouponAll;
    /**
     * Kept sorted by ascending coupon type, so getCouponData can pick coupons by index.
     */
    private List<NativeCoupon> mList = new ArrayList<>();
    /**
     * Sent as the pd parameter: 0 after initData, 1 or 2 after a ChangeBarEvent with number 2,
     * depending on getIsSvip.
     */
    private int chooseState;
    /**
     * Set by MainActivityVideoChange and consumed by the next RefreshVipPageEvent, so a refresh
     * happens only once per change.
     */
    private boolean shouldRefreshOnEvent = false;
    /**
     * 3 after a "vip" purchase and 4 after an "svip" purchase; queryOrder passes it to
     * QrPaySuccessDialog and posts BuyVipEvent only for 4.
     */
    private int vipTYpe;
    /**
     * Read once in onCreate; while false, parseUrl always goes straight to parseUrlVip.
     */
    private boolean isVipShow = false;

    /**
     * Runs the queryOrder polling loop on the looper of the thread that builds the fragment;
     * onDestroy and cancelQueryQrPayResult remove pending runs from it.
     */
    private Handler queryHandler = new Handler();
    /**
     * Boxed, so it stays null until setUserVisibleHint is first called.
     */
    Boolean isVisibleToUser;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_vip_js;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Caches the activity for the bridge, dialogs and toasts; bridge and event methods use
        // this field instead of calling getActivity each time.
        mActivity = getActivity();
        isVipShow = SwitchVideShowUtil.isVipShow(getContext());
        // Registered in onCreate and unregistered in onDestroy, so events reach this fragment for
        // its whole life, not only while its view is shown.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, but a new load only starts when the built address differs, a load
        // error is pending, or the user is logged out on the regular page.
        parseUrl();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending payment poll so queryOrder does not run again after the fragment is
        // gone.
        queryHandler.removeCallbacks(queryOrder);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // An empty cached address means the first parseUrlVip call always loads.
        url = "";
        // A logged-in user with a stored QR order number gets all local coupons deleted and both
        // stored order numbers cleared before the page is built.
        if (AppStateManager.getInstance().getLoginStatus().isStatus()
                && (!StringUtils.isBlank(AppStateManager.getInstance().getQrCodeOrderVip())
                || (!StringUtils.isBlank(AppStateManager.getInstance().getQrCodeOrderSvip())))) {
            /**去掉订单信息**/
            NativeCouponDao nativeCouponDao = UserDBManager.getDaoSession(mActivity).getNativeCouponDao();
            nativeCouponDao.deleteAll();
            AppStateManager.getInstance().setQrCodeOrderVip("");
            AppStateManager.getInstance().setQrCodeOrderSvip("");
        }
        /**获取优惠券**/
        CouponUtils.getNativeCouponList(mActivity, 2);
        // The order matters: the WebView must be set up before parseUrl loads into it, and
        // initData sets user and chooseState before parseUrl reads chooseState.
        initEvent();
        initWebView();
        initData();
        initUserVipInfo();
        parseUrl();

    }

    private void initEvent() {
        getBinding().llGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The gift banner, shown only to logged-out users, leads to the login screen.
                ProfileModel.getInstance().toLogin(mActivity);
            }
        });

        getBinding().tvReconnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The retry button rebuilds the address; after a load error isLoadError is still
                // true, so the page is reloaded even if the address has not changed.
                parseUrl();
            }
        });
    }

    private void initData() {
        // May be null when nobody is logged in; choosePayMethod fetches it again once a login
        // exists.
        user = AppStateManager.getInstance().getLoginStatus().getLoginUser();
        chooseState = 0;
    }

    private void initUserVipInfo() {
        // The banner's visibility changes only when getLoadVipHtml is true; otherwise it stays as
        // the layout or an earlier call left it.
        if (AppStateManager.getInstance().getLoadVipHtml()) {
            if (!AppStateManager.getInstance().getLoginStatus().isStatus()) {
                getBinding().llGift.setVisibility(View.VISIBLE);
            } else {
                getBinding().llGift.setVisibility(View.GONE);
            }
        }
    }

    private void initWebView() {
        WebSettings settings = getBinding().wbVip.getSettings();
        settings.setJavaScriptEnabled(true);
        // No cache, so each load asks the server for current prices and coupon state.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        /** js脚本交互接口**/
        getBinding().wbVip.addJavascriptInterface(new JavaScriptInterface(), "KaoBaVip");
        /** 设置WebChromeClient**/
        getBinding().wbVip.setWebChromeClient(new WebChromeClient());
        // File access is turned off so pages in this view cannot read local files.
        settings.setAllowFileAccess(false);
        //设置是否可以访问文件
        settings.setAllowFileAccessFromFileURLs(false);
        //设置是否在文件执行JavaScript，默认为false。
        settings.setAllowUniversalAccessFromFileURLs(false);
        //设置是否允许通过file url加载的Javascript读取全部资源(包括文件,http,https)
        settings.setSavePassword(false);
        // These three names are interfaces that some older WebView builds add by default; removing
        // them leaves only KaoBaVip exposed to the page.
        getBinding().wbVip.removeJavascriptInterface("searchBoxJavaBridge_");
        getBinding().wbVip.removeJavascriptInterface("accessibility");
        getBinding().wbVip.removeJavascriptInterface("accessibilityTraversal");
        getBinding().wbVip.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Legacy callback: returning true cancels the navigation, so any address outside
                // the allow-list is blocked here whatever frame it comes from.
                return !checkUrlWhite(url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Newer callback: only main-frame navigations are checked, and subframe
                // navigations always go ahead.
                return request.isForMainFrame() && !checkUrlWhite(request.getUrl().toString());
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

                // Catches pages that start outside the allow-list, such as the end of a redirect
                // chain, stops them and shows the DNS-interception message.
                if (!checkUrlWhite(url)) {
                    view.stopLoading();
                    showTips(true, 1);
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // WebResourceError's description and code getters need API 23, so the error report
                // is sent only on those versions.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    EventUtils.onEvent(mActivity, "question_webview_error_report", "2.会员页面:WebResourceError：des" + error.getDescription() + "WebResourceError：code" + error.getErrorCode());
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // Only a main-frame failure marks the page as failed; failed sub-resources are
                    // only reported. The call is then passed on to the older four-argument
                    // callback.
                    if (request.isForMainFrame()) {
                        isLoadError = true;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            onReceivedError(view, error.getErrorCode(), error.getDescription().toString(), request.getUrl().toString());
                        }
                    }
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // isLoadError is not cleared here; only a reload issued by parseUrl or parseUrlVip
                // clears it, so the error panel stays until a retry.
                if (isLoadError) {
                    if (mActivity != null) {
                        Toast.show(mActivity, "页面加载失败，请检查网络！");
                    }
                    showTips(true, 0);
                } else {
                    isLoadError = false;
                    // The final address is checked again, so a redirect that ends outside the
                    // allow-list shows the DNS message instead of the page.
                    if (!checkUrlWhite(url)) {
                        showTips(true, 1);
                    } else {
                        showTips(false, 0);
                    }
                }
            }

        });
    }

    //校验url是否在白名单
    private Boolean checkUrlWhite(String url) {
        // The allow-list comes from an online parameter with entries separated by "@". The value
        // "off" turns the check off, and then every address passes.
        String allowUrl = OnlineParamUtil.getString("web_white_url", "vipapp.example@partner.example");
        if (!"off".equals(allowUrl)) {
            Uri uri = Uri.parse(url);
            String[] urls = allowUrl.split("@");
            boolean check = false;
            for (String urlWhite : urls) {
                // One matching entry is enough. For example, an address that matches only the
                // second entry still passes, while one that matches none returns false.
                if (matchesWhiteUrl(uri, urlWhite)) {
                    check = true;
                    break;
                }
            }
            if (!check) {
                return false;
            }
        }
        return true;
    }

    private static boolean matchesWhiteUrl(Uri uri, String urlWhite) {
        String host = uri.getHost();
        // Addresses without a host, and empty entries such as those from "a@@b", never match.
        if (host == null || TextUtils.isEmpty(urlWhite)) {
            return false;
        }
        int schemeEnd = urlWhite.indexOf("://");
        if (schemeEnd >= 0) {
            urlWhite = urlWhite.substring(schemeEnd + 3);
        }
        int slash = urlWhite.indexOf('/');
        String whiteHost = (slash < 0 ? urlWhite : urlWhite.substring(0, slash)).toLowerCase(Locale.ROOT);
        host = host.toLowerCase(Locale.ROOT);
        if (whiteHost.isEmpty() || (!host.equals(whiteHost) && !host.endsWith("." + whiteHost))) {
            return false;
        }
        if (slash < 0) {
            return true;
        }
        String path = uri.getPath();
        // The comparison is a plain, case-sensitive string prefix, so the entry path "/pay" also
        // accepts "/payment".
        return path != null && path.startsWith(urlWhite.substring(slash));
    }

    /**
     * 是否是快速点击
     **/
    public static boolean isFastDoubleClick() {
        // Uses the shared id -1 and the 2000 ms window, so every caller of this overload debounces
        // against every other.
        return isFastDoubleClick(-1, DIFF);
    }

    /**
     * 是否是快速点击
     *
     * @param v  点击的按钮ID
     * @param ms 用户定义的间隔
     */
    public static boolean isFastDoubleClick(int v, long ms) {
        // The state is static, so the window is shared across all fragment instances. Example: a
        // call at 1000 ms is accepted and stored; a call at 2500 ms is rejected (1500 < 2000) and
        // the stored time stays 1000; a call at 3100 ms is accepted (2100 >= 2000).
        long time = System.currentTimeMillis();
        long timeD = lastClickTime;//timeD始终等于上次点击的时间
        // A zero stored time means nothing has been accepted yet, so the first call is always
        // accepted. A different id is always accepted and becomes the new reference.
        if (lastButtonId == v && timeD > 0 && time - timeD < ms) {
            return true;
        }
        lastClickTime = time;//把本次点击事件赋值给lastClickTime,供下次点击比较使用
        lastButtonId = v;
        return false;
    }

    private static int lastButtonId = -1;
    private static long lastClickTime;
    private static long DIFF = 2000;

    /**
     * 切换错误提示与页面内容的显示
     **/
    private void showTips(boolean visibility, int type) {
        if (visibility) {
            getBinding().rlLoadError.setVisibility(View.VISIBLE);
            getBinding().rlContent.setVisibility(View.GONE);
            if (type == 0) {
                getBinding().tvMessage.setText("联网失败");
                getBinding().tvTips.setText("请检查网络链接或点击重试");
            } else if (type == 1) {
                getBinding().tvMessage.setText("监测到DNS遭拦截，请切换网络后使用");
                getBinding().tvTips.setText("请切换网络并检查路由器安全问题");
            }
        } else {
            getBinding().rlLoadError.setVisibility(View.GONE);
            getBinding().rlContent.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(AgreementEvent event) {
        // After the agreement is accepted, the gate at the top of parseUrl can let the WebView
        // load.
        parseUrl();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MainActivityVideoChange videoChange) {
        shouldRefreshOnEvent = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(RefreshVipPageEvent refreshVipPageEvent) {
        // Clearing both cached addresses makes the next parse reload even when the page parameters
        // are unchanged.
        if (shouldRefreshOnEvent) {
            url = "";
            urlSvip = "";
            parseUrl();
            shouldRefreshOnEvent = false;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(LoadingDismissEvent event) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(ChooseBookFragmentEvent event) {
        // Setting the error flag forces a reload even if the address is unchanged.
        isLoadError = true;
        parseUrl();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(LoginStateEvent event) {
        // This runs when the login state changes while a VIP QR order is stored and the user is
        // now a member. It deletes the local coupons, clears the marker and reports the price paid
        // as payPrice minus couponPrice from the last bridge call. Example: "30" and "5" report
        // "25.0". Both strings must be parseable numbers.
        if (AppStateManager.getInstance().getLoginStatus().isStatus() && AppStateManager.getInstance().isVip() && !StringUtils.isBlank(AppStateManager.getInstance().getQrCodeOrderVip())) {
            /**上传订单zhi**/
            NativeCouponDao nativeCouponDao = UserDBManager.getDaoSession(mActivity).getNativeCouponDao();
            nativeCouponDao.deleteAll();
            AppStateManager.getInstance().setQrCodeOrderVip("");
            float price = Float.parseFloat(payPrice) - Float.parseFloat(couponPrice);
            CouponUtils.uploadBuyVipInfo(String.valueOf(price), 1);
            resetCoupon();
            /**刷新vip信息**/
            CouponUtils.getNativeCouponList(mActivity, 2);
        } else if (AppStateManager.getInstance().getLoginStatus().isStatus() && AppStateManager.getInstance().isVip() && !StringUtils.isBlank(AppStateManager.getInstance().getQrCodeOrderSvip())) {
            AppStateManager.getInstance().setQrCodeOrderSvip("");
            CouponUtils.uploadBuyVipInfo("9.99", 1);
            resetCoupon();
            CouponUtils.getNativeCouponList(mActivity, 2);
        }
        // The coupon list is requested again whatever the branch, so both order branches request
        // it twice.
        CouponUtils.getNativeCouponList(mActivity, 2);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(LoginSuccessEvent message) {
        // Login events can arrive while the fragment is detached, and checkLogin needs a live
        // activity.
        if (!isAdded()) {
            return;
        }
        if (AppStateManager.getInstance().getLoginStatus().isStatus()) {

            checkLogin();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventTouched(ChangeStudyEditionEvent changeStudyEditionEvent) {
        // The reload waits 500 ms and is forced by isLoadError; it is skipped once the activity is
        // finishing.
        if (!ProfileModel.getInstance().activityFinish(mActivity)) {
            isLoadError = true;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    if (getBinding().wbVip != null) {
                        parseUrl();
                    }
                }
            }, 500);

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(LogLoginOut logLoginOut) {
        CouponUtils.getNativeCouponList(mActivity, 2);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventTouched(UploadPriceEvent uploadPriceEvent) {
        // The event's price string and type are passed on to CouponUtils.uploadBuyVipInfo
        // unchanged; queryOrder posts this event after a QR payment succeeds.
        CouponUtils.uploadBuyVipInfo(uploadPriceEvent.getPrice(), uploadPriceEvent.getType());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventTouched(CouponVipFragmentEvent couponVipFragmentEvent) {
        // Replaces the list and sorts it by ascending type; the sort is stable, so coupons of
        // equal type keep the event's order before getCouponData picks from it.
        mList.clear();
        mList.addAll(couponVipFragmentEvent.getList());
        Collections.sort(mList, new Comparator<NativeCoupon>() {
            @Override
            public int compare(NativeCoupon o1, NativeCoupon o2) {
                if (o1.getType() < o2.getType()) {
                    return -1;
                } else if (o1.getType() > o2.getType()) {
                    return 1;
                } else {
                    return 0;
                }
            }
        });
        getCouponData();
        parseUrl();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventTouched(CouponRefreshEvent couponRefreshEvent) {
        // Same replace-and-sort as the CouponVipFragmentEvent handler, so both events leave the
        // list in the order getCouponData expects.
        mList.clear();
        mList.addAll(couponRefreshEvent.getList());
        Collections.sort(mList, new Comparator<NativeCoupon>() {
            @Override
            public int compare(NativeCoupon o1, NativeCoupon o2) {
                if (o1.getType() < o2.getType()) {
                    return -1;
                } else if (o1.getType() > o2.getType()) {
                    return 1;
                } else {
                    return 0;
                }
            }
        });
        getCouponData();
        parseUrl();
    }

    /**
     * 单张优惠券
     **/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventTouched(CouponSingleVipEvent singleVipEvent) {
        // A single coupon is assigned straight to nativeCouponAll. For a non-member, getCouponData
        // then leaves both coupon fields alone because the list has fewer than two items.
        nativeCouponAll = singleVipEvent.getNativeCoupon();
        mList.clear();
        mList.add(nativeCouponAll);
        getCouponData();
        parseUrl();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(ChangeBarEvent event) {
        // Only number 2 changes the selected tab; any other number just rebuilds the address.
        if (event.getNum() == 2) {
            if (event.getIsSvip()) {
                chooseState = 2;
            } else {
                chooseState = 1;
            }
        }
        parseUrl();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventTouched(MainBuyVipSuccessEvent mainBuyVipSuccessEvent) {
        // Type 1 gives the coupons back through resetCoupon. Any other type updates the stored
        // coupons: each one not already in status 1 becomes 1 if its number equals
        // nativeCouponAll's, otherwise 2, and all are saved in one transaction. nativeCouponAll
        // must be set whenever a stored coupon is not in status 1.
        if (mainBuyVipSuccessEvent.getType() == 1) {
            resetCoupon();
        } else {
            NativeCouponDao nativeCouponDao = UserDBManager.getDaoSession(mActivity).getNativeCouponDao();
            List<NativeCoupon> nativeCoupons = nativeCouponDao.queryBuilder().list();
            if (nativeCoupons.size() > 0) {
                for (int i = 0; i < nativeCoupons.size(); i++) {
                    NativeCoupon nativeCoupon = nativeCoupons.get(i);
                    if (nativeCoupon.getStatus() != 1) {
                        if (nativeCoupon.getNumber().equals(nativeCouponAll.getNumber())) {
                            nativeCoupon.setStatus(1);

                        } else {
                            nativeCoupon.setStatus(2);
                        }
                    }
                }
                nativeCouponDao.insertOrReplaceInTx(nativeCoupons);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(StartGetCouponEvent event) {
        // The coupon list is requested 200 ms after the event rather than at once.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                CouponUtils.getNativeCouponList(mActivity, 2);
            }
        }, 200);

    }

    /**
     * The WebView calls these methods on its own background thread, not the UI thread; share and
     * loadH5Fail post their work to the view for that reason.
     */
    class JavaScriptInterface {
        @JavascriptInterface
        public void getFullPayMessage(final String orderNumber, final String payPrice, final String payType, final
        String couponPrice, final String payWay) {
            // A second payment request within two seconds of the last accepted one is ignored.
            if (isFastDoubleClick()) {
                return;
            }
            // These values are kept for queryOrder and the LoginStateEvent handler. The charged
            // amount is the pay price minus the coupon price; for example, "12.5" and "2.5" give
            // 10.0, which is sent as "10.0".
            VipJSFragment.this.payPrice = payPrice;
            VipJSFragment.this.couponPrice = couponPrice;
            VipJSFragment.this.orderNumber = orderNumber;
            VipJSFragment.this.payType = payType;
            float price = Float.parseFloat(payPrice) - Float.parseFloat(couponPrice);
            // "vip" pays with type 2 (the user id is the payer number) and "svip" with type 1 (the
            // phone number). Any other payType starts no payment, but the fields above are still
            // set.
            if (payType.equals("vip")) {
                vipTYpe = 3;
                choosePayMethod(payWay, String.valueOf(price), "初中英语", orderNumber, 2);
            } else if (payType.equals("svip")) {
                vipTYpe = 4;
                choosePayMethod(payWay, String.valueOf(price), "购买全科会员", orderNumber, 1);
            }
            // The loading dialog is created once and reused; the LoadingDismissEvent handler
            // dismisses it.
            if (payWay.equals("wx") || payWay.equals("alipay")) {
                if (loadingDialog == null) {
                    loadingDialog = new LoadingDialog(mActivity);
                }
                if (loadingDialog != null) {
                    loadingDialog.show();
                }
            }
        }


        @JavascriptInterface
        public void queryQrPayResult(final String orderNumber, final String price, final String payType) {
            // In the QR flow the coupon price is fixed at "0", so the later reported amount equals
            // the price the page sent.
            VipJSFragment.this.orderNumber = orderNumber;
            VipJSFragment.this.payPrice = price;
            VipJSFragment.this.couponPrice = "0";
            VipJSFragment.this.payType = payType;
            // Unless the number contains "j9", it is saved as the pending order that initView and
            // the LoginStateEvent handler check for.
            if (!VipJSFragment.this.orderNumber.contains("j9")) {
                AppStateManager.getInstance().setQrCodeOrderVip(VipJSFragment.this.orderNumber);
            }
            if (queryHandler != null) {
                // The first query runs as soon as the handler's looper gets to it; queryOrder then
                // schedules the next ones itself.
                queryHandler.post(queryOrder);
            }
        }

        @JavascriptInterface
        public void toPrivacyDetail() {
            // The third "@"-separated field of the online value is used as the address, so the
            // value must have at least three fields.
            String[] ss = OnlineParamUtil.getString("payagreement_setting", "on@on@http://vipapp.example/payagreement.html").split("@");
            JumpToOtherAppUtils.toPrivatePage(mActivity, ss[2]);
        }

        @JavascriptInterface
        public void cancelQueryQrPayResult() {
            if (queryHandler != null) {
                // Removes the next scheduled query, which ends the polling loop.
                queryHandler.removeCallbacks(queryOrder);
            }
        }

        @JavascriptInterface
        public void receiveCoupons() {
            // The flag is set only while it is still 0; parseUrlVip sends it as r to non-members.
            if (AppStateManager.getInstance().getIsReceiveCoupons() == 0) {
                AppStateManager.getInstance().setIsReceiveCoupons();
            }
        }

        @JavascriptInterface
        public void login() {
            ProfileModel.getInstance().toLogin(mActivity);
        }

        @JavascriptInterface
        public void toAppStore(String packageName) {
            toStore(packageName);
        }

        @JavascriptInterface
        public void toAppStroe(String packageName) {
            // Second spelling of toAppStore; both go to toStore, so the page may call either name.
            toStore(packageName);
        }

        @JavascriptInterface
        public void toApplet(String userName, String path) {
            toMiniProgram(userName, path);
        }

        @JavascriptInterface
        public void toBrowser(String url) {
            toBrowserUrl(url);
        }

        @JavascriptInterface
        public void toWeChatWithParam(String id) {
            toWetChatWithParam(id);
        }

        @JavascriptInterface
        public void toQQWithParam(String id) {
            toQWithParam(id);
        }

        @JavascriptInterface
        public void toQQ() {
            tQQ();
        }

        @JavascriptInterface
        public void toWeChat() {
            toWetChat();
        }

        @JavascriptInterface
        public void share(String title, String description, String shareUrl, String type) {
            // Posted to the view's thread because sharing opens UI and this call arrives on the
            // bridge thread.
            getBinding().wbVip.post(new Runnable() {
                @Override
                public void run() {
                    toShare(title, description, shareUrl, type);
                }
            });
        }

        @JavascriptInterface
        public void loadH5Fail() {
            getBinding().wbVip.post(new Runnable() {
                @Override
                public void run() {
                    // Marks the page as failed so the next parseUrl reloads it, then reports the
                    // failure and shows the network message.
                    isLoadError = true;
                    EventUtils.onEvent(mActivity, "web_error_delay_count", VipJSFragment.this.getClass().toString());
                    showTips(true, 0);
                }
            });
        }
    }

    /**
     * Set by load errors and by some events to force the next parse to reload even when the
     * address is unchanged; cleared as soon as a reload is issued.
     */
    private boolean isLoadError = false;

    private void toShare(String title, String description, String shareUrl, String type) {
        // Nothing is shared until the user agreement is accepted.
        if (!AppStateManager.getInstance().isAgreeAgreement()) {
            Toast.showToastCustomize(mActivity, "您尚未同意用户协议");
            return;
        }
        SHARE_MEDIA share_media = SHARE_MEDIA.WEIXIN;
        boolean check = false;
        // "1" is WeChat chat, "2" WeChat Moments and "3" QQ, each only if that app is installed.
        // Any other value keeps WeChat and lets the share go ahead.
        switch (type) {
            case "1":
                if (Utils.checkAPPIsInstall(mActivity, "com.tencent.mm")) {
                    share_media = SHARE_MEDIA.WEIXIN;
                    check = true;
                } else {
                    Toast.show(mActivity, "请检查您是否已安装微信");
                    check = false;
                }
                break;
            case "2":
                if (Utils.checkAPPIsInstall(mActivity, "com.tencent.mm")) {
                    share_media = SHARE_MEDIA.WEIXIN_CIRCLE;
                    check = true;
                } else {
                    Toast.show(mActivity, "请检查您是否已安装微信");
                    check = false;
                }
                break;
            case "3":
                if (Utils.checkAPPIsInstall(mActivity, "com.tencent.mobileqq")) {
                    share_media = SHARE_MEDIA.QQ;
                    check = true;
                } else {
                    Toast.show(mActivity, "请检查您是否已安装qq");
                    check = false;
                }
                break;
            default:
                check = true;
                break;
        }
        // The login check comes after the install check. A missing app still shows its toast, and
        // a logged-out user is then sent to login.
        if (!AppStateManager.getInstance().getLoginStatus().isStatus()) {
            ProfileModel.getInstance().toLogin(mActivity);
            return;
        }
        if (!check) {
            return;
        }
        UMWeb web = new UMWeb(shareUrl);
        //连接地址
        web.setTitle(title);
        //标题
        web.setDescription(description);
        //描述
        UMImage thumb = new UMImage(mActivity, R.drawable.share_icon);
        web.setThumb(thumb);  //缩略图
        // Only the chosen platform is offered in the panel, with a fixed text, the page's title
        // and description, and the app's share icon as thumbnail.
        new ShareAction(mActivity).withText("初中英语").setDisplayList(share_media).withMedia(web).setCallback(shareListener).open();
    }

    /**
     * 打开应用市场
     */
    public void toStore(String packageName) {
        // Opens the app if it is installed; otherwise sends the user to download it by package
        // name.
        if (Utils.checkAPPIsInstall(mActivity, packageName)) {
            JumpToOtherAppUtils.toOtherApp(mActivity, packageName);
        } else {
            Utils.goDownload(mActivity, packageName);
        }
    }

    /**
     * 打开qq群聊
     **/
    private void toQWithParam(String param) {
        JumpToOtherAppUtils.toQQWithText(mActivity, param);
    }

    /**
     * 打开wetchat群聊
     **/
    private void toWetChatWithParam(String name) {
        JumpToOtherAppUtils.toWeChatWithText(mActivity, name);
    }

    /**
     * 打开qq
     **/
    private void tQQ() {
        JumpToOtherAppUtils.toQQ(mActivity);
    }

    /**
     * 打开wetChat
     **/
    private void toWetChat() {
        JumpToOtherAppUtils.toWeChat(mActivity);
    }

    /**
     * 通过浏览器跳转到h5页面
     **/
    private void toBrowserUrl(String url) {
        Intent intent = new Intent();
        // A plain ACTION_VIEW intent, so the system picks whichever browser or app handles the
        // address.
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        startActivity(intent);
    }

    /**
     * 跳转到微信小程序
     **/
    private void toMiniProgram(String userName, String path) {
        // The mini-program launch request goes to WeChat only when WeChat is installed; otherwise
        // a toast asks the user to install it.
        if (Utils.checkAPPIsInstall(mActivity, "com.tencent.mm")) {
            IWXAPI api = WXAPIFactory.createWXAPI(getContext(), "YOUR_WX_APP_ID");
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = userName;// 填小程序原始id
            req.path = path;  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
            api.sendReq(req);
        } else {
            Toast.show(mActivity, "请检查您是否已安装微信");
        }
    }


    /**
     * Written by the bridge and null until the first payment or QR call; queryOrder and the
     * LoginStateEvent handler parse them as numbers.
     */
    String payType;
    String payPrice;
    String couponPrice;
    String orderNumber;

    /**
     * 选择支付方式
     **/
    public void choosePayMethod(String channel, final String price, String subject, String orderNum, int type) {
        // With no network or an empty price the method returns without starting a payment or
        // posting events.
        if (!Utils.isNetok(mActivity)) {
            Utils.showToast(mActivity, "网络不可用，请先开启网络后再购买");
            return;
        }
        if (TextUtils.isEmpty(price)) {
            return;
        }
        // The cached user is fetched again only if it is null and a login now exists; the next
        // lines need a non-null user.
        if (AppStateManager.getInstance().getLoginStatus().isStatus() && user == null) {
            user = AppStateManager.getInstance().getLoginStatus().getLoginUser();
        }
        String userNo = user.getPhoneNumber();
        // Type 1 uses the phone number as the payer number and type 2 the user id; any other type
        // keeps the phone number.
        if (type == 1) {
            userNo = user.getPhoneNumber();
        } else if (type == 2) {
            userNo = user.getUserId();
        }

        EventBus.getDefault().post(new VipPriceEvent(price));
        PaymentTask paymentTask = new PaymentTask(mActivity);
        // The amount is converted to the smallest currency unit by rounding: "25.0" becomes 2500
        // and "9.99" becomes 999. VipPriceEvent is posted before the task starts and PayEvent
        // after.
        paymentTask.execute(new PaymentRequest(channel, Math.round(Float.parseFloat(price) * 100), orderNum, true, subject, userNo));
        EventBus.getDefault().post(new PayEvent(orderNum, type));

    }

    /**
     * Toasts on success and on cancel; errors are ignored and start is only logged.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            Log.e("start", "1");
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.show(mActivity, "分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.show(mActivity, "您取消了分享");
        }
    };

    /**
     * A member takes the lowest-type coupon as the all-subject coupon. A non-member needs at least
     * two coupons: index 0 becomes the single coupon and index 1 the all-subject one. With fewer,
     * the previous values stay. The chosen coupon's time is then stored and later read back as
     * eDate.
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

    private void parseUrl() {
        // Without the page flag or an accepted agreement, the error view replaces the WebView and
        // nothing loads.
        if (AppStateManager.getInstance().getLoadVipHtml() || AppStateManager.getInstance().isAgreeAgreement()) {
            getBinding().rlError.setVisibility(View.GONE);
            getBinding().wbVip.setVisibility(View.VISIBLE);
        } else {
            getBinding().rlError.setVisibility(View.VISIBLE);
            getBinding().wbVip.setVisibility(View.GONE);
            return;
        }
        initUserVipInfo();
        // The online value must look like "on@<base address>". The base is used exactly as given,
        // with no "?" added, unlike in parseUrlVip.
        if (isVipShow) {
            String open = OnlineParamUtil.getString("bar_vip_icon_switch", "off");
            if (!"off".equals(open)) {
                String[] openStr = open.split("@");
                if (openStr.length > 1 && "on".equals(openStr[0])) {
                    StringBuilder stringBuilder = new StringBuilder(openStr[1]);

                    if (!AppStateManager.getInstance().getLoginStatus().isStatus()) {
                        //未登录
                        stringBuilder.append("l=0&");
                    } else {
                        stringBuilder.append("l=1");
                        stringBuilder.append("&");
                        //会员
                        if (AppStateManager.getInstance().isSuperVip()) {
                            stringBuilder.append("member=2&");
                        } else if (AppStateManager.getInstance().isVip()) {
                            stringBuilder.append("member=1&");
                        } else {
                            stringBuilder.append("member=0&");
                        }
                        //用户名
                        stringBuilder.append("un=").append(Uri.encode(AppStateManager.getInstance().getLoginStatus().getLoginUser().getNickName())).append("&");
                        //年级
                        stringBuilder.append("g=").append(AppStateManager.getInstance().getGradeInt()).append("&");
                        //课本版本
                        stringBuilder.append("v=").append(0).append("&");
                        //是否已领取优惠券
                        stringBuilder.append("r=").append(1).append("&");
                        stringBuilder.append("area=").append(AppStateManager.getInstance().getLoginStatus().getLoginUser().getArea()).append("&");
                    }
                    stringBuilder.append("c=").append(Utils.getMeteDate(mActivity, "UMENG_CHANNEL")).append("&");
                    stringBuilder.append("fDate=").append(AppStateManager.getInstance().getFirstInstallAppTime()).append("&");
                    if (Utils.checkAPPIsInstall(mActivity, "com.kaoba.testpaper")) {
                        stringBuilder.append("d=1&");
                    } else {
                        stringBuilder.append("d=0&");
                    }
                    stringBuilder.append("ad=").append(40).append("&");
                    stringBuilder.append("vn=").append(Utils.getVersionName(mActivity)).append("&");
                    stringBuilder.append("isPad=").append(Utils.isPad(mActivity) ? "1" : "0").append("&");
                    stringBuilder.append("isS=").append(1).append("&");
                    // Only a logged-in super member loads this page. Anyone else gets urlSvip
                    // cleared and the regular page, and the address built above is thrown away.
                    if (AppStateManager.getInstance().getLoginStatus().isStatus() && AppStateManager.getInstance().isSuperVip()) {
                        // Reloads only when the address has changed or a load error is pending; a
                        // blocked address shows the DNS message instead.
                        if (!stringBuilder.toString().equals(urlSvip) || isLoadError) {
                            urlSvip = stringBuilder.toString();
                            if (isLoadError) {
                                isLoadError = false;
                            }
                            if (checkUrlWhite(urlSvip)) {
                                getBinding().wbVip.loadUrl(urlSvip);
                            } else {
                                showTips(true, 1);
                            }
                        }
                    } else {
                        urlSvip = "";
                        parseUrlVip();
                    }
                    // Stops here so the regular page is not also loaded after the all-subject
                    // branch.
                    return;
                }
            }
        }
        parseUrlVip();
    }

    public void parseUrlVip() {
        // Adds "?" only when the base has none, so parameters can follow it; a base that already
        // has "?" is used unchanged.
        String vipOriUrl = OnlineParamUtil.getString("vip_h5_setting_v2", "http://recharge.vipapp.example/junior/member/index.html");
        if (!vipOriUrl.contains("?")) {
            vipOriUrl = vipOriUrl + "?";
        }
        StringBuilder stringBuilder = new StringBuilder(vipOriUrl);
        if (!AppStateManager.getInstance().getLoginStatus().isStatus()) {
            //未登录
            stringBuilder.append("l=0&");
        } else {
            // Any logged-in user who is not a super member needs this list to have at least one
            // entry, since its first entry is read below.
            List<CardPrice> priceList = AppStateManager.getInstance().getCardPrice();
            stringBuilder.append("l=1");
            stringBuilder.append("&");
            stringBuilder.append("p=");
            stringBuilder.append(AppStateManager.getInstance().getPhone());
            stringBuilder.append("&");
            stringBuilder.append("u=");
            stringBuilder.append(AppStateManager.getInstance().getLoginStatus().getLoginUser().getUserId());
            stringBuilder.append("&");
            stringBuilder.append("hasC=1&");
            if (AppStateManager.getInstance().isSuperVip()) {
                stringBuilder.append("member=2&");
            } else if (AppStateManager.getInstance().isVip()) {
                stringBuilder.append("member=1&");
                stringBuilder.append("price=");
                // Prices and discounts are each sent as three "@"-joined values in the same order:
                // VIP, super VIP and full super VIP.
                stringBuilder.append(priceList.get(0).getVipPayBefore()).append("@");
                stringBuilder.append(priceList.get(0).getsVipPayBefore()).append("@");
                stringBuilder.append(priceList.get(0).getsVipPayAllBefore()).append("&");
                stringBuilder.append("discount=");
                stringBuilder.append(priceList.get(0).getVipPayCoupon()).append("@");
                stringBuilder.append(priceList.get(0).getsVipPayCoupon()).append("@");
                stringBuilder.append(priceList.get(0).getsVipPayAllCoupon()).append("&");
            } else {
                stringBuilder.append("member=0&");
                stringBuilder.append("price=");
                stringBuilder.append(priceList.get(0).getVipPayBefore()).append("@");
                stringBuilder.append(priceList.get(0).getsVipPayBefore()).append("@");
                stringBuilder.append(priceList.get(0).getsVipPayAllBefore()).append("&");
                stringBuilder.append("discount=");
                stringBuilder.append(priceList.get(0).getVipPayCoupon()).append("@");
                stringBuilder.append(priceList.get(0).getsVipPayCoupon()).append("@");
                stringBuilder.append(priceList.get(0).getsVipPayAllCoupon()).append("&");
            }
            // This is the value getCouponData saved from the chosen coupon's receive time and
            // duration.
            String time = AppStateManager.getInstance().getTime();
            stringBuilder.append("eDate=");
            stringBuilder.append(time);
            stringBuilder.append("&");
            stringBuilder.append("w=1&");
            stringBuilder.append("un=");
            stringBuilder.append(Uri.encode(AppStateManager.getInstance().getLoginStatus().getLoginUser().getNickName()));
            stringBuilder.append("&");
            //用户的年级
            stringBuilder.append("g=");
            stringBuilder.append(AppStateManager.getInstance().getGradeInt());
            stringBuilder.append("&");
            //用户的课本版本
            stringBuilder.append("v=");
            stringBuilder.append(0);
            stringBuilder.append("&");
            // Members always send r=1; others send the stored receive-coupon flag that the
            // bridge's receiveCoupons sets.
            if (AppStateManager.getInstance().isSuperVip() || AppStateManager.getInstance().isVip()) {
                stringBuilder.append("r=1&");
            } else {
                stringBuilder.append("r=");
                stringBuilder.append(AppStateManager.getInstance().getIsReceiveCoupons());
                stringBuilder.append("&");
            }
            stringBuilder.append("pd=");
            stringBuilder.append(chooseState);
            stringBuilder.append("&");
            stringBuilder.append("fs=");
            stringBuilder.append(AppStateManager.getInstance().getLoginShowVipH5());
            stringBuilder.append("&");
            stringBuilder.append("m=v");
            stringBuilder.append("&");
            CurrentStudyPart studyPart = UserRecordCallHelper.getCurrentStudyPart(getActivity());
            // cid is sent only when there is a current study part.
            if (studyPart != null) {
                stringBuilder.append("cid=").append(studyPart.getSomeId()).append("&");
            }
            stringBuilder.append("area=").append(AppStateManager.getInstance().getLoginStatus().getLoginUser().getArea());
            stringBuilder.append("&");
        }
        /**h5版本**/
        stringBuilder.append("h5v=").append(3).append("&");
        stringBuilder.append("c=").append(Utils.getMeteDate(mActivity, "UMENG_CHANNEL")).append("&");
        /**扫码开关**/
        String qr = OnlineParamUtil.getString("pay_qrcode", "off");
        // The scan-pay switch is a substring test, so qo=1 whenever the channel name appears
        // anywhere in the online value; the whole value is also sent as qcl.
        if (qr.contains(Utils.getMeteDate(mActivity, "UMENG_CHANNEL"))) {
            stringBuilder.append("qo=").append("1").append("&");
        } else {
            stringBuilder.append("qo=").append("0").append("&");
        }
        stringBuilder.append("qcl=").append(qr).append("&");
        stringBuilder.append("s=").append(3).append("&");
        stringBuilder.append("fDate=").append(AppStateManager.getInstance().getFirstInstallAppTime()).append("&");
        if (Utils.checkAPPIsInstall(mActivity, "com.kaoba.testpaper")) {
            stringBuilder.append("d=1&");
        } else {
            stringBuilder.append("d=0&");
        }
        stringBuilder.append("page=1&");
        stringBuilder.append("ad=").append(40).append("&");
        stringBuilder.append("vn=").append(Utils.getVersionName(mActivity)).append("&");
        boolean checkAlipay = Utils.checkAPPIsInstall(mActivity, "com.eg.android.AlipayGphone");
        String alipay = checkAlipay ? "1" : "0";
        stringBuilder.append("alipay=").append(alipay).append("&");
        //是否平板
        stringBuilder.append("isPad=").append(Utils.isPad(mActivity) ? "1" : "0").append("&");
        stringBuilder.append("isS=").append(1).append("&");

        // For logged-out users the page reloads on every call even when the address is unchanged,
        // so each resume reloads it.
        if (!stringBuilder.toString().equals(url) || isLoadError || !AppStateManager.getInstance().getLoginStatus().isStatus()) {
            url = stringBuilder.toString();
            if (isLoadError) {
                isLoadError = false;
            }
            if (checkUrlWhite(url)) {
                getBinding().wbVip.loadUrl(url);
            } else {
                showTips(true, 1);
            }
        }
    }

    private void resetCoupon() {
        // The single coupon is handed back only if getCouponData chose one. Today's eject count is
        // cleared either way.
        if (nativeCouponSingle != null) {
            CouponUtils.provideAllCoupon(mActivity, nativeCouponSingle);
        }
        AppStateManager.getInstance().clearEjectTimes(NewDateUtils.getTodayDate());
    }


    /**
     * Asks for the state of orderNumber. A 0 result means paid: it clears both stored orders,
     * shows the success dialog and posts UploadPriceEvent and MainBuyVipSuccessEvent, which this
     * fragment also handles. Any other result tries again after 3 s while the fragment is
     * attached. The loop ends on success, on detach, on cancelQueryQrPayResult or in onDestroy.
     */
    private Runnable queryOrder = new Runnable() {
        @Override
        public void run() {
            UserModel.getInstance().active(orderNumber, data -> {
                Log.e("查询支付结果", "订单号：" + orderNumber + "返回code：" + data);
                if (data == 0) {
                    Message message = new Message();
                    message.what = 1;
                    queryHandler.handleMessage(message);
                    AppStateManager.getInstance().setQrCodeOrderVip("");
                    AppStateManager.getInstance().setQrCodeOrderSvip("");

                    new QrPaySuccessDialog(mActivity, vipTYpe).show(getBinding().wbVip);
                    float price = Float.parseFloat(payPrice) - Float.parseFloat(couponPrice);
                    boolean isVip = AppStateManager.getInstance().isVip();
                    // A super member who is not also a VIP reports type 2, and one who is reports
                    // type 3; anyone else reports type 1. The success event carries 2 for super
                    // members and 1 otherwise.
                    if (AppStateManager.getInstance().isSuperVip()) {
                        if (!isVip) {
                            EventBus.getDefault().post(new UploadPriceEvent(2, String.valueOf(price)));
                        } else {
                            EventBus.getDefault().post(new UploadPriceEvent(3, String.valueOf(price)));
                        }
                        EventBus.getDefault().post(new MainBuyVipSuccessEvent(2));
                    } else {
                        EventBus.getDefault().post(new UploadPriceEvent(1, String.valueOf(price)));
                        EventBus.getDefault().post(new MainBuyVipSuccessEvent(1));
                    }
                    if (vipTYpe == 4) {
                        EventBus.getDefault().post(new BuyVipEvent());
                    }

                } else if (isAdded()) {
                    queryHandler.postDelayed(queryOrder, 3000);
                }
                EventUtils.onEvent(mActivity, "vip_result_code");
            });
        }
    };

    /**
     * Takes a View so it matches a click-handler signature; the view argument is not read.
     */
    public void setToLogin(View view) {
        ProfileModel.getInstance().toLogin(mActivity);
    }

    //检查登录信息
    private void checkLogin() {
        // "43000" means the account was signed in elsewhere and "40002" that it was closed; each
        // shows a toast. "0" refreshes the user, and any other result is ignored.
        ProfileModel.getInstance().checkLogin(data -> {
            if ("43000".equals(data)) {
                Toast.showToastCustomize(mActivity.getApplicationContext(), "账户在别处登录，请重新登录");
            } else if ("40002".equals(data)) {
                Toast.showToastCustomize(mActivity, "账户已注销，请重新登录");
            } else if ("0".equals(data)) {
                ProfileModel.getInstance().getUser();
            }
        });
    }
}
