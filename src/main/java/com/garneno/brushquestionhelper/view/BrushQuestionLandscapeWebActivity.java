/*
 * Hosts a full-screen WebView that shows a question-practice page and acts as that page's native
 * bridge. The URL and a mode number (type) come from the launching intent. Page loads move a
 * loading animation and an error view between states through the WebViewClient callbacks and the
 * isLoadError flag. The page calls back through the nested JavaScriptInterface, which saves
 * practice results, favourites, progress and study time into the greenDAO tables and
 * SharedPreferences helpers. It also posts EventBus events or fires follow-up requests through
 * QuestionBankCallHelper, and many of those calls also finish this activity.
 */
package com.garneno.brushquestionhelper.view;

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
import android.view.WindowManager;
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
import com.garneno.brushquestionhelper.greendao.gen.PaperStatusDao;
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
import com.garneno.brushquestionhelper.model.paperRelated.DiyPaper;
import com.garneno.brushquestionhelper.model.paperRelated.PaperStatus;
import com.garneno.brushquestionhelper.model.progress.BigLevelProgress;
import com.garneno.brushquestionhelper.model.progress.CurrentGetQuestionState;
import com.garneno.brushquestionhelper.model.progress.LevelProgress;
import com.garneno.brushquestionhelper.someInterface.AddEventClick;
import com.garneno.brushquestionhelper.someInterface.GetDiyPaperListener;
import com.garneno.brushquestionhelper.someInterface.QuestionBankOperationEvent;
import com.garneno.brushquestionhelper.someInterface.ReciteListenHideEvent;
import com.garneno.brushquestionhelper.someInterface.ToFalliblePointEvent;
import com.garneno.brushquestionhelper.someInterface.ToTestEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The activity's state lives in its fields: UI code and the bridge methods both read and write
 * them, so a value set by the page (type, isResult) changes later lifecycle and button behaviour.
 */
public class BrushQuestionLandscapeWebActivity extends AppCompatActivity {
    private ImageView ivClose;

    private TextView tvTitle;

    private LinearLayout llLoadError;
    private TextView tvTime, tvReconnect, tvMessage, tvTips;

    private WebView wbQuestion;

    /**
     * Set only by onReceivedError for a main-frame failure and cleared only by the reconnect
     * button; onPageFinished reads it to choose between the error view and the page.
     */
    private boolean isLoadError = false;
    /**
     * URL from the intent extra "h5Url". It is loaded at start-up and on reconnect, and
     * resultControlState scans it for its "sd=", "isP=", "qt=" and "006" markers.
     */
    private String h5Url;

    /**
     * Mode from the intent (default 0). 5 and 6 choose the two notebook titles, values below 5
     * allow offline cache loading, and 1 to 4 steer what resultControlState does next;
     * toErrorStudy can overwrite it with 4.
     */
    private int type;
    /**
     * Starts false in onCreate and is set to true only by resultStatus when the page reports State
     * 1; nothing in this class reads it.
     */
    private boolean isSuccess;
    /**
     * Paper id from the intent, 0 when absent. A positive value marks a self-check run: toResult
     * records the paper status and submitQuestions skips all writes.
     */
    private Integer paperId;
    /**
     * Written by toErrorStudy and resultStatus from values the page supplies; this class never
     * reads it back.
     */
    private int fromTypes;
    /**
     * This activity itself, kept so the bridge methods and WebView callbacks can pass a Context to
     * DAOs, toasts and events.
     */
    private Context context;
    /**
     * Set to true (on the UI thread) once the page has called toResult, so that onDestroy posts
     * event code 6 only after a result page was reached.
     */
    private boolean isResult;
    /**
     * Container of the loading GIF, shown between onPageStarted and onPageFinished or loadH5Fail.
     */
    private RelativeLayout loginRelative;
    private GifView gifView;
    /**
     * Title bar, visible only while the error view is shown; showTips hides it again when the page
     * is displayed.
     */
    private RelativeLayout rlTitle;

    /**
     * Each time the activity returns to the foreground, the hide event for the recite/voice
     * overlay is posted again after one second. Posting through the WebView ties the task to the
     * view's handler, and the null check skips this if the view was never found.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (wbQuestion != null) {
            wbQuestion.postDelayed(new Runnable() {
                @Override
                public void run() {
                    //告诉背诵/语音悬浮窗隐藏掉
                    EventBus.getDefault().post(new ReciteListenHideEvent(true));
                }
            }, 1000);
        }
    }

    /**
     * Posts the hide event before super.onCreate, so the overlay is told to hide even before the
     * layout exists. Then it styles the status bar, inflates the layout, switches to full screen
     * and applies the keyboard-resize helper. After that it binds the views, reads the intent
     * extras, sets the title from type and wires the buttons and WebView. Loading the URL is
     * deferred by 150 ms.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //告诉背诵/语音悬浮窗隐藏掉
        EventBus.getDefault().post(new ReciteListenHideEvent(true));

        super.onCreate(savedInstanceState);
        StatusBarUtils.transparencyBar(BrushQuestionLandscapeWebActivity.this);
        StatusBarUtils.StatusBarLightMode(BrushQuestionLandscapeWebActivity.this);//设置图标颜色
        // Every findViewById below depends on this layout, so it must stay ahead of them.
        setContentView(R.layout.activity_question_web);

        //设置手机配置   全屏
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        //虚拟键盘顶起布局
        AndroidBug5497Workaround.assistActivity(this);

        rlTitle = (RelativeLayout) findViewById(R.id.rl_title);

        ivClose = (ImageView) findViewById(R.id.img_close);
        tvTitle = (TextView) findViewById(R.id.tv_title);

        wbQuestion = (WebView) findViewById(R.id.wb_question);

        //错误View
        tvTime = (TextView) findViewById(R.id.tv_time);
        llLoadError = (LinearLayout) findViewById(R.id.ll_load_error);
        tvMessage = (TextView) findViewById(R.id.tv_message);
        tvTips = (TextView) findViewById(R.id.tv_tips);
        tvReconnect = (TextView) findViewById(R.id.tv_reconnect);

        loginRelative = (RelativeLayout) findViewById(R.id.login_Relative);

        gifView = (GifView) findViewById(R.id.gif_view);


        // Reset here because the activity may be re-created; isSuccess changes later only when the
        // page reports success.
        isSuccess = false;
        context = this;

        // Missing extras give null for h5Url and 0 for type and paperId; with paperId 0 the
        // self-check paths in toResult and submitQuestions stay off.
        h5Url = getIntent().getStringExtra("h5Url");
        type = getIntent().getIntExtra("type", 0);
        // getIntExtra returns an int that is auto-boxed into the Integer field, so paperId is
        // never null and the "paperId > 0" checks cannot throw.
        paperId = getIntent().getIntExtra("paperId", 0);
        //页面标题
        if (this.type == 5) {
            tvTitle.setText("错题本");
        } else if (this.type == 6) {
            tvTitle.setText("收藏本");
        } else {
            tvTitle.setText("做题");
        }

        //初始化事件
        initEvent();

        //初始化wbview配置
        initWebSetting();

        // The first load runs on a main-thread Handler 150 ms after onCreate, once initEvent and
        // initWebSetting have configured the view; the null check guards the delayed task.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (wbQuestion != null) {
                    //加载Url
                    wbQuestion.loadUrl(h5Url);
                }
            }
        }, 150);
    }

    /**
     * Shows the loading layer and restarts the GIF resource when isload is true, and hides the
     * layer otherwise; the GIF is not stopped when hidden.
     */
    private void load(boolean isload) {
        if (isload) {
            loginRelative.setVisibility(View.VISIBLE);//显示加载动画
            //播放GIF动画资源
            gifView.setMovieResource(R.raw.video_login);
        } else {
            loginRelative.setVisibility(View.GONE);//隐藏加载动画
        }
    }

    /**
     * Wires the close icon, which simply finishes the activity, and the reconnect button on the
     * error view.
     */
    private void initEvent() {
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Reconnect picks the cache mode again from the current network state, clears the error
        // flag and reloads, then loads h5Url again after 150 ms. This lets a retry succeed even
        // when the page that failed was never the one the WebView holds.
        tvReconnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断当前网络情况
                if (OtherUtils.isNetOk(BrushQuestionLandscapeWebActivity.this)) {
                    // Online, pages are always fetched fresh. Offline, modes below 5 may fall back
                    // to cached copies, while modes 5 and up (the wrong-question and favourites
                    // books) still bypass the cache.
                    wbQuestion.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                } else {
                    //判断是否在错题本 收藏本模块
                    if (type < 5) {
                        //加载本地缓存
                        wbQuestion.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                    } else {
                        wbQuestion.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                    }
                }
                // Clearing the flag before the reload lets onPageFinished show the page if this
                // attempt succeeds; a new main-frame error sets it again.
                if (isLoadError) {
                    isLoadError = false;
                }
                wbQuestion.reload();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (wbQuestion != null) {
                            //加载Url
                            wbQuestion.loadUrl(h5Url);
                        }
                    }
                }, 150);
            }
        });

    }

    /**
     * 初始化webView配置
     */
    private void initWebSetting() {
        // Enables JavaScript, picks the cache mode, turns on DOM storage, app cache and databases,
        // and registers the two bridge objects. It closes file access, drops three
        // WebView-provided JS names, and installs the Chrome and view clients that drive the
        // loading and error views.
        WebSettings webSettings = wbQuestion.getSettings();
        // The bridge methods below are only reachable from the page while JavaScript is enabled.
        webSettings.setJavaScriptEnabled(true); //是否支持JavaScript交互

        //判断当前网络情况
        if (OtherUtils.isNetOk(this)) {
            // Same three-way cache choice as the reconnect button: online means no cache; offline
            // means cache-then-network for modes below 5 and still no cache for modes 5 and up.
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);  //设置成不使用缓存
        } else {
            //判断是否在错题本 收藏本模块
            if (type < 5) {
                //加载本地缓存
                webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            } else {
                webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            }
        }

        webSettings.setDomStorageEnabled(true);
        // App cache ceiling of 1024 × 1024 × 8 = 8,388,608 bytes (8 MB); onReachedMaxAppCacheSize
        // below raises the quota beyond this when the page asks.
        webSettings.setAppCacheMaxSize(1024 * 1024 * 8);
        // The cache path is a private "cache" directory obtained from the application context, so
        // it is shared by every WebView in the app that uses it.
        String appCacheDir = this.getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath();
        webSettings.setAppCachePath(appCacheDir);
        //开启 database storage API 功能
        webSettings.setDatabaseEnabled(true);

        //注册供h5调用的js接口
        wbQuestion.addJavascriptInterface(new JavaScriptInterface(), "KaoBaTest");
        // The page reaches the nested JavaScriptInterface as window.KaoBaTest and a
        // BrushQuestionData instance as window.BrushQuestionDataInterface.
        wbQuestion.addJavascriptInterface(new BrushQuestionData(BrushQuestionLandscapeWebActivity.this), "BrushQuestionDataInterface");
        // 禁用file协议
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        //禁用密码保存
        webSettings.setSavePassword(false);
        //禁用webview暴露的无用js接口
        wbQuestion.removeJavascriptInterface("searchBoxJavaBridge_");
        // These three names are removed so that only the two objects registered above are offered
        // to the page as Java objects from this activity.
        wbQuestion.removeJavascriptInterface("accessibility");
        wbQuestion.removeJavascriptInterface("accessibilityTraversal");


        // The title callback only calls super, so the page title never replaces the text set in
        // onCreate.
        wbQuestion.setWebChromeClient(new WebChromeClient() {
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);

            }

            // Whenever the page's app cache runs out, the quota is set to twice the size
            // requested; for example, a 5,000,000-byte request becomes a 10,000,000-byte quota.
            public void onReachedMaxAppCacheSize(long requiredStorage, long quota, WebStorage.QuotaUpdater quotaUpdater) {
                super.onReachedMaxAppCacheSize(requiredStorage, quota, quotaUpdater);
                quotaUpdater.updateQuota(requiredStorage * 2);
            }
        });

        // WebViewClient drives the UI state: onPageStarted shows the loader, onReceivedError
        // records main-frame failures, and onPageFinished hides the loader and shows either the
        // page or the error view.
        wbQuestion.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Every resource error is uploaded through UMErrorMessageUploadUtils on API 23 and
                // above, including errors for sub-resources such as images or scripts.
                super.onReceivedError(view, request, error);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        UMErrorMessageUploadUtils.uploadUMMessage(BrushQuestionLandscapeWebActivity.this, error);
                    }
                }

                //只有加载主页面出错时才给提示
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // Sub-resource failures never set isLoadError, so a missing image does not
                    // replace the page with the error view.
                    if (request.isForMainFrame()) {
                        //设置加载错误变量，以便加载完成回调不修改值
                        isLoadError = true;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            // Passes the code, description and URL to the four-argument overload,
                            // which on API 23 and up runs only if this client overrides it.
                            onReceivedError(view, error.getErrorCode(), error.getDescription().toString(), request.getUrl().toString());
                        }
                    }
                }
            }

            // Each navigation, including reloads and the delayed second loadUrl, shows the loading
            // GIF again.
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

                load(true);
            }

            // Runs after both successful and failed loads, so it is the single place that settles
            // which view is visible.
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                load(false);
                //加载错误
                if (isLoadError) {
                    // Only the main-frame error flag decides the toast and error view; the page
                    // calling loadH5Fail shows the error view separately.
                    Toast.makeText(context, "页面加载失败，请检查网络！", Toast.LENGTH_SHORT).show();
                    showTips(true, 0);
                } else {
                    showTips(false, 0);
                }

            }

        });

    }


    //提示语
    private void showTips(boolean show, int type) {
        // The parameter named type shadows the mode field. Every call in this class passes 0,
        // which selects the network-failure texts; 1 selects the DNS-interception texts, and any
        // other value leaves the previous texts in place.
        if (show) {
            wbQuestion.setVisibility(View.GONE);
            llLoadError.setVisibility(View.VISIBLE);

            rlTitle.setVisibility(View.VISIBLE);
            if (type == 0) {
                tvMessage.setText("联网失败");
                tvTips.setText("请检查网络链接或点击重试");
            } else if (type == 1) {
                tvMessage.setText("监测到DNS遭拦截，请切换网络后使用");
                tvTips.setText("请切换网络并检查路由器安全问题");
            }

        } else {
            // On success the title bar is hidden, so the page occupies the full screen.
            wbQuestion.setVisibility(View.VISIBLE);
            llLoadError.setVisibility(View.GONE);
            rlTitle.setVisibility(View.GONE);
        }

    }


    /**
     * When a result page was reached, posts event code 6. It then tears down the WebView by
     * clearing history, removing child views and destroying it, and finally posts the restore
     * event for the recite/voice overlay that onCreate and onResume hid.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //是否是做题结果页
        if (isResult) {
            QuestionBankOperationEvent event = new QuestionBankOperationEvent(6, context);
            EventBus.getDefault().post(event);
        }

        // wbQuestion is not nulled after destroy, so bridge or posted tasks that run later still
        // see the destroyed instance.
        if (wbQuestion != null) {
            wbQuestion.clearHistory();
            wbQuestion.removeAllViews();
            wbQuestion.destroy();
        }
        //告诉背诵/语音悬浮窗恢复
        EventBus.getDefault().post(new ReciteListenHideEvent(false));
    }


    /**
     * back按钮监听点击
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //判断是否是返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //回调H5 关闭Activity
            wbQuestion.loadUrl("javascript:handleGestureClose()");
            // Back presses are handed to the page's handleGestureClose function, and the key is
            // not passed to the superclass, so the activity does not close on its own here;
            // closing depends on the page, for example via resultControlState.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    //字体缩放非默认时重置为默认（配合getResources使用）
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // A non-default font scale triggers getResources, which rewrites the configuration back to
        // defaults before the superclass handles the change.
        if (newConfig.fontScale != 1) {
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    //去掉系统字体的放大
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // When the system font scale is not 1 (for example 1.3), the shared Resources are updated
        // with a default Configuration so layouts and text keep their default size regardless of
        // system font settings.
        if (res.getConfiguration().fontScale != 1) {
            //非默认值
            Configuration newConfig = new Configuration();
            // setToDefaults resets every field of the new Configuration, fontScale included,
            // before it is applied to the Resources.
            newConfig.setToDefaults();//设置默认值
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }


    /**
     * 供h5调用的js交互接口
     */
    class JavaScriptInterface {

        @JavascriptInterface
        public void resultEvent(String EventId, String param) {
            AddEventClick addEventClick = new AddEventClick(EventId, param);
            EventBus.getDefault().post(addEventClick);
        }

        /**
         * Switches the mode to 4 for the rest of this activity's life; as a result,
         * resultControlState state 4 then neither navigates nor finishes, and offline reloads may
         * still use the cache.
         */
        @JavascriptInterface
        public void toErrorStudy() {
            type = 4;
            fromTypes = type;
        }

        /**
         * @param State       标示
         * @param pageNumbers 题群
         */
        @JavascriptInterface
        public void resultStatus(int State, int pageNumbers) {
            // Only State 1 sets the success flag, and no value resets it. The page group number is
            // stored in fromTypes every time, whatever State is.
            if (State == 1) {
                isSuccess = true;
            }
            fromTypes = pageNumbers;
        }

        //进入结果页
        @JavascriptInterface
        public void toResult() {
            // For a self-check paper (paperId > 0), inserts a status-1 PaperStatus row only when
            // none exists yet. An existing row is left unchanged, so repeat results do not
            // overwrite its status.
            if (paperId > 0) {
                //保存自我检测状态
                PaperStatusDao paperStatusDao = DaoManager.getDaoSession(context).getPaperStatusDao();
                // unique() returns the single matching row or null; more than one row with this
                // paper id would make it throw.
                PaperStatus paperStatus = paperStatusDao.queryBuilder().where(PaperStatusDao.Properties.PaperId.eq(paperId)).unique();
                if (paperStatus == null) {
                    paperStatus = new PaperStatus();
                    paperStatus.setPaperId(paperId);
                    paperStatus.setStatus(1);
                    paperStatusDao.insertOrReplaceInTx(paperStatus);
                }
                // Event code 8 is posted for every self-check result, whether or not a status row
                // was just created.
                QuestionBankOperationEvent event = new QuestionBankOperationEvent(8, context);
                EventBus.getDefault().post(event);
            }

            // The result flag is set on the UI thread, where onDestroy later reads it.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    isResult = true;
                }
            });


        }


        /**
         * 查看易错知识点调用
         *
         * @param type         类型
         * @param falliblePage 页数
         */
        @JavascriptInterface
        public void falliblePointPractice(int type, int falliblePage) {
            // Forwards the page's type and page number as fromType and someId of event code 3,
            // without touching the database.
            QuestionBankOperationEvent event = new QuestionBankOperationEvent(3, context);
            event.setFromType(type);
            event.setSomeId(falliblePage);
            EventBus.getDefault().post(event);
        }


        /**
         * 查看易错知识点调用(英语)
         *
         * @param falliblePoint 知识点
         * @param questionIds   试题id组
         */
        @JavascriptInterface
        public void falliblePointPracticeEng(String falliblePoint, String questionIds) {
            // questionIds must be a JSON array text such as ["q1","q2"]; fastjson turns it into
            // the list passed, together with the knowledge point, to ToFalliblePointEvent.
            List<String> questionList = JSON.parseArray(questionIds, String.class);
            ToFalliblePointEvent event = new ToFalliblePointEvent(questionList, falliblePoint);
            EventBus.getDefault().post(event);
        }

        //更新错题本
        @JavascriptInterface
        public void updateErrorBook() {
            // Only posts event code 4; the wrong-question book itself is not changed here.
            QuestionBankOperationEvent event = new QuestionBankOperationEvent(4, context);
            EventBus.getDefault().post(event);
        }

        //点击开始做题
        @JavascriptInterface
        public void toPractice(int fromtype) {
            //跳转界面
            QuestionBankOperationEvent event = new QuestionBankOperationEvent(2, context);
            // Posts event code 2 with the page's fromtype, then closes this activity so the
            // receiver can open the practice screen.
            event.setFromType(fromtype);
            EventBus.getDefault().post(event);
            finish();
        }

        /**
         * @param time 做题用时（秒）
         */
        @JavascriptInterface
        public void practiceEndTime(int time) {
            //记录做题时间并保存（按分钟四舍五入）
            int totalm = BrushSp.getInstance(context).getTotalPracticeMinute();
            // Seconds are rounded to whole minutes: 89 s gives 1 minute (remainder 29), 90 s gives
            // 2 minutes (remainder 30), and under 30 s adds nothing.
            int m = time / 60;
            if (time % 60 >= 30) {
                m++;
            }
            // The lifetime total is read before the daily and weekly updates and is written last,
            // so all three counters grow by the same m minutes.
            totalm = totalm + m;

            //今日做题时间
            if (BrushSp.getInstance(context).getShowTodayPracticeTime().equals(OtherUtils.getToday())) {//判断当天是否记录了答题时间
                //保存当天总时间
                int newItemp = BrushSp.getInstance(context).getTodayPracticeTime();
                // The daily counter accumulates only while its stored date equals today; on the
                // first call of a new day the date is stamped and the counter restarts at m.
                BrushSp.getInstance(context).setTodayPracticeTime(newItemp + m);
            } else {
                //需要存储今日时间 并存入新的今日总时间
                BrushSp.getInstance(context).setShowTodayPracticeTime();
                BrushSp.getInstance(context).setTodayPracticeTime(m);
            }
            // The weekly counter works the same way, keyed by the string form of the week-start
            // value from OtherUtils.getTimesWeekmorning.
            if (BrushSp.getInstance(context).getShowWeekPracticeTime().equals(OtherUtils.getTimesWeekmorning().toString())) {
                //保存本周总时间
                int newWeek = BrushSp.getInstance(context).getWeekPracticeTime();
                BrushSp.getInstance(context).setWeekPracticeTime(newWeek + m);
            } else {
                BrushSp.getInstance(context).setShowWeekPracticeTime();
                BrushSp.getInstance(context).setWeekPracticeTime(m);
            }
            //累计天数
            if (!BrushSp.getInstance(context).getPracticeAllDayDate().equals(OtherUtils.getToday())) {
                // On the first practice of a new day the date is stamped and the stored day count
                // is set to 1; later calls that day leave it alone.
                BrushSp.getInstance(context).setPracticeAllDayDate();
                BrushSp.getInstance(context).setPracticeAllDay(1);
            }
            BrushSp.getInstance(context).setTotalPracticeMinute(totalm);
        }

        /**
         * Only posts event code 1; all handling of the request happens in the event's receiver.
         */
        @JavascriptInterface
        public void openVip() {
            QuestionBankOperationEvent event = new QuestionBankOperationEvent(1, context);
            EventBus.getDefault().post(event);
        }

        //保存前台上传的试题（修改做题情况，收藏状态等）
        //更新数据库做题记录及模块进度
        @JavascriptInterface
        public void submitQuestions(String questionJson) {
            // A self-check run (paperId > 0) returns at once. No question, progress or daily-count
            // writes happen, so self-check answers leave the practice records untouched.
            if (paperId > 0) {
                //如果为自我检测，则不修改个人进度以及题库数据库
                //个人中心自我检测的保存状态更改在上面toResult中
                return;
            } else {
                // questionJson must be a JSON array of NativeQuestion objects; each needs a
                // question id and an answer state, and a collected flag is also copied.
                List<NativeQuestion> nativeQuestions = JSON.parseArray(questionJson, NativeQuestion.class);

                NativeQuestionDao nativeQuestionDao = DaoManager.getDaoSession(BrushQuestionLandscapeWebActivity.this).getNativeQuestionDao();
                ContrastQuestionDao contrastQuestionDao = DaoManager.getDaoSession(BrushQuestionLandscapeWebActivity.this).getContrastQuestionDao();
                LevelProgressDao levelProgressDao = DaoManager.getDaoSession(BrushQuestionLandscapeWebActivity.this).getLevelProgressDao();
                BigLevelProgressDao bigLevelProgressDao = DaoManager.getDaoSession(BrushQuestionLandscapeWebActivity.this).getBigLevelProgressDao();

                // The question-bank version id read from the UpdateQuestionHelpers static field;
                // when it is blank the ContrastQuestion copies of the answered questions are not
                // updated.
                String nMid = UpdateQuestionHelpers.mMid;

                //判断当天是否做题了
                if (BrushSp.getInstance(context).getShowTodayPractice().equals(OtherUtils.getToday())) {
                    int newItemp = BrushSp.getInstance(context).getTodayPracticeNumber();
                    // The daily question count uses the same date-stamp scheme as the study time:
                    // same day adds the batch size, otherwise it restarts at the batch size.
                    BrushSp.getInstance(context).setTodayPracticeNumber(newItemp + nativeQuestions.size());
                } else {
                    //需要存储今日做题并刷新新的今日总数
                    BrushSp.getInstance(context).setShowTodayPractice();
                    BrushSp.getInstance(context).setTodayPracticeNumber(nativeQuestions.size());
                }

                CurrentGetQuestionState mState = UpdateQuestionHelpers.mCurrentGetQuestionState;
                // The state is a static field on UpdateQuestionHelpers, so the branch follows
                // whatever screen last set it. Null or any type other than 8, 9 and 10 takes the
                // regular path; 8 updates a contrast paper, 9 a single paper, and 10 only posts an
                // event.
                if (mState == null || (mState.getType() != 8 && mState.getType() != 9 && mState.getType() != 10)) {
                    //常规
                    List<NativeQuestion> mQuestionList = new ArrayList<>();
                    List<ContrastQuestion> mContrastList = new ArrayList<>();
                    int right = 0;
                    // For each submitted question: copy the collected flag, copy the answer state
                    // if answered, add one exercise, mirror these onto the current version's
                    // ContrastQuestion, and count answer state 1 as right.
                    for (int i = 0; i < nativeQuestions.size(); i++) {
                        NativeQuestion nativeQuestion = nativeQuestions.get(i);
                        String questionId = nativeQuestion.getQuestionId();//获取题目id
                        NativeQuestion nativeQuestion1 = nativeQuestionDao.queryBuilder()
                                .where(NativeQuestionDao.Properties.QuestionId.eq(questionId)).unique();
                        // A question missing from the local table is not saved but still counts
                        // toward the right total, so the accuracy below uses the whole batch.
                        if (nativeQuestion1 == null) {
                            if (nativeQuestion.getAnswerState() == 1) {
                                ++right;
                            }
                            continue;
                        }
                        nativeQuestion1.setCollected(nativeQuestion.getCollected());
                        // Answer state 0 means unanswered, so the stored state is kept, yet the
                        // exercise count below still goes up by one.
                        if (nativeQuestion.getAnswerState() > 0) {
                            //状态大于0证明有做题，否则证明没有做题 直接过
                            nativeQuestion1.setAnswerState(nativeQuestion.getAnswerState());
                        }
                        nativeQuestion1.setExerciseTimes(nativeQuestion1.getExerciseTimes() + 1);
                        mQuestionList.add(nativeQuestion1);
                        if (nativeQuestion.getAnswerState() == 1) {
                            ++right;
                        }
                        //判断版本号是否为空
                        if (!OtherUtils.isBlank(nMid)) {
                            //answerState CollectionState  exerciseTimes
                            ContrastQuestion contrastQuestion = contrastQuestionDao.queryBuilder()
                                    .where(ContrastQuestionDao.Properties.Mid.eq(nMid),
                                            ContrastQuestionDao.Properties.QuestionId.eq(questionId)).unique();
                            // Only a ContrastQuestion matching both the current version id and the
                            // question id is updated, copying the already-updated times, answer
                            // state and collected flag.
                            if (contrastQuestion != null) {
                                contrastQuestion.setExerciseTimes(nativeQuestion1.getExerciseTimes());
                                contrastQuestion.setAnswerStatus(nativeQuestion1.getAnswerState());
                                contrastQuestion.setIsCollected(nativeQuestion1.getCollected());
                                mContrastList.add(contrastQuestion);
                            }
                        }
                    }
                    // Both tables are written in one batch each after the loop, so a failure while
                    // querying inside the loop leaves both untouched.
                    nativeQuestionDao.insertOrReplaceInTx(mQuestionList);
                    contrastQuestionDao.insertOrReplaceInTx(mContrastList);
                    // Accuracy is an integer percentage: 7 right of 12 gives 700 / 12 = 58 (below
                    // the 60 threshold), 8 of 12 gives 66; an empty batch gives 0.
                    int progree = nativeQuestions.size() > 0 ? (100 * right / nativeQuestions.size()) : 0;
                    //以上代码更新题表习题记录
                    //以下更新模块进度
                    //判断做题正确率（超过60）
                    if (progree >= 60) {
                        // Progress only changes when accuracy is at least 60. Type 7 skips the
                        // level update but still reaches the 80-percent parent step. Type 6
                        // updates the record keyed by the module id. Types 2 and 4 update the
                        // son-id record and push their children. Every other type updates the
                        // son-id record and then checks its parent.
                        CurrentGetQuestionState state = UpdateQuestionHelpers.mCurrentGetQuestionState;
                        if (state != null) {
                            if (state.getType() != 7) {
                                // Type 6 keys its LevelProgress by moduleId and fills it with
                                // DataConvertHelper.fillModuleProgress instead of
                                // getFromCurrentGetQuestionState.
                                if (state.getType() == 6) {
                                    LevelProgress progress = levelProgressDao.queryBuilder()
                                            .where(LevelProgressDao.Properties.SomeId.eq(state.getModuleId())).unique();
                                    if (progress == null) {
                                        progress = new LevelProgress();
                                        progress.setSomeId(state.getModuleId());
                                    }
                                    LevelProgress progress1 = DataConvertHelper.fillModuleProgress(progress, state, progree);
                                    levelProgressDao.insertOrReplaceInTx(progress1);
                                } else {
                                    // Types other than 2, 4, 6 and 7 are children: their record is
                                    // keyed by sonId, and the parent is considered only if it has
                                    // not already passed at 60.
                                    if (state.getType() != 2 && state.getType() != 4) {

                                        LevelProgress progress = levelProgressDao.queryBuilder()
                                                .where(LevelProgressDao.Properties.SomeId.eq(state.getSonId())).unique();
                                        if (progress == null) {
                                            progress = new LevelProgress();
                                            progress.setSomeId(state.getSonId());
                                        }
                                        LevelProgress progress1 = DataConvertHelper.getFromCurrentGetQuestionState(progress, state, progree);
                                        levelProgressDao.insertOrReplaceInTx(progress1);
                                        //更新进度后判断父级是否通过
                                        int parentId = state.getParentId();
                                        // The parent may not exist yet; isPass receives the
                                        // possibly null record along with the state and the
                                        // threshold.
                                        LevelProgress pro = levelProgressDao.queryBuilder()
                                                .where(LevelProgressDao.Properties.SomeId.eq(parentId)).unique();
                                        if (!DataConvertHelper.isPass(pro, state, 60)) {
                                            //遍历子集合
                                            List<Integer> ids = state.getSonIds();
                                            // The parent is marked only when every sibling listed
                                            // in getSonIds passes at 60; the loop stops at the
                                            // first sibling that does not.
                                            boolean isAllUpload = true;
                                            for (int i = 0; i < ids.size(); i++) {
                                                Integer sonId = ids.get(i);
                                                //根据id 找到每一个包含的进度模块
                                                LevelProgress progress2 = levelProgressDao.queryBuilder()
                                                        .where(LevelProgressDao.Properties.SomeId.eq(sonId)).unique();
                                                if (!DataConvertHelper.isPass(progress2, state, 60)) {
                                                    //一旦发现有未完成，就停止
                                                    isAllUpload = false;
                                                    break;
                                                }
                                            }
                                            if (isAllUpload) {
                                                //代表全部通过
                                                if (pro == null) {
                                                    pro = new LevelProgress();
                                                    pro.setSomeId(parentId);
                                                    // A newly created parent gets type 2 when the child
                                                    // type is 3 and type 4 when it is 5; for any other
                                                    // child type, the parent's type is left unset.
                                                    if (state.getType() == 3) {
                                                        pro.setType(2);
                                                    } else if (state.getType() == 5) {
                                                        pro.setType(4);
                                                    }
                                                }
                                                LevelProgress progress3 = DataConvertHelper.getRelativeProgress(pro, state, 60);
                                                levelProgressDao.insertOrReplaceInTx(progress3);
                                            }
                                        }
                                    } else {
                                        // Types 2 and 4 are parents: their own sonId record is
                                        // updated first, then each listed child that has not
                                        // passed at 60 is given progress through
                                        // getRelativeProgress.
                                        LevelProgress progress = levelProgressDao.queryBuilder()
                                                .where(LevelProgressDao.Properties.SomeId.eq(state.getSonId())).unique();
                                        if (progress == null) {
                                            progress = new LevelProgress();
                                            progress.setSomeId(state.getSonId());
                                        }
                                        LevelProgress progress1 = DataConvertHelper.getFromCurrentGetQuestionState(progress, state, progree);
                                        levelProgressDao.insertOrReplaceInTx(progress1);

                                        //遍历子集合
                                        List<Integer> ids = state.getSonIds();
                                        for (int i = 0; i < ids.size(); i++) {
                                            Integer sonId = ids.get(i);
                                            LevelProgress sonP = levelProgressDao.queryBuilder()
                                                    .where(LevelProgressDao.Properties.SomeId.eq(sonId)).unique();
                                            if (!DataConvertHelper.isPass(sonP, state, 60)) {
                                                if (sonP == null) {
                                                    sonP = new LevelProgress();
                                                    sonP.setSomeId(sonId);
                                                    // A child created here gets type 3 under a type-2
                                                    // parent and type 5 under a type-4 parent, the
                                                    // reverse of the mapping used when a child marks its
                                                    // parent.
                                                    if (state.getType() == 2) {
                                                        sonP.setType(3);
                                                    } else {
                                                        sonP.setType(5);
                                                    }
                                                }
                                                LevelProgress sonPro = DataConvertHelper.getRelativeProgress(sonP, state, 60);
                                                levelProgressDao.insertOrReplaceInTx(sonPro);
                                            }
                                        }

                                    }
                                }
                            }
                            //达标则判断父级是否达标
                            if (state.getType() != 2 && state.getType() != 4) {
                                // For child types other than 6 (7 included), once the child's own
                                // progress reaches 80 it is recorded as complete in the
                                // BigLevelProgress row of its parent id.
                                if (state.getType() != 6) {
                                    // This looks up the record the branches above wrote for sonId;
                                    // for type 7 those branches did not run, so the record must
                                    // already exist.
                                    LevelProgress pro99 = levelProgressDao.queryBuilder()
                                            .where(LevelProgressDao.Properties.SomeId.eq(state.getSonId())).unique();
                                    if (pro99.getProgress() >= 80) {
                                        int parentId = state.getParentId();
                                        BigLevelProgress bigLevelProgress = bigLevelProgressDao.queryBuilder()
                                                .where(BigLevelProgressDao.Properties.SomeId.eq(parentId)).unique();
                                        if (bigLevelProgress == null) {
                                            bigLevelProgress = new BigLevelProgress();
                                            bigLevelProgress.setSomeId(parentId);
                                        }

                                        //判断是否已经记录过成员进度
                                        if (OtherUtils.isBlank(bigLevelProgress.getJsonContainId())) {
                                            //之前没有存过进度或者是新创建的
                                            bigLevelProgress.setJsonContainId(state.getSonId() + "");
                                            // The first completed child starts the "@"-separated
                                            // id list and raises the completed count by one from
                                            // its stored value.
                                            bigLevelProgress.setCompleteSonNumbers(bigLevelProgress.getCompleteSonNumbers() + 1);
                                            bigLevelProgressDao.insertOrReplaceInTx(bigLevelProgress);
                                        } else {
                                            // The stored list is split on "@" and parsed back to
                                            // integers, for example "12@15" gives [12, 15]; adding
                                            // child 17 stores "12@15@17" and raises the count,
                                            // while a child already listed changes nothing.
                                            String[] ids = bigLevelProgress.getJsonContainId().split("@");
                                            List<Integer> pros = new ArrayList<>();
                                            for (int i = 0; i < ids.length; i++) {
                                                pros.add(Integer.parseInt(ids[i]));
                                            }
                                            if (!pros.contains(state.getSonId())) {
                                                pros.add(state.getSonId());
                                                //未记录该成员，需要进行更新
                                                bigLevelProgress.setJsonContainId(bigLevelProgress.getJsonContainId() + "@" + state.getSonId());
                                                //更新完成数量
                                                bigLevelProgress.setCompleteSonNumbers(bigLevelProgress.getCompleteSonNumbers() + 1);
                                                bigLevelProgressDao.insertOrReplaceInTx(bigLevelProgress);
                                            }
                                        }
                                    }
                                }
                            } else {
                                //遍历所有子集合，判断是否有满足条件的
                                List<Integer> ssId = state.getSonIds();
                                // For parent types 2 and 4, every listed child whose progress
                                // reaches 80 is recorded in the BigLevelProgress row keyed by the
                                // parent's own sonId.
                                for (int j = 0; j < ssId.size(); j++) {
                                    Integer sonId = ssId.get(j);
                                    LevelProgress basicPro = levelProgressDao.queryBuilder()
                                            .where(LevelProgressDao.Properties.SomeId.eq(sonId)).unique();
                                    // Each child record is expected to exist here; children that
                                    // had not passed were created in the loop above, but only when
                                    // that loop ran, and the loop is skipped for type 4.
                                    if (basicPro.getProgress() >= 80) {
                                        // Unlike the child case, the BigLevelProgress key here is
                                        // the current son id itself, because for types 2 and 4
                                        // that id names the parent.
                                        int mParentSonId = state.getSonId();
                                        BigLevelProgress bigLevelProgress = bigLevelProgressDao.queryBuilder()
                                                .where(BigLevelProgressDao.Properties.SomeId.eq(mParentSonId)).unique();
                                        if (bigLevelProgress == null) {
                                            bigLevelProgress = new BigLevelProgress();
                                            bigLevelProgress.setSomeId(mParentSonId);
                                        }

                                        //判断是否已经记录过成员进度
                                        if (OtherUtils.isBlank(bigLevelProgress.getJsonContainId())) {
                                            //之前没有存过进度或者是新创建的
                                            bigLevelProgress.setJsonContainId(sonId + "");
                                            bigLevelProgress.setCompleteSonNumbers(bigLevelProgress.getCompleteSonNumbers() + 1);
                                            bigLevelProgressDao.insertOrReplaceInTx(bigLevelProgress);
                                        } else {
                                            String[] ids = bigLevelProgress.getJsonContainId().split("@");
                                            List<Integer> pros = new ArrayList<>();
                                            for (int i = 0; i < ids.length; i++) {
                                                pros.add(Integer.parseInt(ids[i]));
                                            }
                                            if (!pros.contains(sonId)) {
                                                pros.add(sonId);
                                                //未记录该成员，需要进行更新
                                                bigLevelProgress.setJsonContainId(bigLevelProgress.getJsonContainId() + "@" + sonId);
                                                //更新完成数量
                                                bigLevelProgress.setCompleteSonNumbers(bigLevelProgress.getCompleteSonNumbers() + 1);
                                                bigLevelProgressDao.insertOrReplaceInTx(bigLevelProgress);
                                            }
                                        }
                                    }
                                }

                            }
                        }

                    }
                    // Event code 5 is posted after the regular path, even when accuracy is below
                    // 60 and no progress changed.
                    QuestionBankOperationEvent event = new QuestionBankOperationEvent(5, context);
                    EventBus.getDefault().post(event);
                } else if (mState.getType() == 8) {//对比练习
                    // Type 8 adds one exercise to the ContrastPaper matching both the state's
                    // parent id (as paper id) and its module id; no row means no change.
                    ContrastPaperDao contrastPaperDao = DaoManager.getDaoSession(context).getContrastPaperDao();
                    //修改对比练习题库试题表的做题次数 然后通知列表更新
                    ContrastPaper contrastPaper = contrastPaperDao.queryBuilder()
                            .where(ContrastPaperDao.Properties.PaperId.eq(mState.getParentId()),
                                    ContrastPaperDao.Properties.ModuleId.eq(mState.getModuleId())).unique();
                    if (contrastPaper != null) {
                        contrastPaper.setExerciseTimes(contrastPaper.getExerciseTimes() + 1);
                        contrastPaperDao.insertOrReplaceInTx(contrastPaper);
                    }
                    // Answered questions are only counted here; the NativeQuestion and
                    // ContrastQuestion tables are not updated on this path.
                    int right = 0;
                    for (int i = 0; i < nativeQuestions.size(); i++) {
                        NativeQuestion nativeQuestion = nativeQuestions.get(i);
                        if (nativeQuestion.getAnswerState() == 1) {
                            ++right;
                        }
                    }

                    int mPaperErrorNumber = 0;
                    int mSchedule = 0;
                    // Score and wrong count come from the batch: 10 questions with 7 right give
                    // score 70 and 3 wrong; an empty batch keeps both at 0.
                    if (nativeQuestions.size() > 0) {
                        mPaperErrorNumber = nativeQuestions.size() - right;
                        mSchedule = 100 * right / nativeQuestions.size();
                    }
                    //更新本地数据库
                    PaperAppDao paperAppDao = DaoManager.getDaoSession(context).getPaperAppDao();
                    //查询完更新错误与分数
                    PaperApp paperApp = paperAppDao.queryBuilder().where(PaperAppDao.Properties.Id.eq(mState.getParentId())).unique();
                    // On the type-8 path an existing PaperApp with the parent id gets the new
                    // score and wrong count; no row is created when it is missing.
                    if (paperApp != null) {
                        paperApp.setScore(mSchedule);
                        paperApp.setWrongCount(mPaperErrorNumber);
                        paperAppDao.insertOrReplaceInTx(paperApp);
                    }

                    QuestionBankOperationEvent event = new QuestionBankOperationEvent(7, context);
                    EventBus.getDefault().post(event);
                } else if (mState.getType() == 9) {
                    //单试卷练习
                    QuestionAppDao questionAppDao = DaoManager.getDaoSession(context).getQuestionAppDao();
                    // Type 9 counts right answers and copies each question's collected flag onto
                    // the QuestionApp whose uuid equals the question id.
                    int right = 0;
                    for (int i = 0; i < nativeQuestions.size(); i++) {
                        NativeQuestion nativeQuestion = nativeQuestions.get(i);
                        if (nativeQuestion.getAnswerState() == 1) {
                            ++right;
                        }
                        //改变本地数据库对应收藏值
                        QuestionApp mUpdate = questionAppDao.queryBuilder().where(QuestionAppDao.Properties.Uuid.eq(nativeQuestion.getQuestionId())).unique();
                        if (mUpdate != null) {
                            mUpdate.setCollect(nativeQuestion.getCollected());
                            questionAppDao.insertOrReplaceInTx(mUpdate);
                        }
                    }

                    int mPaperErrorNumber = 0;
                    int mSchedule = 0;
                    if (nativeQuestions.size() > 0) {
                        mPaperErrorNumber = nativeQuestions.size() - right;
                        mSchedule = 100 * right / nativeQuestions.size();
                    }
                    //更新本地数据库记录
                    PaperAppDao paperAppDao = DaoManager.getDaoSession(context).getPaperAppDao();
                    PaperApp paperApp = paperAppDao.queryBuilder().where(PaperAppDao.Properties.Id.eq(mState.getParentId())).unique();

                    // Unlike type 8, a missing PaperApp is created here with the parent id, so
                    // every single-paper run leaves a score record.
                    if (paperApp != null) {
                        paperApp.setScore(mSchedule);
                        paperApp.setWrongCount(mPaperErrorNumber);
                        paperAppDao.insertOrReplaceInTx(paperApp);
                    } else {
                        PaperApp paperApp1 = new PaperApp();
                        paperApp1.setId(mState.getParentId());
                        paperApp1.setScore(mSchedule);
                        paperApp1.setWrongCount(mPaperErrorNumber);
                        paperAppDao.insertOrReplaceInTx(paperApp1);
                    }

                    // Both paper paths post event code 7 after saving.
                    QuestionBankOperationEvent event = new QuestionBankOperationEvent(7, context);
                    EventBus.getDefault().post(event);

                } else if (mState.getType() == 10) {
                    // Type 10 writes nothing and only posts event code 10.
                    QuestionBankOperationEvent event = new QuestionBankOperationEvent(10, context);
                    EventBus.getDefault().post(event);
                }
            }
        }

        /**
         * @param nativeQuestionApp 序列化的单题记录对象
         */
        @JavascriptInterface
        public void collectQuestions(String nativeQuestionApp) {
            // Receives one question as JSON and changes only its collected flag; answer state and
            // exercise counts are left alone.
            NativeQuestion nativeQuestion = JSON.parseObject(nativeQuestionApp, NativeQuestion.class);
            NativeQuestionDao dao = DaoManager.getDaoSession(context).getNativeQuestionDao();
            ContrastQuestionDao contrastQuestionDao = DaoManager.getDaoSession(context).getContrastQuestionDao();

            //修改本地主表对应题
            NativeQuestion nativeQuestion1 = dao.queryBuilder().where(NativeQuestionDao.Properties.QuestionId.eq(nativeQuestion.getQuestionId())).unique();
            // If the question is absent from the local table, only the ContrastQuestion rows below
            // are changed.
            if (nativeQuestion1 != null) {
                nativeQuestion1.setCollected(nativeQuestion.getCollected()); //只更新收藏状态
                dao.insertOrReplaceInTx(nativeQuestion1);
            }
            //更新题库相关题收藏情况
            List<ContrastQuestion> contrastQuestions = contrastQuestionDao.queryBuilder()
                    .where(ContrastQuestionDao.Properties.QuestionId.eq(nativeQuestion.getQuestionId())).list();
            // Unlike submitQuestions, which limits updates to the current version id, this updates
            // every ContrastQuestion with this question id in all versions.
            for (int i = 0; i < contrastQuestions.size(); i++) {
                ContrastQuestion contrastQuestion = contrastQuestions.get(i);
                contrastQuestion.setIsCollected(nativeQuestion.getCollected());//只更新收藏状态
            }
            // An empty list from the query leaves the batch write with nothing to store.
            contrastQuestionDao.insertOrReplaceInTx(contrastQuestions);
        }


        /**
         * Counts one more practice attempt on the LevelProgress keyed by the current son id,
         * creating the row on first use, then always posts ToTestEvent, even when no state is set.
         */
        @JavascriptInterface
        public void handleStart() {
            CurrentGetQuestionState state = UpdateQuestionHelpers.mCurrentGetQuestionState;
            if (state != null) {
                final LevelProgressDao licenseDao = DaoManager.getDaoSession(context).getLevelProgressDao();
                LevelProgress pro = licenseDao.queryBuilder()
                        .where(LevelProgressDao.Properties.SomeId.eq(state.getSonId())).unique();
                if (pro == null) {
                    //如果为空，则说明未生成
                    pro = new LevelProgress();
                    pro.setSomeId(state.getSonId());
                }
                //更新练习次数
                pro.setPracticeTimes(pro.getPracticeTimes() + 1);
                // The row is written back at once, so the count is kept even if the test is never
                // finished.
                licenseDao.insertOrReplaceInTx(pro);
            }
            EventBus.getDefault().post(new ToTestEvent());//去检测
        }

        /**
         * 处理H5页面操作
         *
         * @param state 按钮点击类型
         *              0 返回
         *              1 重做本题
         *              2 返回继续考试
         *              3 换一题
         *              4 返回 点击进入下一题
         */
        @JavascriptInterface
        public void resultControlState(int state) {
            // The area code is read from the first "&"-separated part of h5Url containing "sd=":
            // for "…&sd=20&isP=1" it is "20"; without such a part it stays empty and no
            // area-specific request is chosen.
            Log.d("11111", "resultControlState: " + state);

            //拿到h5Url中专区标识
            String[] split = h5Url.split("&");
            String areas = "";

            // The search stops at the first match, so a second "sd=" in the URL is ignored.
            for (int i = 0; i < split.length; i++) {
                if (split[i].contains("sd=")) {
                    // Takes everything after "sd=" to the end of that part, so "sd=11" yields
                    // "11".
                    areas = split[i].substring(split[i].indexOf("sd=") + 3, split[i].length());
                    break;
                }
            }
            // States 0 and 1 only close the activity; state 2 and any value other than 0, 1, 3 and
            // 4 match no branch and do nothing.
            if (state == 0) { //直接关闭Activity
                finish();
            } else if (state == 1) { //重做本题
                finish();
            } else if (state == 3) {//返回 再换一题
                // "Change question" in mode 1 closes the page and requests again with the stored
                // upload body, lowering its difficulty one step: 3 becomes 2, 2 becomes 1, and
                // anything else becomes 1. Other modes just close.
                if (type == 1) {
                    finish();
                    // The stored upload body is a static field on QuestionBankCallHelper, shared
                    // with the screen that made the first request; without it nothing is
                    // requested.
                    if (QuestionBankCallHelper.mUserUploadBody != null) {
                        UserUploadBody userUploadBody1 = QuestionBankCallHelper.mUserUploadBody;
                        //处理难度条件  (在换一题的时候做降级处理)
                        if (userUploadBody1.getDifficulty() == 3) {
                            // The difficulty is changed on the shared body object itself, so later
                            // requests that reuse it start from the lowered level.
                            userUploadBody1.setDifficulty(2);
                        } else if (userUploadBody1.getDifficulty() == 2) {
                            userUploadBody1.setDifficulty(1);
                        } else {
                            userUploadBody1.setDifficulty(1);
                        }
                        //重新调用接口
                        if ("20".equals(areas) || "11".equals(areas)) {
                            // Areas "20" and "11" ask for a custom learning module; every other
                            // area asks for precise practice.
                            QuestionBankCallHelper.getCustomLearningModule(context, QuestionBankCallHelper.mUserUploadBody);
                        } else {
                            QuestionBankCallHelper.precisePractice(context, QuestionBankCallHelper.mUserUploadBody);
                        }
                    }
                } else {
                    finish();
                }
            } else if (state == 4) { // 点击返回进入下一题
                // "Next" in mode 1 closes the page and picks the next request from the URL: areas
                // 20 or 11 branch on the isP and qt markers, URLs containing "006" step to another
                // paper, and the rest fall back to precise practice.
                if (type == 1) {
                    finish();
                    if (QuestionBankCallHelper.mUserUploadBody != null) {
                        if ("20".equals(areas) || "11".equals(areas)) {

                            // In areas 20 and 11, "isP=1" requests paper detail, "isP=0" together
                            // with "qt=0" requests a custom question type, and any other
                            // combination requests a custom learning module.
                            if (h5Url.contains("isP=1")) {
                                QuestionBankCallHelper.getPaperDetail(context, QuestionBankCallHelper.mUserUploadBody);
                            } else if (h5Url.contains("isP=0") && h5Url.contains("qt=0")) {
                                // The listener only calls super in both callbacks, so any further
                                // handling of the result lies in QuestionBankCallHelper and
                                // BrushPaperListener.
                                QuestionBankCallHelper.getCustomQuestionType(context, QuestionBankCallHelper.mUserUploadBody, new BrushPaperListener() {
                                    @Override
                                    public void getData(List<PaperApp> dataList) {
                                        super.getData(dataList);

                                    }

                                    @Override
                                    public void error(int requestCode, String result) {
                                        super.error(requestCode, result);
                                    }
                                }, null);
                            } else {
                                QuestionBankCallHelper.getCustomLearningModule(context, QuestionBankCallHelper.mUserUploadBody);
                            }
                        } else if (h5Url.contains("006")) {//自选专用试卷
                            if (QuestionBankCallHelper.mUserUploadBody != null) {
                                UserUploadBody itemP = QuestionBankCallHelper.mUserUploadBody;
                                // VIP type 1 moves within a group of ten papers by id; other VIP
                                // types choose from the paper list fetched by judgeIdShowPapers.
                                if (itemP.getVipType() == 1) {
                                    //在同组十套试卷中从当前试卷往后查找第一套未做的试卷
                                    if (itemP.getPaperId() % 10 < 9) {
                                        // From the current id to the group's last id, the first
                                        // paper with no stored record is chosen, the current paper
                                        // included; for example, id 23 scans 23..29, and if all
                                        // have records the id becomes 24. An id ending in 9, such
                                        // as 29, wraps to 20.
                                        boolean isBack = false;
                                        for (int i = 0; i <= 9 - itemP.getPaperId() % 10; i++) {
                                            PaperApp mLost = UserRecordCallHelper.getPaperAppInfo(context, itemP.getPaperId() + i);
                                            if (mLost == null) {
                                                //如果已经无记录，则判断当前试卷编号为该未做的首套试卷
                                                itemP.setPaperId(itemP.getPaperId() + i);
                                                isBack = true;
                                                break;
                                            }
                                        }
                                        //都已做过，则直接执行下一套
                                        if (!isBack) {
                                            // When every paper up to the group's end has a record,
                                            // the step is simply to the next id.
                                            itemP.setPaperId(itemP.getPaperId() + 1);
                                        }
                                    } else if (itemP.getPaperId() % 10 == 9) {
                                        //是第10套 则标记为第一套
                                        itemP.setPaperId(itemP.getPaperId() - 9);
                                    }
                                    //调用对应的专区试卷接口
                                    QuestionBankCallHelper.getPagerDetailV2(context, itemP);
                                } else {
                                    //通过接口获取试卷列表
                                    UpdateQuestionHelpers.getInstance().judgeIdShowPapers(context, 100, itemP, new GetDiyPaperListener() {
                                        // The fetched list is taken from this cache callback only;
                                        // success and failure do nothing, so without a cached list
                                        // no new paper is opened.
                                        @Override
                                        public void cache(List<DiyPaper> diyPapers) {
                                            if (diyPapers != null && diyPapers.size() > 0) {
                                                List<Integer> mUnfinished = new ArrayList<>();
                                                for (DiyPaper mCount : diyPapers) {
                                                    // The list keeps every paper except those whose type
                                                    // description is "重点中学", in the order the callback
                                                    // returned them.
                                                    if (!"重点中学".equals(mCount.getTypeDes())) {
                                                        mUnfinished.add(mCount.getDiyPaperId());
                                                    }
                                                }
                                                if (mUnfinished.size() > 0) {
                                                    // indexOf finds the current paper by id in the
                                                    // filtered list; -1 means it is missing there, and
                                                    // the first paper is used.
                                                    int currentPage = mUnfinished.indexOf(itemP.getPaperId());
                                                    if (currentPage != -1) {//寻找是否有未做的试卷
                                                        boolean isHave = false;
                                                        // The search starts at the current paper itself, so
                                                        // the current one is chosen again if it has no
                                                        // stored record.
                                                        for (int i = currentPage; i < mUnfinished.size(); i++) {
                                                            PaperApp mLost = UserRecordCallHelper.getPaperAppInfo(context, mUnfinished.get(i));
                                                            if (mLost == null) {
                                                                isHave = true;
                                                                //如果已经无记录，则判断当前试卷编号为该未做的首套试卷
                                                                itemP.setPaperId(mUnfinished.get(i));
                                                                break;
                                                            }
                                                        }
                                                        if (!isHave) {
                                                            // If every paper from the current one onward has a
                                                            // record, the next paper is used, wrapping to the
                                                            // first: for [101, 102, 103] with current 102 it
                                                            // picks 103, with current 103 it picks 101.
                                                            if (currentPage == mUnfinished.size() - 1) {
                                                                //当前正好是最后一套，则取第一套
                                                                itemP.setPaperId(mUnfinished.get(0));
                                                            } else {
                                                                //取当前试卷的下一套
                                                                itemP.setPaperId(mUnfinished.get(currentPage + 1));
                                                            }
                                                        }
                                                    } else {
                                                        //未找到当前试卷，取第一套
                                                        itemP.setPaperId(mUnfinished.get(0));
                                                    }
                                                    //进入新的页面
                                                    QuestionBankCallHelper.getPagerDetailV2(context, itemP);
                                                }
                                            }
                                        }

                                        @Override
                                        public void success() {
                                        }

                                        @Override
                                        public void failure() {
                                        }
                                    });
                                }
                            }
                        } else {
                            // Areas other than 20 and 11, and URLs without "006", repeat precise
                            // practice with the stored body unchanged.
                            QuestionBankCallHelper.precisePractice(context, QuestionBankCallHelper.mUserUploadBody);
                        }
                    }
                } else if (type == 2) {
                    // Modes 2 and 3 close the page and, if a stored body exists, request recite
                    // questions or point-based questions respectively.
                    finish();
                    if (QuestionBankCallHelper.mUserUploadBody != null) {
                        QuestionBankCallHelper.reciteQuestion(context, QuestionBankCallHelper.mUserUploadBody);
                    }
                } else if (type == 3) {
                    // Mode 4 matches no branch in state 4, so the page stays open; every mode
                    // other than 1 to 4 just closes.
                    finish();
                    if (QuestionBankCallHelper.mUserUploadBody != null) {
                        QuestionBankCallHelper.getQuestionDataByPoints(context, QuestionBankCallHelper.mUserUploadBody);
                    }
                } else if (type != 4) {
                    //其他情况直接关闭页面
                    finish();
                }
            }
        }


        /**
         * 处理H5页面 数字变化
         *
         * @param current 当前几道题
         * @param all     一共多少题
         */
        @JavascriptInterface
        public void currentSerialNumber(int current, int all) {
            // Posts an empty task to the UI thread, so the counts the page reports change nothing
            // here.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });
        }


        /**
         * 处理H5下载pdf  通过EventBus传递给平台
         *
         * @param url   下载链接
         * @param title 下载pdf文件的名称
         */
        @JavascriptInterface
        public void DownloadPdf(String url, String title) {
            // Forwards the PDF link and file name unchanged in a DownloadrecitePdfMessage; this
            // class starts no download itself.
            EventBus.getDefault().post(new DownloadrecitePdfMessage(context, url, title));
        }

        /**
         * 处理H5会员弹窗 通过EventBus传递给平台
         *
         * @param style memberStyle 弹窗来源
         */
        @JavascriptInterface
        public void memberDialog(String style) {
            // Forwards the popup source string in a MemberDialogMessage; the popup itself is not
            // shown by this class.
            EventBus.getDefault().post(new MemberDialogMessage(context, style));
        }


        /**
         * Called by the page when its own content fails to load; the UI changes are posted to the
         * WebView's thread because bridge calls arrive on a background thread.
         */
        @JavascriptInterface
        public void loadH5Fail() {
            wbQuestion.post(new Runnable() {
                @Override
                public void run() {
                    load(false);
                    // isLoadError is left unchanged, so a later onPageFinished without a
                    // main-frame error will hide this error view again; the event records this
                    // class's name under "web_error_delay_count".
                    AddEventClick addEventClick = new AddEventClick("web_error_delay_count", BrushQuestionLandscapeWebActivity.this.getClass().toString());
                    EventBus.getDefault().post(addEventClick);
                    showTips(true, 0);
                }
            });
        }
    }
}
