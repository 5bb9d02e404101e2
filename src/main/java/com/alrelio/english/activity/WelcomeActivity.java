/*
 * Shows the launch screen and decides when to open MainActivity, optionally showing a remote
 * splash banner first. onCreate reads the "co_splash_setting" online parameter, picks the banner
 * or plain layout by how long ago a banner was last shown, and queues a fallback jump after 1000
 * ms. When an OnlineParamEvent arrives on the main thread, that jump is replaced either by one
 * timed against the 1500 ms floor or by loading the banner image, whose result sets the final
 * delay. Every route out goes through the START_ACTIVITY message or a tap, and onPause and
 * onResume cancel and re-queue that message.
 */
package com.alrelio.english.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.alrelio.english.R;
import com.alrelio.english.config.AppStateManager;
import com.alrelio.english.contract.WelcomeContract;
import com.alrelio.english.coupon.bean.StudyBanner;
import com.alrelio.english.handler.OnlineParamEvent;
import com.alrelio.english.presenter.WelcomePresenter;
import com.alrelio.english.utils.BannerUtils;
import com.alrelio.english.utils.JumpToOtherAppUtils;
import com.alrelio.english.utils.Preference;
import com.alrelio.english.utils.StatusBarUtils;
import com.garneno.brushquestionhelper.category.open.SchoolNameUtils;
import com.kb.onlineparamlibrary.utils.OnlineParamUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 启动页
 */
public class WelcomeActivity extends AppCompatActivity implements WelcomeContract.View {
    /**
     * Message code handled by the handler below; every scheduled jump uses it, so
     * removeMessages(START_ACTIVITY) cancels whichever jump is pending.
     */
    private static final short START_ACTIVITY = 1;
    private static final int GET_PARAM_SUCCESS = 10001;

    /**
     * Banner相关设置参数
     */
    private int adInterval;
    private int adLoadingTime;
    private boolean isOpenAd;
    private boolean isShowBanner;

    /**
     * 是否已跳转到主页
     */
    private boolean isStartOtherActivity = false;

    private WelcomeContract.Presenter presenter;
    /**
     * Main-thread handler that performs the jump; the flag it sets makes any later
     * OnlineParamEvent a no-op.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == START_ACTIVITY){
                isStartOtherActivity = true;
                startActivity(new Intent(WelcomeActivity.this, MainActivity.class));
                WelcomeActivity.this.finish();
            }
        }
    };

    private ImageView shoufa;

    private TextView tvJump;
    // 启动Banner相关
    private RelativeLayout rlBanner;
    private RelativeLayout rlNormal;
    private ImageView ivBanner;

    private StudyBanner studyBanner;

    /**
     * Becomes true at the first onPause, so onResume knows the screen is being returned to and
     * re-queues the jump that onPause removed.
     */
    boolean hasExit = false;
    String splashParam;
    /**
     * splashParam split on '@'; every read of it first checks for more than four elements.
     */
    String[] params;

    /**
     * 在线参数获，决定拉取banner数据
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getOnlineParamSuccess(OnlineParamEvent event){
        if (!isStartOtherActivity) {
            // Drops the 1000 ms fallback from initWelcome so the delay chosen here replaces it.
            handler.removeMessages(START_ACTIVITY);
            String bannerParam = "";
            if (params != null && params.length > 4){
                adLoadingTime = Integer.parseInt(params[2]);
                // Rebuilds a banner spec from the image and link pieces; it stays empty when
                // params is too short, which forces the plain path below.
                bannerParam = "1@" + params[3] + "@" + params[4];
            }

            if (!isOpenAd || bannerParam.equals("") || !isShowBanner) {
                //启动延时，不能小于1500
                int needTime = 1500 - (int) (System.currentTimeMillis() - lastTime);
                // Timed from the last onResume: an event 400 ms after it gives needTime 1100; past
                // 1500 ms the delay is negative and Handler delivers without waiting.
                handler.removeMessages(START_ACTIVITY);
                handler.sendEmptyMessageDelayed(START_ACTIVITY, needTime);
            } else {
                // Builds the banner model from the rebuilt spec; setSplashScreenAdView reads its
                // icon URL and link.
                studyBanner = BannerUtils.getBannerDataType2(bannerParam, 2,
                        "splashScreenAd", this);
                setSplashScreenAdView();
            }
        }
    }

    /**
     * Loads the banner image and wires the skip and banner taps; the load result decides how long
     * the screen stays.
     */
    private void setSplashScreenAdView() {
        Glide.with(this).load(studyBanner.getIconUrl()).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // A failed image falls back to the same 1500 ms floor as the no-banner path.
                int needTime = 1500 - (int) (System.currentTimeMillis() - lastTime);
                handler.removeMessages(START_ACTIVITY);
                handler.sendEmptyMessageDelayed(START_ACTIVITY, needTime);
                // Both callbacks return false so Glide still updates ivBanner itself.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                tvJump.setVisibility(View.VISIBLE);
                // The banner stays adLoadingTime seconds counted from onResume, e.g. 3 s with 800
                // ms already elapsed gives 2200 ms.
                int needTime = adLoadingTime * 1000 - (int)(System.currentTimeMillis() - lastTime);
                handler.removeMessages(START_ACTIVITY);
                handler.sendEmptyMessageDelayed(START_ACTIVITY, needTime);
                AppStateManager.getInstance().setIsShowBanner(true);
                return false;
            }
        }).centerCrop().into(ivBanner);
        tvJump.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Skipping cancels the timed jump so MainActivity is not started twice.
                handler.removeMessages(START_ACTIVITY);
                startActivity(new Intent(WelcomeActivity.this,MainActivity.class));
                WelcomeActivity.this.finish();
            }
        });

        ivBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps do nothing when ads are off or the banner link is the literal "off".
                if (isOpenAd && !"off".equals(studyBanner.getUrl())) {
                    handler.removeMessages(START_ACTIVITY);
                    // MainActivity is started before the link is opened, and the splash finishes
                    // in both cases.
                    startActivity(new Intent(WelcomeActivity.this, MainActivity.class));
                    JumpToOtherAppUtils.toPrivatePage(WelcomeActivity.this, studyBanner.getUrl());
                    WelcomeActivity.this.finish();
                }
            }
        });
    }
    /**
     * Time of the most recent onResume; the delays in getOnlineParamSuccess and the image
     * callbacks subtract the time elapsed since it.
     */
    private long lastTime;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        /**
         * 在线参数获取
         */
        EventBus.getDefault().register(this);

        StatusBarUtils.transparencyBar(this);
        StatusBarUtils.StatusBarLightMode(this);
        Log.d("WelcomeActivity", "user: " + Preference.getPreference(getApplicationContext()).getString("uuid", ""));

        splashParam = OnlineParamUtil.getString("co_splash_setting", "off");
        //格式：开关@banner展示时间间隔（分钟）@banner展示时间（s）@图片地址@跳转地址
        params = splashParam.split("@");
        // With fewer than five pieces, as with the default "off", isOpenAd keeps its false
        // default.
        if (params != null && params.length > 4){
            if ("on".equals(params[0])){
                isOpenAd = true;
            } else {
                isOpenAd = false;
            }
        }
        // 从启动器重复进入时，关闭多余的启动页
        if (!isTaskRoot()) {
            Intent mainIntent = getIntent();
            if (mainIntent != null) {
                String action = mainIntent.getAction();
                if (mainIntent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                    // finish() only marks the activity for closing; the rest of onCreate still
                    // runs.
                    finish();
                }
            }
        }
        setContentView(R.layout.welcome_layout);

        ivBanner = findViewById(R.id.iv_banner);
        tvJump = findViewById(R.id.tv_jump);

        rlBanner = findViewById(R.id.rl_welcome_banner);
        rlNormal = findViewById(R.id.rl_welcome_normal);

        if (params != null && params.length > 4){
            adInterval = Integer.parseInt(params[1]);
        }

        // This local holds when a banner was last shown; it is separate from the lastTime field.
        long lastTime = AppStateManager.getInstance().getBannerShowLastTime();
        // Seconds are compared with minutes times 60: with adInterval 30 and a banner 20 minutes
        // ago, 1200 is not above 1800, so the plain layout is used.
        if (isOpenAd && (System.currentTimeMillis() - lastTime) / 1000 > adInterval * 60){
            isShowBanner = true;
            rlBanner.setVisibility(View.VISIBLE);
            rlNormal.setVisibility(View.GONE);
        } else{
            rlBanner.setVisibility(View.GONE);
            rlNormal.setVisibility(View.VISIBLE);
            isShowBanner = false;
        }

        initWelcome();
    }

    private void initWelcome() {
        // presenter.start() relies on presenter already being assigned through setPresenter, the
        // only place that sets it.
        new WelcomePresenter(this);
        presenter.start();
        // Fallback jump in case no OnlineParamEvent arrives; the event handler cancels and
        // replaces it.
        handler.sendEmptyMessageDelayed(START_ACTIVITY, 1000);
        SchoolNameUtils.updateLocalSchool(this, OnlineParamUtil.getString("school_title_download",
                "1@http://junior.school-data.example/material/primarySchool.json"));
    }

    @Override
    public void setPresenter(WelcomeContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void loadDataComplete() {

    }

    @Override
    public void downLoadDataComplete() {

    }

    @Override
    public void downLoadDataError() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // 设置页面显示时间不能低于正常跳转 1500 毫秒
        lastTime = System.currentTimeMillis();
        // Returning after a pause re-queues the removed jump with a shorter 500 ms delay.
        if (hasExit){
            handler.sendEmptyMessageDelayed(START_ACTIVITY, 500);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        hasExit = true;
        // Cancels the jump so MainActivity is not opened while the splash is in the background.
        handler.removeMessages(START_ACTIVITY);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops EventBus from delivering OnlineParamEvent to a destroyed activity, then drops any
        // pending jump.
        EventBus.getDefault().unregister(this);
        handler.removeMessages(START_ACTIVITY);
    }

}
