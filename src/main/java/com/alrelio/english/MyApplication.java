/*
 * Sets up the process at launch by storing static handles to itself and starting the account,
 * online-parameter, HTTP and LaTeX helpers. Third-party SDKs start only when the agreement flags
 * allow it. Activity start and stop counts drive EventBus events when the app leaves or re-enters
 * the foreground. On each move to the background, the app may switch which launcher component is
 * enabled. One HttpProxyCacheServer is built lazily per application, and callers can shut it down
 * so the next request rebuilds it. Three static stacks track activities passed to addActivity and
 * those picked for finishing.
 */
package com.alrelio.english;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.multidex.MultiDex;

import bolts.Task;

import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.danikula.videocache.HttpProxyCacheServer;
import com.alrelio.english.Api.AccountApi;
import com.alrelio.english.Api.UserApi;
import com.alrelio.english.config.AppStateManager;
import com.alrelio.english.handler.AppIsFontMessage;
import com.alrelio.english.handler.ControlServiceCountEvent;
import com.alrelio.english.utils.AppFrontBackHelper;
import com.alrelio.english.utils.MApplication;
import com.alrelio.english.utils.OnlineParamSwitchUtils;
import com.alrelio.english.utils.Toast;
import com.alrelio.english.utils.http.HttpManager;
import com.alrelio.english.video.utils.CacheFileNameGenerator;
import com.alrelio.english.video.utils.FileUtil;
import com.garneno.brushquestionhelper.helper.QuestionBankCallHelper;
import com.kb.onlineparamlibrary.utils.OnlineParamUtil;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Stack;
import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;
import org.scilab.forge.jlatexmath.core.AjLatexMath;

public class MyApplication extends MApplication {

    /**
     * Set in onCreate, so it is null before the application's onCreate runs; thisContext holds the
     * same application object.
     */
    public static MyApplication instance ;
    public static Context thisContext ;
    /**
     * Holds activities registered through addActivity, while activityStack2 and activityStack3
     * collect the matches found by addIdentitNewActiity and addGralNewActiity. Entries leave each
     * stack only in onActivityDestroyed.
     */
    private static Stack<Activity> activityStack ;
    private static Stack<Activity> activityStack2 ;
    private static Stack<Activity> activityStack3 ;
    /**
     * Starting values are -1 and an empty string; nothing in this class assigns them afterwards.
     */
    public static int currentPlayingType = -1;
    public static String currentPlayingWordId = "";
    /**
     * Started minus stopped activities, kept by the lifecycle callbacks; zero means no activity is
     * currently started.
     */
    private static  int appCount;

    public static int permissionType ;

    /**
     * Weak reference to this application object itself, made in onCreate.
     */
    private WeakReference<Context> context;

    /**
     * Null until the first getProxy call, and null again after setProxyNull.
     */
    private HttpProxyCacheServer proxy ;
    @Override public void onCreate() {
        super.onCreate();
        instance = this;
        context= new WeakReference<Context>(this);
        // The stacks must exist before the lifecycle callbacks are registered, because
        // onActivityDestroyed removes from all three.
        activityStack = new Stack<Activity>();
        activityStack2 = new Stack<Activity>();
        activityStack3 = new Stack<Activity>();
        thisContext = this;
        UserApi.init(this);
        AccountApi.init(this);
        // The interval argument is 2*60*1000L = 120000 milliseconds.
        OnlineParamUtil.init(this,AccountApi.getOnlineParam,2*60*1000L);
        OnlineParamUtil.initParam();
        HttpManager.initNoHttpWhitDBCache(this,false,false);
        initActivityLifecycleCallbacks();
        initLatex();
        QuestionBankCallHelper.init(11, AppStateManager.getInstance().getGradeInt());
        // SDKs start here only if the agreement was already accepted; otherwise initSDK does
        // nothing on this launch.
        initSDK();

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH){
            initIsAppFont();

        }
    }

    /**
     * Becomes true in onBack; onFront acts only while it is set, so the foreground notice and
     * event follow only a real return from the background.
     */
    private boolean isBack = false;
    private void initIsAppFont() {
        AppFrontBackHelper helper = new AppFrontBackHelper();
        //注册监听
        helper.register(this, new AppFrontBackHelper.OnAppStatusListener() {
            @Override
            public void onFront() {
                //应用切到前台
                if(isBack){
                    Toast.show(thisContext,"应用回到前台");
                    isBack = false;
                    // Subscribers receive true here and false from onBack.
                    EventBus.getDefault().post(new AppIsFontMessage(true));

                }
            }

            @Override
            public void onBack() {
                //应用切到后台
                isBack = true;
                Toast.show(thisContext,"应用退到后台");
                EventBus.getDefault().post(new AppIsFontMessage(false));

                // With the online switch on, the icon moves from the stored local icon (or
                // activity.LauncherActivity if none is stored) to the remote value. With it off
                // and no special icon flagged, a stored icon is swapped back to
                // activity.LauncherActivity.
                if(OnlineParamSwitchUtils.showSpecialAppIcon()) {
                    if(!TextUtils.isEmpty(AppStateManager.getInstance().getLocalAppIcon())) {
                        setSpecialIcon(AppStateManager.getInstance().getLocalAppIcon(), OnlineParamSwitchUtils.getNewAppIconValue());
                    }else {
                        setSpecialIcon("activity.LauncherActivity", OnlineParamSwitchUtils.getNewAppIconValue() );
                    }
                }else if(!AppStateManager.getInstance().isSpecialAppIcon()) {
                    if(!TextUtils.isEmpty(AppStateManager.getInstance().getLocalAppIcon()))  {
                        setSpecialIcon(AppStateManager.getInstance().getLocalAppIcon(), "activity.LauncherActivity");
                        // Clearing the stored name means the next background transition finds it
                        // empty and skips this swap.
                        AppStateManager.getInstance().setAppIconChanged("");
                    }
                }

            }


        });
    }

    private void setSpecialIcon(String name, String other) {
        // Comma-joined names of components that may be enabled; the check below is a substring
        // test on this whole string.
        String othes = "activity.LauncherActivity" +
                ","+"finalActivity"
                + "," + "SprintActivity" +
                "," + "GoodgifttostudentsActivity" +
                "," + "HolidayconsolidationActivity" +
                "," + "MidtermActivity" +
                "," + "KoicarpActivity" +
                "," + "OpenschooldiscountActivity" +
                "," + "SummerpreviewActivity";

        if (othes.contains(other)) {
            // Only a non-default target is remembered; the caller clears the stored name itself
            // when returning to activity.LauncherActivity.
            if(!"activity.LauncherActivity".equals(other)) {
                /**
                 * 是否需要展示图标block
                 */
                AppStateManager.getInstance().setAppIconChanged(other);
            }

            // Both names get the package name and a dot prefixed, e.g. "activity.LauncherActivity"
            // becomes "<package>.activity.LauncherActivity". DONT_KILL_APP asks the system not to
            // kill the app while the component states change.
            PackageManager pm = thisContext.getPackageManager();
            pm.setComponentEnabledSetting(new ComponentName(thisContext, thisContext.getPackageName() + "." + name),
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP);
            pm.setComponentEnabledSetting(new ComponentName(thisContext, thisContext.getPackageName() + "." + other),
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                    PackageManager.DONT_KILL_APP);
        }
    }

    /**
     * 初始化各种SDK，仅在同意协议后才能初始化
     */
    private void initSDK() {
        // Both showAuth and isAgreeAgreement must be true; if either is false, none of the
        // feedback, analytics, share or one-key-login SDKs is initialized on this launch.
        if(AppStateManager.getInstance().showAuth() && AppStateManager.getInstance().isAgreeAgreement()){
            //阿里云反馈
            FeedbackAPI.init(this, "YOUR_FEEDBACK_APP_KEY", "YOUR_FEEDBACK_APP_SECRET");
            UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, null);
            UMConfigure.setLogEnabled(true); // true 代表开启 log
            initShare();
            initShanYan();
        }
    }

    private void initLatex(){
        // Runs on a bolts background thread so LaTeX setup does not hold up onCreate; the returned
        // null is only the Callable's required result.
        Task.callInBackground(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                AjLatexMath.init(getApplicationContext());
                return null;
            }
        });
    }

    private void initShanYan() {
        OneKeyLoginManager.getInstance().init(thisContext, "YOUR_SHANYAN_APP_ID", new InitListener() {
            @Override
            public void getInitStatus(int i, String s) {
                Log.d("ShanYanInit", "getInitStatus: i>"+i+";s>"+s);
                // Status 1022 sets the flag to true only while the user is not logged in; a
                // logged-in user leaves it unchanged. Any other status sets it to false.
                if (i == 1022) {
                    if (!AppStateManager.getInstance().getLoginStatus().isStatus()) {
                        AppStateManager.getInstance().setSYInitStatus(true);
                    }
                } else {
                    AppStateManager.getInstance().setSYInitStatus(false);
                }
            }
        });
    }

    public void initShare() {
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        // Called after both platform key pairs are registered.
        UMShareAPI.get(this);
    }

    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate, so secondary dex files are available to everything onCreate loads.
        MultiDex.install(this);
    }

    public Context getContext() {
        // Returns through the weak reference, so the result is null once the reference has been
        // cleared.
        return context.get();
    }

    public WeakReference<Context> getWeakReferenceContext() {
        return context;
    }

    private void initActivityLifecycleCallbacks() {
        // Callbacks are registered only when SDK_INT is above 14; otherwise appCount stays 0 and
        // no service-count events are posted.
        if (Build.VERSION.SDK_INT > 14) {
            registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityStarted(Activity activity) {
                    appCount++;
                    // isStart starts false, so the first start after launch posts nothing. For
                    // example: start A (count 1), stop A (count 0, posts false, isStart true),
                    // start B (count 1, posts true).
                    if (isStart){
                        EventBus.getDefault().post(new ControlServiceCountEvent(true));
                        isStart = false;
                    }
                }

                @Override
                public void onActivityStopped(Activity activity) {
                    appCount--;
                    if (appCount == 0){
                        EventBus.getDefault().post(new ControlServiceCountEvent(false));
                        isStart = true;
                        // When the last activity stops while a banner is flagged as shown, the
                        // time is recorded and the flag cleared.
                        if(AppStateManager.getInstance().getIsShowBanner()){
                            AppStateManager.getInstance().setBannerShowLastTime(System.currentTimeMillis());
                            AppStateManager.getInstance().setIsShowBanner(false);
                        }
                    }
                }


                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                }

                @Override
                public void onActivityResumed(Activity activity) {
                }

                @Override
                public void onActivityPaused(Activity activity) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                    // Removing from all three stacks stops destroyed activities from being held by
                    // static references.
                    activityStack.remove(activity);
                    activityStack2.remove(activity);
                    activityStack3.remove(activity);
                }
            });
        }
    }

    public static int getAppCount() {
        return appCount;
    }

    /**
     * Set true when the last activity stops and consumed by the next onActivityStarted.
     */
    private boolean isStart;

    public static HttpProxyCacheServer getProxy(Context context) {
        MyApplication app = (MyApplication) context.getApplicationContext();
        // The first call builds the proxy through newProxy and stores it; later calls return that
        // same instance until setProxyNull clears it. The cast needs the given context's
        // application to be this class.
        return app.proxy == null ? (app.proxy = app.newProxy()) : app.proxy;
    }

    /**
     * Shuts down and drops the current proxy, so the next getProxy() builds a new proxy with the
     * current limits.
     */
    public static void setProxyNull(Context context) {
        MyApplication app = (MyApplication) context.getApplicationContext();
        if(app.proxy != null){
            app.proxy.shutdown();
            app.proxy = null;
        }
    }

    public HttpProxyCacheServer newProxy() {
        Log.e("MAX_VIDEO_COUNT1111",AppStateManager.getInstance().getVideoMaxSize()+"");
        // 1114 * 1024 * 1024 = 1,168,113,664 bytes, which fits in an int. The file-count limit is
        // the stored video max size, or 400 when that value is -1.
        return new HttpProxyCacheServer.Builder(this).maxCacheSize(1114 * 1024 * 1024)
                .maxCacheFilesCount(AppStateManager.getInstance().getVideoMaxSize()==-1?400:AppStateManager.getInstance()
                .getVideoMaxSize()).fileNameGenerator(new CacheFileNameGenerator())
                .cacheDirectory(new File(FileUtil.getHomePath() + "videoCache/")).build();
    }


    public static void addIdentitNewActiity() {
        // Matches full class names against IDENTITYNEWACTIVITY, copies the matches into
        // activityStack2, then finishes every entry there. Activities copied by earlier calls stay
        // until destroyed and are finished again.
        for (Activity activity:activityStack){
            if(activity.getClass().getName().equals(IDENTITYNEWACTIVITY)){
                activityStack2.add(activity);
            }
        }

        if(activityStack2.size()>0){
            for (Activity activity: activityStack2) {
                if(activity != null)
                    activity.finish();
            }
        }
    }

    /**
     * Full class name, compared with getClass().getName().
     */
    static final String IDENTITYNEWACTIVITY = "com.alrelio.english.activity.login.IdentityNewActivity";

    public static void addGralNewActiity() {
        // Same scan as addIdentitNewActiity, but it matches IDENTITGRALACTIIVTY and collects into
        // activityStack3 before finishing each entry.
        for (Activity activity:activityStack){
            if(activity.getClass().getName().equals(IDENTITGRALACTIIVTY)){
                activityStack3.add(activity);
            }
        }

        if(activityStack3.size()>0){
            for (Activity activity: activityStack3) {
                if(activity != null)
                    activity.finish();
            }
        }
    }


    static final String IDENTITGRALACTIIVTY = "com.alrelio.english.activity.login.IdentitGralActiivty";

    public static void addActivity(Activity activity){
        // Only activities passed here are searched by addIdentitNewActiity and addGralNewActiity.
        activityStack.add(activity);
    }

}
