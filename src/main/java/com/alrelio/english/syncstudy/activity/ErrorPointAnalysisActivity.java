/*
 * Shows an error-point analysis web page in a WebView and lets the page's JavaScript call back
 * into native navigation. parseUrl builds the page address from login and VIP state and checks its
 * host against an allow-list that can be changed online. It then either loads the page or shows
 * the blocked-network panel. The WebViewClient and the loadH5Fail bridge set the shared
 * isLoadError flag, which onPageFinished reads to choose between the content and the error panel.
 * onResume and the retry button clear that flag and reload. The bridge methods open error-book or
 * error-web screens, fetch point ranks for the fallibility-study screen, or post an operation
 * event and close.
 */
package com.alrelio.english.syncstudy.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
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
import com.alrelio.english.config.AppStateManager;
import com.alrelio.english.databinding.ActivityErrorPointAnalysisBinding;
import com.alrelio.english.model.ProfileModel;
import com.alrelio.english.syncstudy.util.AssignQuestionsUtils;
import com.alrelio.english.utils.EventUtils;
import com.alrelio.english.utils.OnlineParamSwitchUtils;
import com.alrelio.english.utils.StringUtils;
import com.alrelio.english.utils.Toast;
import com.alrelio.english.utils.Utils;
import com.garneno.brushquestionhelper.category.open.UMErrorMessageUploadUtils;
import com.garneno.brushquestionhelper.helper.QuestionBankCallHelper;
import com.garneno.brushquestionhelper.model.UserUploadBody;
import com.garneno.brushquestionhelper.model.catalogue.PointRank;
import com.garneno.brushquestionhelper.someInterface.AddEventClick;
import com.garneno.brushquestionhelper.someInterface.PointRankListener;
import com.garneno.brushquestionhelper.someInterface.QuestionBankOperationEvent;
import com.kb.onlineparamlibrary.utils.OnlineParamUtil;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 错点分析页面
 */
public class ErrorPointAnalysisActivity extends BaseActivity<ActivityErrorPointAnalysisBinding> {

    /**
     * Set when a main-frame load fails or the page calls loadH5Fail, and read by onPageFinished.
     * onResume and the retry click clear it before reloading, so a failure from an earlier attempt
     * does not leave the error panel showing.
     */
    private boolean isLoadError = false;
    /**
     * Only an initial value: parseUrl resets it to the bare address before appending the query, so
     * parameters never pile up across reloads.
     */
    private String h5Url = "https://h5.quiz.example/K12/QuestionAnalysis/index.html";
    /**
     * Read once at creation from the online switch. It is later passed to toErrorBook in
     * AssignQuestionsUtils, and it sets showArea to 1 on each UserUploadBody built in the bridge.
     */
    private boolean showArea;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showArea = OnlineParamSwitchUtils.openArea();
    }

    /**
     * 拼接H5地址并加载
     */
    private void parseUrl() {
        // Starting again from the bare address keeps repeated calls, from onResume or the retry
        // button, from stacking query strings.
        h5Url = "https://h5.quiz.example/K12/QuestionAnalysis/index.html";
        // Example: a logged-in non-VIP phone user with union id "abc" gets
        // ...index.html?u=abc&v=0&sd=11&l=1&isPad=0. A logged-out user always gets u empty, v=0
        // and l=0.
        if(AppStateManager.getInstance().getLoginStatus().isStatus()){
            int vipType = 0;
            // A trial VIP counts the same as a full VIP here, so v is 1 for either.
            if( AppStateManager.getInstance().isVip() ||  AppStateManager.getInstance().isExperienceVip()){
                vipType = 1;
            }
            h5Url = h5Url + "?u="+AppStateManager.getInstance().getUserUnionId()
                    +"&v="+vipType+"&sd="+11+"&l="+1
                    +"&isPad="+(Utils.isPad(this)?1:0);
        }else{
            h5Url = h5Url + "?u="+""+"&v="+0+"&sd="+11+"&l="+0
                    +"&isPad="+(Utils.isPad(this)?1:0);
        }
        // The built address goes through the same allow-list as every navigation. If it fails,
        // nothing is loaded and the panel shows the type 1 (intercepted network) message.
        if (checkUrlWhite(h5Url)) {
            if( getBinding().wbQuestion != null ){
                getBinding().wbQuestion.loadUrl(h5Url);
            }
        }else {
            showTips(true, 1);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isLoadError = false;
        parseUrl();
    }

    /**
     * Configures the WebView and installs the client whose callbacks drive the loading overlay and
     * the error panel. The overlay is shown first and hidden only in onPageFinished.
     */
    private void initWebSetting() {
        load(true);
        WebSettings settings = getBinding().wbQuestion.getSettings();
        //支持javascript
        settings.setJavaScriptEnabled(true);
        // Disables the HTTP cache, so each load fetches fresh analysis data from the network.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setDomStorageEnabled(true);
        // 1024 * 1024 * 8 is 8,388,608 bytes (8 MB), stored under the app's private cache
        // directory.
        settings.setAppCacheMaxSize(1024 * 1024 * 8);
        String appCachePath = getCacheDir().getAbsolutePath();
        settings.setAppCachePath(appCachePath);

        // Exposes the inner JavaScriptInterface to page scripts under the name KaoBaTest. Only its
        // methods marked with the annotation can be called from the page.
        getBinding().wbQuestion.addJavascriptInterface(new JavaScriptInterface(), "KaoBaTest");
        getBinding().wbQuestion.setWebChromeClient(new WebChromeClient());

        // 禁止文件访问
        settings.setAllowFileAccess(false);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setSavePassword(false);
        // 移除不必要的系统api
        getBinding().wbQuestion.removeJavascriptInterface("searchBoxJavaBridge_");
        getBinding().wbQuestion.removeJavascriptInterface("accessibility");
        getBinding().wbQuestion.removeJavascriptInterface("accessibilityTraversal");
        getBinding().wbQuestion.setWebViewClient(new WebViewClient() {

            // Only main-frame failures set isLoadError, so a broken image or script on an
            // otherwise loaded page does not replace it with the error panel.
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // The error is reported only on API 23 and above, where WebResourceError
                    // exposes its code and description.
                    UMErrorMessageUploadUtils.uploadUMMessage(ErrorPointAnalysisActivity.this,error);
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                    if (request.isForMainFrame()) {
                        isLoadError = true;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            // On API 23 and above, the error's code, description and URL are
                            // passed on to the older four-argument onReceivedError overload.
                            onReceivedError(view,error.getErrorCode(), error.getDescription().toString(), request.getUrl().toString());
                        }
                    }

                }
            }

            // Checks each navigation start, including redirects and links clicked inside the page.
            // A host outside the allow-list stops loading and gets the intercepted-network
            // message.
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (!checkUrlWhite(url)) {
                    view.stopLoading();
                    showTips(true, 1);
                }
            }

            // Runs after both successful and failed loads. A recorded error takes priority and
            // shows the connection-failure panel with a toast. Otherwise the final URL is checked
            // against the allow-list once more before the content is shown.
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                //隐藏加载动画
                load(false);
                 if (isLoadError == true) {
                    Toast.show(ErrorPointAnalysisActivity.this, "页面加载失败，请检查网络！");
                    showTips(true, 0);
                }else {
                     if (!checkUrlWhite(url)) {
                         showTips(true, 1);
                     }else {
                         showTips(false, 0);
                     }
                 }
            }
        });
    }

    /**
     * Shows or hides the loading overlay, an animated drawable loaded with Glide without disk
     * caching. Nothing happens once ProfileModel reports the activity as finishing, so views and
     * Glide are not touched after that.
     */
    private void load(boolean isShow) {
        //页面未销毁时
        if(!ProfileModel.getInstance().activityFinish(this)){
            if(isShow){
                RequestOptions options = new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.NONE);
                Glide.with(this).load(R.drawable.video_login).apply(options).into(getBinding().videoImg);
                getBinding().errorLogin.setVisibility(View.VISIBLE);
            }else {
                getBinding().errorLogin.setVisibility(View.GONE);
            }
        }
    }

    /**
     * url检查，是否在白名单内
     */
    private Boolean checkUrlWhite(String url) {
        // Starts false, so a whitelist containing only blank entries rejects every URL.
        boolean success = false;
        //获取白名单数据
        String webDomainWhiteList = OnlineParamUtil.getString("web_white_url", "study.example@quiz.example");
        //在线参数配置是否启用白名单
        if ("off".equals(webDomainWhiteList)) {
            success = true;
        } else {
            Uri uri = url == null ? null : Uri.parse(url);
            String host = uri == null ? null : uri.getHost();
            // When checking is on, a null URL, an unparsable host or any scheme other than https
            // is rejected before the domain list is consulted.
            if (host == null || !"https".equalsIgnoreCase(uri.getScheme())) {
                return false;
            }
            host = host.toLowerCase();
            // Entries are separated by '@'. A host passes if it equals an entry or ends with "."
            // plus that entry, ignoring case. With the default list, "h5.quiz.example" passes,
            // while "evilquiz.example" fails because it neither equals the entry nor ends with
            // ".quiz.example".
            String[] split = webDomainWhiteList.split("@");
            for (String whiteUrl : split) {
                String domain = whiteUrl.trim().toLowerCase();
                if (domain.isEmpty()) {
                    continue;
                }
                //在白名单内，通过
                if (host.equals(domain) || host.endsWith("." + domain)) {
                    success = true;
                    break;
                }
            }
        }
        return success;
    }

    /**
     * Swaps between the content area and the error panel. dnsTypes 0 shows the connection-failure
     * text and 1 shows the intercepted-network text. Any other value shows the panel without
     * changing whatever text it last held.
     */
    private void showTips(boolean isShow, int dnsTypes) {
        if (isShow) {
            getBinding().loadError.setVisibility(View.VISIBLE);
            getBinding().rlContent.setVisibility(View.GONE);
            if (dnsTypes == 0) {
                getBinding().tvMessage.setText("联网失败");
                getBinding().tvTips.setText("请检查网络链接或点击重试");
            } else if (dnsTypes == 1) {
                getBinding().tvMessage.setText("监测到DNS遭拦截，请切换网络后使用");
                getBinding().tvTips.setText("请切换网络并检查路由器安全问题");
            }

        } else {
            getBinding().loadError.setVisibility(View.GONE);
            getBinding().rlContent.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Methods marked JavascriptInterface are called by page scripts on a WebView background
     * thread, not the main thread.
     */
    class JavaScriptInterface {
        @JavascriptInterface
        public void resultEvent(String eventName, String paragraphType) {
            // Wraps the page's event name and paragraph type in an AddEventClick and posts it on
            // the default EventBus for whichever subscribers are registered.
            EventBus.getDefault().post(new AddEventClick(eventName, paragraphType));
        }

        @JavascriptInterface
        public void toReview() {
            // The two calls differ only in the third argument: 1 for full or trial VIP users and 0
            // otherwise.
            if( AppStateManager.getInstance().isVip() ||  AppStateManager.getInstance().isExperienceVip()){
                AssignQuestionsUtils.toErrorBook(ErrorPointAnalysisActivity.this, AppStateManager.getInstance().getUserUnionId(),
                        1, 1 ,11, 0,AppStateManager.getInstance().getChooseArea(),showArea);
            }else {
                AssignQuestionsUtils.toErrorBook(ErrorPointAnalysisActivity.this, AppStateManager.getInstance().getUserUnionId(),
                        0, 1 ,11, 0,AppStateManager.getInstance().getChooseArea(),showArea);
            }
        }

        @JavascriptInterface
        public void toTrain() {
            //易错点训练
            toFallibility();
        }

        @JavascriptInterface
        public void toErrorBook(int toType, int SomeId) {
            // Logged-out users are sent to login whatever toType is. Types 1 to 3 open the error
            // web page with a UserUploadBody: type 1 uses a fixed someId of 6 and questionFromType
            // 1. Type 2 uses the page-supplied SomeId with questionFromType 4, and type 3 uses it
            // with questionFromType 5.
            if (AppStateManager.getInstance().getLoginStatus().isStatus()) {
                if (toType == 1) {
                    int vipType = 0;
                    if (AppStateManager.getInstance().isVip() ||AppStateManager.getInstance().isExperienceVip()) {
                        vipType = 1;
                    }
                    UserUploadBody userUploadBody = new UserUploadBody();
                    userUploadBody.setStudentId(AppStateManager.getInstance().getUserUnionId());
                    userUploadBody.setVipType(vipType);
                    userUploadBody.setSomeId(6);
                    userUploadBody.setQuestionFromType(1);
                    // Area is set only when the chosen area is not blank, so the body keeps its
                    // default otherwise.
                    if (!StringUtils.isBlank( AppStateManager.getInstance().getChooseArea())) {
                        userUploadBody.setArea(AppStateManager.getInstance().getChooseArea());
                    }
                    if (showArea) {
                        userUploadBody.setShowArea(1);
                    }
                    QuestionBankCallHelper.toErrorWeb(ErrorPointAnalysisActivity.this, userUploadBody, 1);
                }else if (toType == 2) {
                    int vipType = 0;
                    if (AppStateManager.getInstance().isVip() || AppStateManager.getInstance().isExperienceVip()) {
                        vipType = 1;
                    }
                    UserUploadBody userUploadBody = new UserUploadBody();
                    userUploadBody.setStudentId(AppStateManager.getInstance().getUserUnionId());
                    userUploadBody.setVipType(vipType);
                    userUploadBody.setSomeId(SomeId);
                    userUploadBody.setQuestionFromType(4);
                    if (!StringUtils.isBlank( AppStateManager.getInstance().getChooseArea())) {
                        userUploadBody.setArea(AppStateManager.getInstance().getChooseArea());
                    }
                    if (showArea) {
                        userUploadBody.setShowArea(1);
                    }
                    QuestionBankCallHelper.toErrorWeb(ErrorPointAnalysisActivity.this, userUploadBody, 1);
                } else if (toType == 3) {
                    int vipType = 0;
                    if (AppStateManager.getInstance().isVip() || AppStateManager.getInstance().isExperienceVip()) {
                        vipType = 1;
                    }
                    UserUploadBody userUploadBody = new UserUploadBody();
                    userUploadBody.setStudentId(AppStateManager.getInstance().getUserUnionId());
                    userUploadBody.setVipType(vipType);
                    userUploadBody.setSomeId(SomeId);
                    userUploadBody.setQuestionFromType(5);
                    if (!StringUtils.isBlank( AppStateManager.getInstance().getChooseArea())) {
                        userUploadBody.setArea(AppStateManager.getInstance().getChooseArea());
                    }
                    if (showArea) {
                        userUploadBody.setShowArea(1);
                    }
                    QuestionBankCallHelper.toErrorWeb(ErrorPointAnalysisActivity.this, userUploadBody, 1);
                } else {
                    // Any other toType posts an operation event with code 2 and fromType 1, then
                    // closes this screen.
                    QuestionBankOperationEvent questionBankOperationEvent = new QuestionBankOperationEvent(2, ErrorPointAnalysisActivity.this);
                    questionBankOperationEvent.setFromType(1);
                    EventBus.getDefault().post(questionBankOperationEvent);
                    finish();
                }

            } else {
                ProfileModel.getInstance().toLogin(ErrorPointAnalysisActivity.this);
            }

        }

        @JavascriptInterface
        public void loadH5Fail() {
            // The flag and panel changes are posted to the WebView, so they run on the main thread
            // rather than the bridge thread.
            getBinding().wbQuestion.post(new Runnable() {
                @Override
                public void run() {
                    isLoadError = true;
                    // Records a delayed-load failure event, tagged with this activity's class
                    // name.
                    EventUtils.onEvent(ErrorPointAnalysisActivity.this, "web_error_delay_count", ErrorPointAnalysisActivity.this.getClass().toString());
                    showTips(true, 0);
                }
            });
        }
    }

    /**
     * Fetches the user's point ranks with questionFromType 1. A non-empty list is handed to
     * FallibilityStudyActivity as the serialized "list" extra. An empty list only shows a toast,
     * and so does a request error.
     */
    private void toFallibility() {
        UserUploadBody userUploadBody = new UserUploadBody();
        userUploadBody.setStudentId(AppStateManager.getInstance().getUserUnionId());
        userUploadBody.setQuestionFromType(1);
        QuestionBankCallHelper.getPointRank(userUploadBody, new PointRankListener() {
            @Override
            public void getPointRank(final List<PointRank> list) {
                if(list.size() != 0){
                    Intent intent = new Intent(ErrorPointAnalysisActivity.this, FallibilityStudyActivity.class);
                    intent.putExtra("list", (Serializable)list);
                    startActivity(intent);
                }else {
                    Toast.show(ErrorPointAnalysisActivity.this, "暂无易错点");
                }

            }

            @Override
            public void error(String msg) {
                Toast.show(ErrorPointAnalysisActivity.this, "网络异常,请检查您的网络!");
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_error_point_analysis;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The first load is started before initWebSetting runs, and onResume calls parseUrl again,
        // so the page is requested on each return to this screen.
        parseUrl();
        initWebSetting();
        getBinding().tvReconnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the flag before parseUrl lets onPageFinished show the content if the
                // retry succeeds.
                if (isLoadError == true) {
                    isLoadError = false;
                }
                parseUrl();
            }
        });
        // The close button only finishes this activity.
        getBinding().vipCloseIv.setOnClickListener(view -> finish());
    }

}
