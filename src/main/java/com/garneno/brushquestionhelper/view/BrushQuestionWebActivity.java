/*
 * Hosts the H5 practice page in a WebView and turns the page's JavaScript callbacks into local
 * database writes, SharedPreferences counters and EventBus events. onCreate reads the URL and mode
 * from the intent, then configures the WebView and loads the page 150 ms later. The WebViewClient
 * toggles a loading overlay and an error panel through load and showTips. The inner
 * JavaScriptInterface, registered as "KaoBaTest", is how the page reports submitted answers,
 * favourites, practice time and result-page button choices. Several of its callbacks change the
 * type, fromTypes, isResult and isSuccess fields, and backDialog and onDestroy later read those
 * fields to pick an exit path and the analytics events they post.
 */
package com.garneno.brushquestionhelper.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.garneno.brushquestionhelper.R;
import com.garneno.brushquestionhelper.category.open.UMErrorMessageUploadUtils;
import com.garneno.brushquestionhelper.greendao.gen.BigLevelProgressDao;
import com.garneno.brushquestionhelper.greendao.gen.ContrastPaperDao;
import com.garneno.brushquestionhelper.greendao.gen.ContrastQuestionDao;
import com.garneno.brushquestionhelper.greendao.gen.LevelProgressDao;
import com.garneno.brushquestionhelper.greendao.gen.NativeQuestionDao;
import com.garneno.brushquestionhelper.greendao.gen.PaperAppDao;
import com.garneno.brushquestionhelper.greendao.gen.QuestionAppDao;
import com.garneno.brushquestionhelper.helper.AndroidBug5497Workaround;
import com.garneno.brushquestionhelper.helper.BrushPaperListener;
import com.garneno.brushquestionhelper.helper.BrushSp;
import com.garneno.brushquestionhelper.helper.DaoManager;
import com.garneno.brushquestionhelper.helper.DataConvertHelper;
import com.garneno.brushquestionhelper.helper.OtherUtils;
import com.garneno.brushquestionhelper.helper.QuestionBankCallHelper;
import com.garneno.brushquestionhelper.helper.StatusBarUtils;
import com.garneno.brushquestionhelper.helper.UpdateQuestionHelpers;
import com.garneno.brushquestionhelper.helper.UserRecordCallHelper;
import com.garneno.brushquestionhelper.model.BrushQuestionData;
import com.garneno.brushquestionhelper.model.UserUploadBody;
import com.garneno.brushquestionhelper.model.app.PaperApp;
import com.garneno.brushquestionhelper.model.app.QuestionApp;
import com.garneno.brushquestionhelper.model.db.ContrastPaper;
import com.garneno.brushquestionhelper.model.db.ContrastQuestion;
import com.garneno.brushquestionhelper.model.db.NativeQuestion;
import com.garneno.brushquestionhelper.model.progress.BigLevelProgress;
import com.garneno.brushquestionhelper.model.progress.CurrentGetQuestionState;
import com.garneno.brushquestionhelper.model.progress.LevelProgress;
import com.garneno.brushquestionhelper.someInterface.AddEventClick;
import com.garneno.brushquestionhelper.someInterface.QuestionBankOperationEvent;
import com.garneno.brushquestionhelper.someInterface.ReciteListenHideEvent;
import com.garneno.brushquestionhelper.someInterface.ToFalliblePointEvent;
import com.garneno.brushquestionhelper.someInterface.ToTestEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Full-screen activity for one practice session. The title bar is shown only while the error panel
 * is visible, because showTips hides it whenever the page loads correctly.
 */
public class BrushQuestionWebActivity extends AppCompatActivity {

    private WebView wbQuestion;
    private TextView tvTitle;
    private ImageView ivClose;
    /**
     * Also set to 4 by the page through toErrorStudy. Values 5 and 6 only choose the title and the
     * cache rule. Values below 5 make backDialog ask for confirmation before leaving.
     */
    private int type;//类型(1考点，2每日一记，3错题，4复习)
    /**
     * Page address taken from the "h5Url" intent extra. backDialog and resultControlState also
     * parse it for the sd= parameter and search it for marker substrings, so it must not be null.
     */
    private String h5Url;
    private TextView tvTime;
    /**
     * Set only by the page through toResult. Once true, backing out posts the result-page
     * analytics, and onDestroy posts operation event 6.
     */
    private boolean isResult;//是否在结果页
    private boolean isSuccess;//是否是成功状态
    /**
     * Written by resultStatus and toErrorStudy. It is 0 until the page reports it, and in that
     * case no result-page analytics branch matches.
     */
    private int fromTypes;//从哪个试卷进入的结果（1考点，2每日一记，3错题）
    private LinearLayout llLoadError;
    /**
     * Raised only for main-frame load errors in onReceivedError and cleared only by the reconnect
     * button. It stays raised across later page loads, so every onPageFinished until then shows
     * the error panel.
     */
    private boolean isLoadError = false;
    private TextView tvMessage;//错误提示的中间主信息
    private TextView tvTips;//错误提示的最下面的提示
    private TextView tvReconnect;//重新连接按钮
    private RelativeLayout loginRelative, rlTitle;
    /**
     * Animated loading indicator shown inside loginRelative while a page is loading.
     */
    private GifView gifView;
    /**
     * The activity itself, kept for the bridge callbacks, which need a Context for DAOs, BrushSp
     * and events.
     */
    private Context context;


    /**
     * Re-sends the hide signal one second after each resume, so that anything shown by other
     * screens during the pause is hidden again. The delay is posted through the WebView, and
     * nothing is posted if the view was never created.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (wbQuestion!=null){
            wbQuestion.postDelayed(new Runnable() {
                @Override
                public void run() {
                    EventBus.getDefault().post(new ReciteListenHideEvent(true));
                }
            },1000);
        }
    }

    /**
     * Posts the hide event before super.onCreate, so listeners learn about this screen before its
     * layout exists. Views must be bound before initEvent and initWebSetting, because both
     * dereference them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        EventBus.getDefault().post(new ReciteListenHideEvent(true));
        super.onCreate(savedInstanceState);
        StatusBarUtils.transparencyBar(this);
        StatusBarUtils.StatusBarLightMode(this);
        setContentView(R.layout.activity_question_web);
        AndroidBug5497Workaround.assistActivity(this);
        rlTitle = findViewById(R.id.rl_title);
        ivClose = findViewById(R.id.img_close);
        tvTitle = findViewById(R.id.tv_title);
        wbQuestion = findViewById(R.id.wb_question);
        tvTime = findViewById(R.id.tv_time);
        llLoadError = findViewById(R.id.ll_load_error);
        tvMessage = findViewById(R.id.tv_message);
        tvTips = findViewById(R.id.tv_tips);
        tvReconnect = findViewById(R.id.tv_reconnect);
        loginRelative = findViewById(R.id.login_Relative);
        gifView = findViewById(R.id.gif_view);
        isSuccess = false;
        context = this;
        // A missing "type" extra gives 0. That value falls in the below-5 group, so it gets the
        // exit dialog and may use the cache when offline.
        h5Url = getIntent().getStringExtra("h5Url");
        type = getIntent().getIntExtra("type", 0);
        // Type 5 and 6 only change the heading here. Every other value shows the generic practice
        // title.
        if (type == 5) {//错题本
            tvTitle.setText("错题本");
        } else if (type == 6) {
            tvTitle.setText("收藏本");
        } else {
            tvTitle.setText("做题");
        }
        initEvent();
        initWebSetting();
        // The URL is loaded 150 ms after the settings and clients are installed. The null check
        // covers the case where the view has already been released.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (wbQuestion != null) {
                    wbQuestion.loadUrl(h5Url);
                }
            }
        }, 150);
    }

    /**
     * Shows the loading overlay and starts the GIF when isload is true. Otherwise it hides the
     * overlay. Called from onPageStarted, onPageFinished and loadH5Fail.
     */
    private void load(boolean isload) {
        if (isload) {
            loginRelative.setVisibility(View.VISIBLE);
            gifView.setMovieResource(R.raw.video_login);
        } else {
            loginRelative.setVisibility(View.GONE);
        }

    }

    /**
     * Close always finishes the activity directly, without the confirmation that the back key gets
     * in backDialog.
     */
    private void initEvent() {
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvReconnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Applies the same cache rule as initWebSetting. Online means always fetch from
                // the network. Offline, types below 5 may fall back to cached content, but types 5
                // and 6 still bypass the cache.
                if (OtherUtils.isNetOk(BrushQuestionWebActivity.this)) {//网络可用
                    wbQuestion.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                } else {
                    if (type < 5) {
                        wbQuestion.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                    } else {
                        wbQuestion.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                    }
                }
                // Clearing the flag before reloading lets onPageFinished hide the error panel if
                // the retry succeeds.
                if (isLoadError) {
                    isLoadError = false;
                }
                // Reloads the current entry, and after 150 ms loads h5Url again. This way the
                // session's start page is what ends up displayed, even if the WebView had
                // navigated elsewhere or failed before any entry existed.
                wbQuestion.reload();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (wbQuestion != null) {
                            wbQuestion.loadUrl(h5Url);
                        }
                    }
                }, 150);
            }
        });
    }

    /**
     * h5页面的一些设置
     */
    private void initWebSetting() {
        // Sets up JavaScript, the cache mode, storage, the two bridge objects and the web clients.
        // It must run before the first loadUrl, because that load depends on the bridges and
        // callbacks being in place.
        WebSettings settings = wbQuestion.getSettings();
        settings.setJavaScriptEnabled(true);
        // Cache example: with no network and type 2, LOAD_CACHE_ELSE_NETWORK serves pages saved
        // earlier. With type 5 the network is required, so an offline open ends in the error
        // panel.
        if (OtherUtils.isNetOk(this)) {
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        } else {
            if (type < 5) {
                settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            } else {
                settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            }
        }
        // 开启DOM storage，开启LocalStorage存储（html5的本地存储方式）
        settings.setDomStorageEnabled(true);
        // 开启database storage API功能
        settings.setDatabaseEnabled(true);
        // 8 * 1024 * 1024 = 8,388,608 bytes, an 8 MB application-cache limit stored in an
        // app-private directory named "cache".
        settings.setAppCacheMaxSize(8 * 1024 * 1024);
        settings.setAppCachePath(getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath());
        // Two objects become visible to page script: this activity's JavaScriptInterface as
        // KaoBaTest, and BrushQuestionData as BrushQuestionDataInterface. Their public
        // @JavascriptInterface methods are the callbacks the page can invoke.
        wbQuestion.addJavascriptInterface(new JavaScriptInterface(), "KaoBaTest");
        wbQuestion.addJavascriptInterface(new BrushQuestionData(this), "BrushQuestionDataInterface");

        // 不允许file协议访问，禁用本地交互（h5调本地api），阻止跨域访问（js获取http数据是jsonp的方式）
        settings.setAllowFileAccess(false);
        // Together with setAllowFileAccess(false), these two calls stop pages loaded from file
        // URLs from reading other files or cross-origin content.
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);

        // 禁止密码保存（防止密码暴露给webview）
        settings.setSavePassword(false);

        // 移除系统注入的JS接口
        wbQuestion.removeJavascriptInterface("searchBoxJavaBridge_");
        wbQuestion.removeJavascriptInterface("accessibility");
        wbQuestion.removeJavascriptInterface("accessibilityTraversal");
        // Only the app-cache quota callback has behaviour here. The title callback just defers to
        // the default and does not change tvTitle.
        wbQuestion.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            @Override
            public void onReachedMaxAppCacheSize(long requiredStorage, long quota, WebStorage.QuotaUpdater quotaUpdater) {
                super.onReachedMaxAppCacheSize(requiredStorage, quota, quotaUpdater);
                // Grants twice the requested size. For example, a 10 MB request receives a 20 MB
                // quota.
                quotaUpdater.updateQuota(requiredStorage * 2);
            }
        });

        // Drives the loading overlay and error panel. onPageStarted shows the overlay, and
        // onPageFinished hides it, then picks the normal view or the error panel based on
        // isLoadError.
        wbQuestion.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Reports the error to the analytics uploader on API 23 and above. This happens
                // for every failed resource, not just the main document.
                if (Build.VERSION.SDK_INT >= 23) {
                    //错误地址统计
                    UMErrorMessageUploadUtils.uploadUMMessage((Activity) context, error);
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // Only a failure of the top-level document marks the load as failed. A broken
                    // image or script leaves the page shown.
                    if (request.isForMainFrame()) {
                        isLoadError = true;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            // On API 23+ it also forwards the error code, description and URL to
                            // the older four-argument onReceivedError of this client.
                            onReceivedError(view, error.getErrorCode(), error
                                            .getDescription().toString(),
                                    request.getUrl().toString());

                        }
                    }
                }
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
                load(true);
            }

            // 网页加载完毕后的回调
            @Override
            public void onPageFinished(WebView webView, String s) {
                // onPageFinished fires after failed loads too. isLoadError is the only thing that
                // separates a successful finish from a failed one here, and a failure also shows a
                // toast.
                super.onPageFinished(webView, s);
                load(false);
                if (isLoadError) {
                    Toast.makeText(BrushQuestionWebActivity.this.context, "页面加载失败，请检查网络！", Toast
                            .LENGTH_SHORT).show();
                    showTips(true, 0);
                } else {
                    showTips(false, 0);
                }
            }
        });
    }

    /**
     * web加载错误的情况下显示错误信息
     */
    private void showTips(boolean error, int errorType) {
        // Error mode hides the WebView and shows the error panel plus the native title bar, which
        // gives the user the close button. errorType 0 is a general network failure and 1 is DNS
        // interception. Every call in this class passes 0.
        if (error) {
            wbQuestion.setVisibility(View.GONE);
            llLoadError.setVisibility(View.VISIBLE);
            rlTitle.setVisibility(View.VISIBLE);
            if (errorType == 0) {//普通错误
                tvMessage.setText("联网失败");
                tvTips.setText("请检查网络链接或点击重试");
            } else if (errorType == 1) {//DNS拦截
                tvMessage.setText("监测到DNS遭拦截，请切换网络后使用");
                tvTips.setText("请切换网络并检查路由器安全问题");
            }
        } else {
            wbQuestion.setVisibility(View.VISIBLE);
            llLoadError.setVisibility(View.GONE);
            rlTitle.setVisibility(View.GONE);
        }
    }


    /**
     * 做题界面销毁
     */
    @Override
    protected void onDestroy() {
        // Posts operation event 6 when the session ended on the result page. Then it clears and
        // destroys the WebView, and finally tells listeners the screen is gone by posting
        // ReciteListenHideEvent(false).
        super.onDestroy();
        if (isResult) {//若在结果页
            EventBus.getDefault().post(new QuestionBankOperationEvent(6, context));
        }
        if (wbQuestion != null) {
            // Child views are removed and the history cleared before destroy(), so nothing still
            // refers to the WebView once the activity goes away.
            wbQuestion.clearHistory();
            wbQuestion.removeAllViews();
            wbQuestion.destroy();
        }
        EventBus.getDefault().post(new ReciteListenHideEvent(false));
    }


    /**
     * 拦截返回键，交给退出对话框处理
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For the back key, super is not called and the key is reported as unhandled, so
        // Activity's default back handling does not finish the screen. backDialog alone decides
        // whether to leave. All other keys keep the default behaviour.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            backDialog();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 退出对话框
     */
    private void backDialog() {
        // Only types below 5 that are not on the result page get the confirmation dialog. The sd=
        // parse example: for "...?a=1&sd=20&t=3" the pieces are "...?a=1", "sd=20" and "t=3", so
        // subjectId becomes "20". If there is no sd= piece, subjectId stays "".
        if (type < 5 && !isResult) {//专项练和每日一记才有退出框
            String subjectId = "";
            String[] split = h5Url.split("&");
            for (int i = 0; i < split.length; i++) {
                if (split[i].contains("sd=")) {
                    subjectId = split[i].substring(split[i].indexOf("sd=") + 3, split[i].length());
                    break;
                }
            }
            new ExitDialog(this)
                    .setMainTitle("坚持不懈地努力\n才能在平凡中成就不凡")
                    .setLeftButtonText("去意已决")
                    .setSubjectId(subjectId)
                    .setRightButtonText("继续练习")
                    .setOnBtnClickListener(new ExitDialog.OnBtnClickListener() {
                        @Override
                        public void onLeftClick(ExitDialog dialog) {
                            // The left button is the confirmed exit. It records one exit event
                            // whose counter name depends on the session type (1 to 4), then closes
                            // the dialog and the activity. The right button only closes the
                            // dialog.
                            if (type == 1) {//1考点，2每日一记，3错题，4复习
                                EventBus.getDefault().post(new AddEventClick("test_btn_counts", "1、做题过程中退出"));
                            } else if (type == 2) {//1考点，2每日一记，3错题，4复习
                                EventBus.getDefault().post(new AddEventClick("recite_btn_counts", "1、做题过程中退出"));
                            } else if (type == 3) {//1考点，2每日一记，3错题，4复习
                                EventBus.getDefault().post(new AddEventClick("yicuo_btn_counts", "1、做题过程中退出"));
                            } else if (type == 4) {//1考点，2每日一记，3错题，4复习
                                EventBus.getDefault().post(new AddEventClick("review_btn_counts", "1、做题过程中退出"));
                            }
                            dialog.dismiss();
                            finish();
                        }

                        @Override
                        public void onRightClick(ExitDialog dialog) {
                            dialog.dismiss();
                        }
                    }).show();
        } else {
            // On the result page the counter name comes from fromTypes, which the page reported,
            // and the label from isSuccess. After posting, the activity finishes. Outside the
            // result page, types 5 and above finish with no event.
            if (isResult) {
                if (fromTypes == 2) {
                    // isSuccess is true only if resultStatus received status 1 earlier in this
                    // session. It is never reset to false after onCreate.
                    if (isSuccess) {//0：强化，1：返回
                        EventBus.getDefault().post(new AddEventClick("recite_btn_counts", "5、结果页成功_返回按钮"));
                    } else {
                        EventBus.getDefault().post(new AddEventClick("recite_btn_counts", "6、结果页失败_“退出”按钮以及返回按钮"));
                    }
                } else if (fromTypes == 1) {
                    if (isSuccess) {
                        EventBus.getDefault().post(new AddEventClick("test_btn_counts", "4、结果页成功_返回按钮"));
                    } else {
                        EventBus.getDefault().post(new AddEventClick("test_btn_counts", "5、结果页失败_“退出”按钮以及返回按钮"));
                    }
                } else if (fromTypes == 3) {
                    if (isSuccess) {
                        EventBus.getDefault().post(new AddEventClick("yicuo_btn_counts", "3、结果页成功_“退出”按钮以及返回按钮"));
                    } else {
                        EventBus.getDefault().post(new AddEventClick("yicuo_btn_counts", "5、结果页失败_“退出”按钮以及返回按钮"));
                    }
                } else if (fromTypes == 4) {
                    if (isSuccess) {
                        EventBus.getDefault().post(new AddEventClick("review_btn_counts", "3、结果页成功_“退出”按钮以及返回按钮"));
                    } else {
                        EventBus.getDefault().post(new AddEventClick("review_btn_counts", "5、结果页失败_“退出”按钮以及返回按钮"));
                    }
                }
                finish();
            } else {
                finish();
            }
        }
    }


    /**
     * 做题页面不跟随系统字体大小变化
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // getResources is called here for its side effect. When the new configuration carries a
        // non-default font scale, the override below restores the default before the superclass
        // handles the change.
        if (newConfig.fontScale != 1)//非默认值
            getResources();
        super.onConfigurationChanged(newConfig);
    }


    /**
     * Each lookup checks the font scale. Any value other than 1, such as 1.3 from large system
     * fonts, causes the configuration to be replaced by Configuration defaults, whose scale is 1.
     * The page and native views therefore keep standard text size. Returns the same Resources
     * object either way.
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = res.getConfiguration();
        if (config.fontScale != 1)//非默认值
        {
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();//设置默认
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }

    /**
     * H5调我们的事件
     */
    class JavaScriptInterface {

        /**
         * The page calls these methods on a thread owned by the WebView, not the main thread. That
         * is why toResult and loadH5Fail hop to the UI thread before touching state or views.
         * resultEvent passes the page's counter name and label straight into an AddEventClick
         * event.
         */
        @JavascriptInterface
        public void resultEvent(String counts, String name) {
            EventBus.getDefault().post(new AddEventClick(counts, name));
        }

        @JavascriptInterface
        public void toErrorStudy() {
            // Switches the session into review mode on both fields. backDialog will then treat it
            // as type 4, and result-page exits will be counted under the review counters.
            type = 4;
            fromTypes = 4;
        }

        /**
         * 接收结果页点击状态（强化按钮或者返回按钮）
         *
         * @param status 0：强化，1：返回，2：浏览题目
         * @param from   H5跳转过来的链接中的type
         */
        @JavascriptInterface
        public void resultStatus(int status, int from) {
            // Only status 1 marks the result as successful. Statuses 0 and 2 leave isSuccess
            // unchanged. from is stored either way, for backDialog's analytics branch.
            if (status == 1) {//返回
                isSuccess = true;
            }
            fromTypes = from;
        }

        @JavascriptInterface
        public void toResult() {
            Log.d("11111", "toResult: ");
            // The flag is set on the UI thread, the same thread on which backDialog and onDestroy
            // read it.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    isResult = true;
                }
            });
        }


        @JavascriptInterface
        public void falliblePointPractice() {
            EventBus.getDefault().post(new QuestionBankOperationEvent(3, context));
        }

        @JavascriptInterface
        public void falliblePointPracticeEng(String questions, String falliblePoints) {
            // falliblePoints must be a JSON array of strings. questions is passed on unparsed with
            // the list.
            List<String> list = JSON.parseArray(falliblePoints, String.class);
            EventBus.getDefault().post(new ToFalliblePointEvent(list, questions));
        }

        @JavascriptInterface
        public void updateErrorBook() {
            EventBus.getDefault().post(new QuestionBankOperationEvent(4, context));
        }

        @JavascriptInterface
        public void toPractice(int fromType) {
            // Posts operation event 2 with the page's fromType attached, then closes this screen
            // so the practice flow continues elsewhere.
            QuestionBankOperationEvent event = new QuestionBankOperationEvent(2, context);
            event.setFromType(fromType);
            EventBus.getDefault().post(event);
            finish();
        }

        @JavascriptInterface
        public void practiceEndTime(int val) {
            //当前时间刷题总时间
            int totalPracticeMinute = BrushSp.getInstance(context).getTotalPracticeMinute();
            // Turns val into whole minutes, rounding half up. For example, 95 gives 1 with
            // remainder 35, which is at least 30, so i becomes 2, while 89 gives 1 with remainder
            // 29, so i stays 1.
            int i = val / 60;
            int i1 = val % 60;
            if (i1 >= 30) {
                i++;
            }
            int resultTime = totalPracticeMinute + i;
            //时间不相同就是进入新的一天，不记录刷题今日时间
            if (BrushSp.getInstance(context).getShowTodayPracticeTime().equals(OtherUtils.getToday())) {
                //当日刷题时间
                int todayPracticeTime = BrushSp.getInstance(context).getTodayPracticeTime();
                BrushSp.getInstance(context).setTodayPracticeTime(todayPracticeTime + i);
            } else {
                BrushSp.getInstance(context).setShowTodayPracticeTime();
                BrushSp.getInstance(context).setTodayPracticeTime(i);
            }
            //刷题本周时间
            if (BrushSp.getInstance(context).getShowWeekPracticeTime().equals(OtherUtils.getTimesWeekmorning().toString())) {
                //当周刷题时间
                int weekPracticeTime = BrushSp.getInstance(context).getWeekPracticeTime();
                BrushSp.getInstance(context).setWeekPracticeTime(weekPracticeTime + i);
            } else {
                BrushSp.getInstance(context).setShowWeekPracticeTime();
                BrushSp.getInstance(context).setWeekPracticeTime(i);
            }
            //坚持刷题日期
            if (!BrushSp.getInstance(context).getPracticeAllDayDate().equals(OtherUtils.getToday())) {
                BrushSp.getInstance(context).setPracticeAllDayDate();
                BrushSp.getInstance(context).setPracticeAllDay(1);
            }
            //刷题总时间
            BrushSp.getInstance(context).setTotalPracticeMinute(resultTime);
        }

        @JavascriptInterface
        public void openVip() {
            EventBus.getDefault().post(new QuestionBankOperationEvent(1, context));
        }

        /**
         * 提交试题，更新本地数据库
         */
        @JavascriptInterface
        public void submitQuestions(String dataJosn) {
            // Runs in three stages. It parses the submitted answers, adds their count to today's
            // practice number, then branches on the shared
            // UpdateQuestionHelpers.mCurrentGetQuestionState. A null state or one that is not 8, 9
            // or 10 updates per-question rows and level progress. Type 8 and type 9 update paper
            // scores. Type 10 only posts an event.
            List<NativeQuestion> questionList = JSON.parseArray(dataJosn, NativeQuestion.class);
            NativeQuestionDao nativeQuestionDao = DaoManager.getDaoSession(BrushQuestionWebActivity.this.context)
                    .getNativeQuestionDao();
            ContrastQuestionDao contrastQuestionDao = DaoManager.getDaoSession(BrushQuestionWebActivity.this.context)
                    .getContrastQuestionDao();
            LevelProgressDao levelProgressDao = DaoManager.getDaoSession(BrushQuestionWebActivity.this.context)
                    .getLevelProgressDao();
            BigLevelProgressDao bigLevelProgressDao = DaoManager.getDaoSession(BrushQuestionWebActivity.this.context)
                    .getBigLevelProgressDao();//进度
            String mMid = UpdateQuestionHelpers.mMid;
            // The daily question count uses its own day marker, separate from the time counters.
            // The first submission of a day sets the count to this batch's size instead of adding
            // to it.
            if (BrushSp.getInstance(BrushQuestionWebActivity.this.context).getShowTodayPractice().equals(OtherUtils.getToday())) {
                //数量
                int todayPracticeNumber = BrushSp.getInstance(BrushQuestionWebActivity.this.context).getTodayPracticeNumber();
                BrushSp.getInstance(BrushQuestionWebActivity.this.context).setTodayPracticeNumber(todayPracticeNumber + questionList.size());
            } else {
                BrushSp.getInstance(BrushQuestionWebActivity.this.context).setShowTodayPractice();
                BrushSp.getInstance(BrushQuestionWebActivity.this.context).setTodayPracticeNumber(questionList.size());
            }
            CurrentGetQuestionState currentState = UpdateQuestionHelpers.mCurrentGetQuestionState;
            // A null state is grouped with the ordinary types, so question rows are still updated
            // even when no level is being tracked. The level-progress code below is then skipped.
            if (currentState == null || (currentState.getType() != 8 && currentState.getType() != 9
                    && currentState.getType() != 10)) {
                List<NativeQuestion> mlist=new ArrayList<>();
                List<ContrastQuestion> listContrast=new ArrayList<>();
                // Despite its name, this counts the submitted questions whose answerState is 1.
                // That count drives the accurate percentage below. Questions missing from the
                // local table are still counted, just not written.
                int totalWrongCount = 0;//答对题目个数
                for (int i = 0; i < questionList.size(); i++) {
                    NativeQuestion nativeQuestion=questionList.get(i);
                    //数据库查询本地本次做的题目数据
                    NativeQuestion nativeQuestionQuery=nativeQuestionDao.queryBuilder().where(NativeQuestionDao.Properties.QuestionId.eq(nativeQuestion.getQuestionId())).unique();
                    if (nativeQuestionQuery == null) {
                        if (nativeQuestion.getAnswerState() == 1) {
                            totalWrongCount++;
                        }
                        continue;
                    }
                    // The stored answer state is only overwritten by a positive value, so a
                    // submitted 0 keeps the previous state. Every matched question gains one
                    // exercise time. The favourite flag is always copied.
                    nativeQuestionQuery.setCollected(nativeQuestion.getCollected());
                    if (nativeQuestion.getAnswerState() > 0) {
                        nativeQuestionQuery.setAnswerState(nativeQuestion.getAnswerState());
                    }
                    nativeQuestionQuery.setExerciseTimes(nativeQuestionQuery.getExerciseTimes() + 1);
                    mlist.add(nativeQuestionQuery);
                    if (nativeQuestion.getAnswerState() == 1) {
                        totalWrongCount++;
                    }
                    // When a mid is set, the comparison row for that mid and question mirrors the
                    // updated exercise count, answer state and favourite flag. Rows with no match
                    // are skipped.
                    if(!OtherUtils.isBlank(mMid)){
                        ContrastQuestion contrastQuestion=contrastQuestionDao.queryBuilder().where(ContrastQuestionDao.Properties.Mid.eq(mMid),ContrastQuestionDao.Properties.QuestionId.eq(nativeQuestion.getQuestionId())).unique();
                        if (contrastQuestion != null) {
                            contrastQuestion.setExerciseTimes(nativeQuestionQuery.getExerciseTimes());
                            contrastQuestion.setAnswerStatus(nativeQuestionQuery.getAnswerState());
                            contrastQuestion.setIsCollected(nativeQuestionQuery.getCollected());
                            listContrast.add(contrastQuestion);
                        }
                    }
                }
                //更新本地表
                nativeQuestionDao.insertOrReplaceInTx(mlist);
                //更新本地表
                contrastQuestionDao.insertOrReplaceInTx(listContrast);

                // Integer percentage of answerState-1 questions. For example, 3 of 5 gives 60,
                // which is recorded, and 2 of 3 gives 66. An empty submission gives 0, which the
                // threshold rejects without dividing.
                int accurate = questionList.size() > 0 ? totalWrongCount * 100 / questionList.size() : 0;//正确率
                if (accurate >= 60) {//正确率达到60才记录进度
                    if (currentState != null) {
                        // Type 7 skips all LevelProgress writes but still reaches the
                        // BigLevelProgress block below, which this check does not cover.
                        if (currentState.getType() != 7) {
                            // Module self-test progress is keyed by the module id. A row is
                            // created when missing, and then DataConvertHelper.fillModuleProgress
                            // fills it from the state and the accuracy.
                            if (currentState.getType() == 6) {//模块自测
                                LevelProgress moduleProgress = levelProgressDao.queryBuilder()
                                        .where(LevelProgressDao.Properties.SomeId.eq(currentState.getModuleId())).unique();
                                if (moduleProgress == null) {
                                    moduleProgress = new LevelProgress();
                                    moduleProgress.setSomeId(currentState.getModuleId());
                                }
                                LevelProgress levelProgress = DataConvertHelper.fillModuleProgress(moduleProgress,currentState, accurate);
                                levelProgressDao.insertOrReplaceInTx(levelProgress);
                            } else if (currentState.getType() == 2 || currentState.getType() == 4) {
                                LevelProgress someUnitProgress = levelProgressDao.queryBuilder()
                                        .where(LevelProgressDao.Properties.SomeId.eq(currentState.getSonId())).unique();
                                if (someUnitProgress == null) {
                                    someUnitProgress = new LevelProgress();
                                    someUnitProgress.setSomeId(currentState.getSonId());
                                }
                                LevelProgress levelProgress = DataConvertHelper.getFromCurrentGetQuestionState(someUnitProgress, currentState, accurate);
                                levelProgressDao.insertOrReplaceInTx(levelProgress);
                                //未通过的子节点补充或更新关联进度
                                List<Integer> sonIds = currentState.getSonIds();
                                for (int i = 0; i < sonIds.size(); i++) {
                                    Integer integer = sonIds.get(i);
                                    LevelProgress sonProgress = levelProgressDao.queryBuilder()
                                            .where(LevelProgressDao.Properties.SomeId.eq(integer)).unique();
                                    if (!DataConvertHelper.isPass(sonProgress, currentState, 60)) {
                                        if (sonProgress == null) {
                                            sonProgress = new LevelProgress();
                                            sonProgress.setSomeId(integer);
                                            if (currentState.getType() == 2) {
                                                sonProgress.setType(3);
                                            } else {
                                                sonProgress.setType(5);
                                            }
                                        }
                                        levelProgressDao.insertOrReplaceInTx(DataConvertHelper.getRelativeProgress(sonProgress, currentState, 60));
                                    }
                                }
                            } else {
                                //判断子节点是否满足要求
                                LevelProgress someUnitProgress1 = levelProgressDao.queryBuilder()
                                        .where(LevelProgressDao.Properties.SomeId.eq(currentState.getSonId())).unique();
                                if (someUnitProgress1 == null) {
                                    someUnitProgress1 = new LevelProgress();
                                    someUnitProgress1.setSomeId(currentState.getSonId());
                                }
                                LevelProgress unitProgress = DataConvertHelper.getFromCurrentGetQuestionState(someUnitProgress1, currentState, accurate);
                                levelProgressDao.insertOrReplaceInTx(unitProgress);
                                //判断每个同级关联的节点是否满足要求，是否需要更新
                                int fatherId = currentState.getParentId();
                                LevelProgress levelProgress = levelProgressDao.queryBuilder()
                                        .where(LevelProgressDao.Properties.SomeId.eq(fatherId)).unique();
                                if (!DataConvertHelper.isPass(levelProgress, currentState, 60)) {
                                    //如果父节点没有达到完成要求，所以判断子模块是否全级了，
                                    // 需要根据父节点的具体类型进行判断
                                    List<Integer> sonIds = currentState.getSonIds();
                                    // Stops at the first child that does not pass. An empty sonIds
                                    // list leaves this true, so the parent is completed.
                                    boolean isNeedFatherPass = true;
                                    for (int i = 0; i < sonIds.size(); i++) {
                                        Integer integer = sonIds.get(i);
                                        LevelProgress levelProgress1 = levelProgressDao.queryBuilder()
                                                .where(LevelProgressDao.Properties.SomeId
                                                        .eq(integer))
                                                .unique();
                                        boolean pass = DataConvertHelper.isPass(levelProgress1, currentState, 60);
                                        if (pass) {
                                            continue;
                                        } else {
                                            isNeedFatherPass = false;
                                            break;
                                        }
                                    }
                                    if (isNeedFatherPass) {
                                        //memo如果父节点还没有记录，需要插入一条满足条件的记录，如果已经插入了，就更新为满足条件，理论上
                                        // 不会出现已经是满足条件，还进来的情况
                                        if (levelProgress == null) {
                                            levelProgress = new LevelProgress();
                                            levelProgress.setSomeId(fatherId);
                                            // A new parent row gets a type only for states 3 and
                                            // 5. For any other state the new row keeps its default
                                            // type.
                                            switch (currentState.getType()) {
                                                case 3:
                                                    levelProgress.setType(2);//技能快学对应的模块自测
                                                    break;
                                                case 5:
                                                    levelProgress.setType(4);//专项练习对应的模块自测
                                                    break;
                                            }
                                        }
                                        LevelProgress fatherProgress = DataConvertHelper.getRelativeProgress
                                                (levelProgress, currentState, 60);
                                        levelProgressDao.insertOrReplaceInTx(fatherProgress);
                                    }
                                }
                            }
                        }

                        // Runs for every non-null state that reached accuracy 60, type 7 included.
                        // For types 2 and 4, each child whose progress is at least 80 is added to
                        // the aggregate row keyed by the unit sonId. This relies on a
                        // LevelProgress row existing for every child id.
                        if (currentState.getType() == 2 || currentState.getType() == 4) {
                            List<Integer> sonIds = currentState.getSonIds();
                            for (int i = 0; i < sonIds.size(); i++) {
                                Integer integer = sonIds.get(i);
                                LevelProgress levelProgress = levelProgressDao.queryBuilder()
                                        .where(LevelProgressDao.Properties.SomeId
                                                .eq(integer))
                                        .unique();
                                if (levelProgress.getProgress() >= 80) { //属于完成状态，所以需要记入父节点
                                    int sonId = currentState.getSonId();
                                    BigLevelProgress filedFromProgress = bigLevelProgressDao
                                            .queryBuilder()
                                            .where(BigLevelProgressDao.Properties.SomeId.eq
                                                    (sonId))
                                            .unique();
                                    if (filedFromProgress == null) {
                                        filedFromProgress = new BigLevelProgress();
                                        filedFromProgress.setSomeId(sonId);
                                    }
                                    // The aggregate keeps completed child ids as an "@"-joined
                                    // string. For example, "12@15" plus child 18 becomes
                                    // "12@15@18", and the completed count rises by one. A child
                                    // already listed changes nothing, so duplicate submissions are
                                    // not counted twice.
                                    if (!OtherUtils.isBlank(filedFromProgress.getJsonContainId())) {
                                        //如果包含数据，就需要先详细判断
                                        String jsonContainId = filedFromProgress
                                                .getJsonContainId();
                                        String[] split = jsonContainId.split("@");
                                        List<Integer> strings = new ArrayList<>();
                                        for (int j = 0; j < split.length; j++) {
                                            strings.add(Integer.parseInt(split[j]));
                                        }
                                        if (!strings.contains(integer)) {
                                            //action不包含其中，所以数据需要更新
                                            strings.add(integer);
                                            jsonContainId = jsonContainId + "@" + integer;
                                            filedFromProgress.setJsonContainId(jsonContainId);
                                            filedFromProgress.setCompleteSonNumbers(filedFromProgress.getCompleteSonNumbers() + 1);
                                            bigLevelProgressDao.insertOrReplaceInTx(filedFromProgress);
                                        }
                                    } else {
                                        filedFromProgress.setJsonContainId("" + integer);
                                        filedFromProgress.setCompleteSonNumbers(filedFromProgress.getCompleteSonNumbers() + 1);
                                        bigLevelProgressDao.insertOrReplaceInTx(filedFromProgress);
                                    }
                                }
                            }
                        } else {
                            // Other types, except 6, record the sonId unit in the aggregate keyed
                            // by parentId once that unit's progress is at least 80. The same
                            // id-list rule prevents counting a unit twice.
                            if (currentState.getType() != 6) {
                                LevelProgress levelProgress = levelProgressDao.queryBuilder()
                                        .where(LevelProgressDao.Properties.SomeId
                                                .eq(currentState.getSonId()))
                                        .unique();
                                if (levelProgress.getProgress() >= 80) { //属于完成状态，所以需要记入父节点
                                    int parentId = currentState.getParentId();
                                    BigLevelProgress filedFromProgress = bigLevelProgressDao.queryBuilder()
                                            .where(BigLevelProgressDao.Properties.SomeId
                                                    .eq(parentId))
                                            .unique();
                                    if (filedFromProgress == null) {
                                        filedFromProgress = new BigLevelProgress();
                                        filedFromProgress.setSomeId(parentId);
                                    }
                                    if (!OtherUtils.isBlank(filedFromProgress
                                            .getJsonContainId())) {
                                        //如果包含数据，就需要先详细判断
                                        String jsonContainId = filedFromProgress
                                                .getJsonContainId();
                                        String[] split = jsonContainId.split("@");
                                        List<Integer> strings = new ArrayList<>();
                                        for (int j = 0; j < split.length; j++) {
                                            strings.add(Integer.parseInt(split[j]));
                                        }
                                        if (!strings.contains(currentState.getSonId())) {
                                            //action不包含其中，所以数据需要更新
                                            strings.add(currentState.getSonId());
                                            jsonContainId = jsonContainId + "@" + currentState
                                                    .getSonId();
                                            filedFromProgress.setJsonContainId(jsonContainId);
                                            filedFromProgress.setCompleteSonNumbers(filedFromProgress.getCompleteSonNumbers() + 1);
                                            bigLevelProgressDao.insertOrReplaceInTx
                                                    (filedFromProgress);
                                        }
                                    } else {
                                        filedFromProgress.setJsonContainId("" + currentState
                                                .getSonId());
                                        filedFromProgress.setCompleteSonNumbers(filedFromProgress.getCompleteSonNumbers() + 1);
                                        bigLevelProgressDao.insertOrReplaceInTx(filedFromProgress);
                                    }
                                }
                            }
                        }
                    }
                }
                //memo更新之后，需要通知页面更新数据
                EventBus.getDefault().post(new QuestionBankOperationEvent(5, BrushQuestionWebActivity.this.context));
            } else if (currentState.getType() == 8) {//判断是否是组卷,只更新组卷数据就行
                // The assembled-paper record is matched on both the paper id (the state's
                // parentId) and the module id. Its exercise count increases only if such a row
                // already exists.
                ContrastPaperDao contrastPaperDao = DaoManager.getDaoSession(BrushQuestionWebActivity.this.context)
                        .getContrastPaperDao();
                ContrastPaper contrastPaper = contrastPaperDao.queryBuilder()
                        .where(ContrastPaperDao.Properties.PaperId.eq(currentState.getParentId()), ContrastPaperDao.Properties.ModuleId.eq(currentState.getModuleId())).unique();
                if (contrastPaper != null) {
                    contrastPaper.setExerciseTimes(contrastPaper.getExerciseTimes() + 1);
                    contrastPaperDao.insertOrReplaceInTx(contrastPaper);
                }
                int totalRightCount = 0;//答对题目个数
                int totalWrongCount = 0;//答错题目个数
                int score = 0;
                // Here answerState 1 counts as right. Score example: 7 right of 10 gives a score
                // of 70 and 3 wrong. With no questions, both values stay 0 to avoid dividing by
                // zero.
                for (int i = 0; i < questionList.size(); i++) {
                    NativeQuestion nativeQuestion=questionList.get(i);
                    if(nativeQuestion.getAnswerState()==1){
                        totalRightCount++;
                    }
                }
                //计算分数与错题个数
                if (questionList.size()>0){
                    totalWrongCount = questionList.size()-totalRightCount;//答错的题目个数
                    score=totalRightCount*100/questionList.size();
                }else {
                    totalWrongCount=0;
                    score=0;
                }
                //本地保存试卷分数与错题个数
                PaperAppDao paperAppDao = DaoManager.getDaoSession(BrushQuestionWebActivity.this.context)
                        .getPaperAppDao();
                // The score is saved only to an existing PaperApp row. Unlike the type 9 branch,
                // no row is created here.
                PaperApp paperApp = paperAppDao.queryBuilder().where(PaperAppDao.Properties.Id.eq(currentState.getParentId())).unique();
                if (paperApp!=null){
                    paperApp.setScore(score);
                    paperApp.setWrongCount(totalWrongCount);
                    paperAppDao.insertOrReplaceInTx(paperApp);
                }

                EventBus.getDefault().post(new QuestionBankOperationEvent(7, BrushQuestionWebActivity.this.context));
            } else if (currentState.getType() == 9) {//判断是否是试卷，只更新试卷数据就行
                QuestionAppDao questionAppDao = DaoManager.getDaoSession(BrushQuestionWebActivity.this.context)
                        .getQuestionAppDao();
                int totalRightCount = 0;//答对题目个数
                for (int i = 0; i < questionList.size(); i++) {
                    NativeQuestion nativeQuestion=questionList.get(i);
                    if(nativeQuestion.getAnswerState()==1){
                        totalRightCount++;
                    }
                    // 根据标识查询出本地的对应的题目，更新数据
                    QuestionApp questionAppUpdate = questionAppDao.queryBuilder().where(QuestionAppDao.Properties.Uuid.eq(nativeQuestion.getQuestionId())).unique();
                    if (questionAppUpdate != null) {
                        questionAppUpdate.setCollect(nativeQuestion.getCollected());//收藏字段
                        questionAppDao.insertOrReplaceInTx(questionAppUpdate);
                    }
                }
                int totalWrongCount = 0;//答错题目个数
                int score = 0;
                //计算分数与错题个数
                if (questionList.size()>0){
                    totalWrongCount = questionList.size()-totalRightCount;//答错的题目个数
                    score=totalRightCount*100/questionList.size();
                }else {
                    totalWrongCount=0;
                    score=0;
                }
                //本地保存试卷分数与错题个数
                PaperAppDao paperAppDao = DaoManager.getDaoSession(BrushQuestionWebActivity.this.context)
                        .getPaperAppDao();
                // The score uses the same formula as type 8. The paper row is created when
                // missing, so a first attempt is also stored.
                PaperApp paperApp = paperAppDao.queryBuilder().where(PaperAppDao.Properties.Id.eq(currentState.getParentId())).unique();
                if (paperApp!=null){
                    paperApp.setScore(score);
                    paperApp.setWrongCount(totalWrongCount);
                    paperAppDao.insertOrReplaceInTx(paperApp);
                }else {
                    paperApp=new PaperApp();
                    paperApp.setId(currentState.getParentId());
                    paperApp.setScore(score);
                    paperApp.setWrongCount(totalWrongCount);
                    paperAppDao.insertOrReplaceInTx(paperApp);
                }

                EventBus.getDefault().post(new QuestionBankOperationEvent(7, BrushQuestionWebActivity.this.context));
            } else if (currentState.getType() == 10) {
                EventBus.getDefault().post(new QuestionBankOperationEvent(10, BrushQuestionWebActivity.this.context));
            }
        }

        //收藏事件
        @JavascriptInterface
        public void collectQuestions(String dataJosn) {
            // The favourite flag is written to the local question row if one exists, and to every
            // comparison row sharing the question id, whatever its mid. The comparison rows are
            // written as one batch, which may be empty.
            NativeQuestion nativeQuestion = JSON.parseObject(dataJosn, NativeQuestion.class);
            NativeQuestionDao nativeQuestionDao = DaoManager.getDaoSession(BrushQuestionWebActivity.this.context)
                    .getNativeQuestionDao();
            ContrastQuestionDao contrastQuestionDao = DaoManager.getDaoSession(BrushQuestionWebActivity.this.context)
                    .getContrastQuestionDao();
            NativeQuestion nativeQuestionSelect = nativeQuestionDao.queryBuilder().where(NativeQuestionDao.Properties.QuestionId.eq(nativeQuestion.getQuestionId())).unique();
            if(nativeQuestionSelect!=null){
                nativeQuestionSelect.setCollected(nativeQuestion.getCollected());
                nativeQuestionDao.insertOrReplaceInTx(nativeQuestionSelect);
            }
            List<ContrastQuestion> lists = contrastQuestionDao.queryBuilder().where(ContrastQuestionDao.Properties.QuestionId.eq(nativeQuestion.getQuestionId())).list();
            for (int i=0;i<lists.size();i++){
                ContrastQuestion contrastQuestion=lists.get(i);
                contrastQuestion.setIsCollected(nativeQuestion.getCollected());
            }
            contrastQuestionDao.insertOrReplaceInTx(lists);
        }

        @JavascriptInterface
        public void handleStart() {
            // Counts one more start for the unit keyed by the current state's sonId, creating its
            // row on the first start. ToTestEvent is posted even when no state is set.
            CurrentGetQuestionState currentState = UpdateQuestionHelpers.mCurrentGetQuestionState;
            if (currentState != null) {
                LevelProgressDao levelProgressDao = DaoManager.getDaoSession(BrushQuestionWebActivity.this.context)
                        .getLevelProgressDao();
                LevelProgress levelProgress = levelProgressDao.queryBuilder()
                        .where(LevelProgressDao.Properties.SomeId.eq(currentState
                                .getSonId()))
                        .unique();
                if (levelProgress == null) {
                    levelProgress = new LevelProgress();
                    levelProgress.setSomeId(currentState.getSonId());
                }
                levelProgress.setPracticeTimes(levelProgress.getPracticeTimes() + 1);
                levelProgressDao.insertOrReplaceInTx(levelProgress);
            }
            EventBus.getDefault().post(new ToTestEvent());
        }

        /**
         * H5出去以后点击的状态,专项页面优先
         *0：强化，1：返回，2：浏览题目,3:继续攻克,4:继续带练
         * @param status ：0：强化，1：返回，2：浏览题目
         */
        @JavascriptInterface
        public void resultControlState(int status) {
            Log.d("11111", "resultControlState: "+status);
            String subjectId = "";
            String[] split = h5Url.split("&");
            for (int i = 0; i < split.length; i++) {
                if (split[i].contains("sd=")) {
                    subjectId = split[i].substring(split[i].indexOf("sd=") + 3, split[i].length());
                    break;
                }
            }
            // Statuses 0 and 1 just close the screen. Status 2 keeps the page open for browsing.
            // Statuses 3 and 4 may start a follow-up request after closing. The subjectId parsed
            // above from the sd= parameter chooses which request is made.
            if (status==0){
                finish();
            }else if (status==1){
                finish();
            }else if (status==2){
                //浏览题目不做处理
            }else if (status==3){
                // Only type 1 starts a follow-up, and only when a request body is stored. Each
                // call lowers the difficulty one step with a floor of 1: 3 becomes 2, and 2 or any
                // other value becomes 1. The new body is then sent.
                if (type == 1) {//专项练习
                    finish();
                    if (QuestionBankCallHelper.mUserUploadBody!=null){
                        UserUploadBody  mUserUploadBody= QuestionBankCallHelper.mUserUploadBody;
                        if (mUserUploadBody.getDifficulty()==3){
                            mUserUploadBody.setDifficulty(2);
                        }else if (mUserUploadBody.getDifficulty()==2){
                            mUserUploadBody.setDifficulty(1);
                        }else {
                            mUserUploadBody.setDifficulty(1);
                        }
                        if ("20".equals(subjectId)||"11".equals(subjectId)){
                            QuestionBankCallHelper.getCustomLearningModule(BrushQuestionWebActivity.this.context,mUserUploadBody);
                        }else {
                            QuestionBankCallHelper.precisePractice(BrushQuestionWebActivity.this.context,mUserUploadBody);
                        }
                    }
                }else {
                    finish();
                }
            }else if(status==4){
                if (type == 1) {//专项练习
                    finish();
                    if (QuestionBankCallHelper.mUserUploadBody!=null){
                        // For the two listed subject ids, URL flags choose the request. isP=1
                        // requests the paper detail. isP=0 together with qt=0 requests a custom
                        // question type, with a listener that only defers to the base class.
                        // Anything else requests the learning module.
                        if ("20".equals(subjectId)||"11".equals(subjectId)) {
                            if (h5Url.contains("isP=1")){
                                //组卷模式下的继续带练
                                QuestionBankCallHelper.getPaperDetail(BrushQuestionWebActivity.this.context,QuestionBankCallHelper.mUserUploadBody);
                            }else if (h5Url.contains("isP=0") && h5Url.contains("qt=0")){
                                QuestionBankCallHelper.getCustomQuestionType(BrushQuestionWebActivity.this.context,QuestionBankCallHelper.mUserUploadBody, new BrushPaperListener() {
                                    @Override
                                    public void getData(List<PaperApp> list) {
                                        super.getData(list);
                                    }

                                    @Override
                                    public void error(int code, String msg) {
                                        super.error(code, msg);
                                    }
                                },null);
                            }else {
                                QuestionBankCallHelper.getCustomLearningModule(BrushQuestionWebActivity.this.context,QuestionBankCallHelper.mUserUploadBody);
                            }
                        }else {
                            if (h5Url.contains("006")){
                                boolean isSame3=false;
                                if (QuestionBankCallHelper.mUserUploadBody!=null){
                                    UserUploadBody  mUserUploadBody= QuestionBankCallHelper.mUserUploadBody;
                                    if (mUserUploadBody.getVipType()==1){//会员下全部试卷
                                        int indexMoniTem=0;
                                        //每次请求试卷明细的时候，检测一下历史题目列表，如果id和目前的一样，则取下一个
                                        if (mUserUploadBody.getPaperId()<20236010){
                                            for (int i = (mUserUploadBody.getPaperId()); i <= 20236010; i++) {
                                                PaperApp paperAppInfo = UserRecordCallHelper.getPaperAppInfo(BrushQuestionWebActivity.this.context, i);
                                                if (paperAppInfo==null){
                                                    mUserUploadBody.setPaperId(i);
                                                    isSame3=true;
                                                    break;
                                                }
                                            }
                                            if (!isSame3){
                                                indexMoniTem=(mUserUploadBody.getPaperId())+1;
                                                mUserUploadBody.setPaperId(indexMoniTem);
                                            }
                                        }else if (mUserUploadBody.getPaperId()==20236010){
                                            mUserUploadBody.setPaperId(20236001);
                                        }

                                    }else {
                                        //非会员只能做指定的试卷
                                        List<Integer> noVipPaperIds = mUserUploadBody.getNoVipPaperId();
                                        // Non-members step through their allowed list. Starting at
                                        // the current id's position, the first id with no local
                                        // record is chosen. If every remaining one has a record,
                                        // the next list entry is chosen, wrapping to the first.
                                        // For example, in [a,b,c] at b with b and c done, c is
                                        // chosen. An id not in the list restarts at the first
                                        // entry.
                                        if (noVipPaperIds!=null&&noVipPaperIds.size()>0){
                                            int indexMoNi=noVipPaperIds.indexOf(mUserUploadBody.getPaperId());
                                            if (indexMoNi!=-1){
                                                boolean isSame4=false;
                                                //每次请求试卷明细的时候，检测一下历史题目列表，如果id和目前的一样，则取下一个
                                                for (int i = indexMoNi; i < noVipPaperIds.size(); i++) {
                                                    PaperApp paperAppInfo = UserRecordCallHelper.getPaperAppInfo(BrushQuestionWebActivity.this.context, noVipPaperIds.get(i));
                                                    if (paperAppInfo==null){
                                                        mUserUploadBody.setPaperId(noVipPaperIds.get(i));
                                                        isSame4=true;
                                                        break;
                                                    }
                                                }
                                                if (!isSame4){
                                                    if (indexMoNi==(noVipPaperIds.size()-1)){
                                                        mUserUploadBody.setPaperId(noVipPaperIds.get(0));
                                                    }else {
                                                        mUserUploadBody.setPaperId(noVipPaperIds.get(indexMoNi+1));
                                                    }
                                                }
                                            }else {
                                                mUserUploadBody.setPaperId(noVipPaperIds.get(0));
                                            }
                                        }

                                    }
                                    QuestionBankCallHelper.getPagerDetailV2(BrushQuestionWebActivity.this.context,mUserUploadBody);
                                }
                            }else {
                                QuestionBankCallHelper.precisePractice(BrushQuestionWebActivity.this.context,QuestionBankCallHelper.mUserUploadBody);
                            }
                        }
                    }
                } else if (type == 2) {//每日一记
                    finish();
                    if (QuestionBankCallHelper.mUserUploadBody!=null){
                        QuestionBankCallHelper.reciteQuestion(BrushQuestionWebActivity.this.context,QuestionBankCallHelper.mUserUploadBody);
                    }
                } else if (type == 3) {//错题
                    finish();
                    if (QuestionBankCallHelper.mUserUploadBody!=null){
                        QuestionBankCallHelper.getQuestionDataByPoints(BrushQuestionWebActivity.this.context,QuestionBankCallHelper.mUserUploadBody);
                    }
                } else if (type == 4) {//复习不做处理
                } else {
                    finish();
                }
            }
        }

        /**
         * @desc 当前做到了哪一个题目，总共有多少题目
         */
        @JavascriptInterface
        public void currentSerialNumber(int index, int total) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });
        }

        @JavascriptInterface
        public void DownloadPdf(String displayName, String pdf) {
            // Download and membership prompts are not handled here. They are forwarded as events
            // carrying this activity and the page's arguments.
            EventBus.getDefault().post(new DownloadrecitePdfMessage(BrushQuestionWebActivity.this.context, displayName, pdf));
        }

        @JavascriptInterface
        public void memberDialog(String tips) {
            EventBus.getDefault().post(new MemberDialogMessage(BrushQuestionWebActivity.this.context, tips));
        }

        @JavascriptInterface
        public void loadH5Fail() {
            // Posted through the WebView so that the overlay and error panel are changed on the UI
            // thread. It also logs a web_error_delay_count event tagged with this activity's class
            // name.
            wbQuestion.post(new Runnable() {
                @Override
                public void run() {
                    load(false);
                    EventBus.getDefault().post(new AddEventClick("web_error_delay_count", BrushQuestionWebActivity.this.getClass().toString()));
                    showTips(true, 0);
                }
            });

        }
    }
}
