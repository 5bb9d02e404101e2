/*
 * Drives the profile screen: it reads login and membership state from AppStateManager and switches
 * from OnlineParamUtil, then shows, hides and fills the views of the data binding and attaches
 * their click handlers. initView must run first; it creates the card animation, attaches every
 * listener through toLogin, and then runs init, updateVip and setBannerView, with init ending in
 * switchAPPWallShow. That last call decides isWallShown, then initRecyclerView and setVipButtonBg
 * use it. EventBus events for login, purchase and logout, plus onResume and setUserVisibleHint,
 * run these refreshers again. Share and rating rewards add 30 points to the local user at once and
 * store the user only when the UserModel callback reports 0.
 */
package com.alrelio.english.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.ClipboardManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.alibaba.sdk.android.feedback.impl.IPermissionRequestInterrupt;
import com.alibaba.sdk.android.feedback.impl.InterruptCallback;
import com.bumptech.glide.Glide;
import com.alrelio.english.R;
import com.alrelio.english.activity.AboutusActivity;
import com.alrelio.english.activity.BusinessActivity;
import com.alrelio.english.activity.CodeActivity;
import com.alrelio.english.activity.login.UserInfoActivity;
import com.alrelio.english.activity.profile.RechargeActivity;
import com.alrelio.english.adapter.AppWallAdapter;
import com.alrelio.english.base.BaseFragment;
import com.alrelio.english.bean.LocalUser;
import com.alrelio.english.config.AppStateManager;
import com.alrelio.english.coupon.bean.AppInfo;
import com.alrelio.english.coupon.bean.LogLoginOut;
import com.alrelio.english.coupon.bean.StudyBanner;
import com.alrelio.english.coupon.utils.CouponUtils;
import com.alrelio.english.coupon.view.CouponActivity;
import com.alrelio.english.databinding.FragmentProfileNewBinding;
import com.alrelio.english.handler.BuyVipEvent;
import com.alrelio.english.handler.LoginStateEvent;
import com.alrelio.english.handler.RateEvent;
import com.alrelio.english.model.ProfileModel;
import com.alrelio.english.model.UserModel;
import com.alrelio.english.service.AppStartListenService;
import com.alrelio.english.utils.BannerUtils;
import com.alrelio.english.utils.EventUtils;
import com.alrelio.english.utils.JumpToOtherAppUtils;
import com.alrelio.english.utils.NoFastClickUtils;
import com.alrelio.english.utils.PermissionUtils;
import com.alrelio.english.utils.ResourceUtils;
import com.alrelio.english.utils.StringUtils;
import com.alrelio.english.utils.Toast;
import com.alrelio.english.utils.Utils;
import com.alrelio.english.video.utils.FileUtil;
import com.alrelio.english.view.AppDialog;
import com.alrelio.english.view.AppstoreDialog;
import com.alrelio.english.view.FeedbackDialog;
import com.alrelio.english.view.GlobalUnifiedDialog;
import com.alrelio.english.view.NoticeDownloadDialog;
import com.alrelio.english.view.RemindDialog;
import com.alrelio.english.view.ReportComplaintsDialog;
import com.alrelio.english.view.WarnFakerDialog;
import com.kb.onlineparamlibrary.utils.OnlineParamUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 我的页面
 */
public class ProfileNewFragment extends BaseFragment<FragmentProfileNewBinding> {

    /**
     * Coin count shown in the rating dialog text, read from "storecomment_content" in init with 30
     * as default. It is used only for that text; the reward handlers add a literal 30.
     */
    private int point = 30;
    private boolean freeSwitch = false;
    /**
     * Set by reward() and appReward() just before a rating dialog opens, and cleared by
     * onEventTouched, so a RateEvent earns the bonus only once after each start from this
     * fragment.
     */
    private boolean clickReward = false;
    private AppWallAdapter appWallAdapter;
    private List<AppInfo> list = new ArrayList<>();
    private Boolean entranceSwitch;
    /**
     * Mirrors the last setUserVisibleHint value; animationShow starts the card animation only
     * while this is true, so an update made while the page is hidden never starts the loop.
     */
    Boolean isHear =false;
    /**
     * miniId and miniPath come from the fifth '@' field of the banner setting, split on '-'. They
     * are only overwritten, never reset, so values from an earlier parse stay in place when a
     * later setting has "none" or a link there.
     */
    private String miniId = "";
    private String miniPath = "";
    /**
     * Task completion flags for sharing to a contact, rating, and sharing to the moments feed;
     * updateVip sets them from AppStateManager and clears them only in its logged-out branch.
     */
    Boolean studio = false;
    Boolean commit = false;
    Boolean about = false;
    /**
     * Becomes true on logout; from then on every app-wall click first stores false for that app's
     * rated key, so the app is offered for rating again.
     */
    Boolean isComments = false;
    /**
     * Whether the task row may show, decided in init from "profile_mission_setting" and read again
     * by updateVip and the login event.
     */
    Boolean isTask = false;
    /**
     * Keeps the card animation loop going; the handler and the animation end callback check it
     * before posting the next run, so setting it false ends the loop after the current run.
     */
    Boolean isHandler = false;
    /**
     * Recomputed from false on each switchAPPWallShow call; initRecyclerView shows the app wall
     * only when this is true and the user is logged in.
     */
    private boolean isWallShown;
    private StudyBanner adBanner;
    /**
     * Created in initView and reused for every run; onLogOut and the handler call cancel on it
     * directly, so initView must have run before those paths are reached.
     */
    private Animation translateAnimation;


    /**
     * Runs on the main thread after a login change and repeats the full refresh: banner, header,
     * membership views, then the app wall. The block after that runs last, so its choice of
     * experience container over ivAllVip wins over what switchAPPWallShow picked.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(LoginStateEvent event) {
        setBannerView();
        init();
        updateVip();
        switchAPPWallShow();
        // Logged out with tasks on: the task row is shown again, because updateVip's logged-out
        // branch only shows it and never hides it.
        if(!AppStateManager.getInstance().getLoginStatus().isStatus() && isTask){
              getBinding().mainLinear.setVisibility(View.VISIBLE);

        }
        else {
            if(AppStateManager.getInstance().getLoginStatus().isStatus()){
                // An experience member, or a paying member whose membership follows an experience,
                // gets the experience container with its expiry text, even when initRecyclerView
                // has just shown the app wall.
                if(AppStateManager.getInstance().isExperienceVip() || (AppStateManager.getInstance().isVip() && AppStateManager.getInstance().isVipAfterExperienceVip())) {
                    getBinding().rlExperienceVipContainer.setVisibility(View.VISIBLE);
                    updateExperienceVipText();
                    getBinding().ivAllVip.setVisibility(View.GONE);
                }
                else if(AppStateManager.getInstance().isSuperVip()){
                    getBinding().ivAllVip.setVisibility(View.GONE);
                    getBinding().rlExperienceVipContainer.setVisibility(View.GONE);
                }
            }

        }
    }

    /**
     * After a purchase the same refresh runs without the container override, so initRecyclerView
     * and vipStateDisplayPic alone decide which card shows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(BuyVipEvent event) {
        setBannerView();
        init();
        updateVip();
        switchAPPWallShow();
    }

    /**
     * On logout the running animation is cancelled and the card hidden before the refresh, so the
     * end callback of a cancelled run finds isHandler false and hides rather than reposting.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogOut(LogLoginOut out)
    {
        translateAnimation.cancel();
        getBinding().isVipImg.setVisibility(View.GONE);
        init();
        updateVip();
        isHandler = false;
        animationShow(isHandler);
        // From now on app-wall clicks reset the per-app rated key; the final message 1 reaches the
        // handler's else branch, which hides the card once more.
        isComments = true;
        handler.sendEmptyMessage(1);
    }
    /**
     * Handler built on the thread that creates the fragment. Message 0 starts one five-second run
     * of the card animation while isHandler is set and the animation exists. Any other message, or
     * message 0 without those, hides the card and cancels the animation.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg){

            if (msg.what == 0 && isHandler && translateAnimation!=null) {
                 // CycleInterpolator(5) over 5000 ms makes five full swings, one per second,
                 // moving the card between 13 px below and 13 px above its place, because
                 // TranslateAnimation goes from 0 to 13 in y and the interpolator ranges from -1
                 // to 1.
                 translateAnimation.setInterpolator(new CycleInterpolator(5));
                 translateAnimation.setDuration(5000);
                 getBinding().isVipImg.startAnimation(translateAnimation);
                 translateAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // With the loop still wanted, the next run is posted 5000 ms after this
                        // one ends, so the card shakes for five seconds and then rests for five.
                        if(isHandler) {
                           handler.sendEmptyMessageDelayed(0, 5000);
                        }
                        else {
                             // The loop was stopped while this run played: the card is hidden here
                             // because animationShow(false) may have run before the run ended.
                             getBinding().isVipImg.setVisibility(View.GONE);
                             translateAnimation.cancel();
                             handler.sendEmptyMessage(1);  
                        }
                    }
                    @Override
                    public void onAnimationRepeat(Animation animation) {  
                      } }); }

            else {
                getBinding().isVipImg.setVisibility(View.GONE);
                translateAnimation.cancel();
            }
        }

    };
    @Override
    public void onCreate(Bundle savedInstanceStat) {
        super.onCreate(savedInstanceStat);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_profile_new;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The animation must exist before updateVip, because animationShow(true) posts message 0
        // and the handler skips the run while this is null.
        translateAnimation = new TranslateAnimation(0, 0, 0, 13);
        // toLogin attaches every click handler once; the handlers read login state when clicked,
        // so later refreshes do not attach them again. init also runs switchAPPWallShow, so the
        // app wall is ready before updateVip sets the card.
        toLogin();
        init();
        updateVip();
        setBannerView();
    }

    //加载Banner
    private void setBannerView() {
        // Only logged-in users can see the banner. The setting is split on '@': field 0 must be
        // "on" to show it, and field 4, when present, is "none", a link, or "id-path". For example
        // "on@a@b@c@X-pages/index" gives miniId "X" and miniPath "pages/index".
        if (AppStateManager.getInstance().getLoginStatus().isStatus()) {
            String nonVipBanner = OnlineParamUtil.getString("co_ad_nonvip_setting", "off");
            String isVipBanner = OnlineParamUtil.getString("co_ad_vip_setting", "off");
            //体验会员时，不展示全部banner
            if (AppStateManager.getInstance().isExperienceVip()) {
                getBinding().ivBanner.setVisibility(View.GONE);
            } else {
                //非会员：
                if (!AppStateManager.getInstance().isVip()) {
                    String[] banner = nonVipBanner.split("@");
                    if ("on".equals(banner[0])) {
                        getBinding().ivBanner.setVisibility(View.VISIBLE);
                        // BannerUtils reads the icon, height, type and link from the same full
                        // setting string, and its result drives both the picture and the click
                        // target.
                        adBanner = BannerUtils.getIsVipShowBanner(nonVipBanner);
                        BannerUtils.setBannerIconNew(getActivity(), getBinding().ivBanner, adBanner.getIconUrl(), adBanner.getHeight(),0);
                        EventUtils.onEvent(getActivity(), "ad_all_locations_exposure", "3.非会员我的页广告位展示量");
                        // Fewer than five fields, "none", or a value that starts with "http" leave
                        // miniId and miniPath unchanged; any other value must contain '-' because
                        // banner2[1] is read without a check.
                        if(banner.length>4&&!"none".equals(banner[4]) && !banner[4].startsWith("http")){
                            String[] banner2 = banner[4].split("-");
                            miniId = banner2[0];
                            miniPath = banner2[1];
                        }
                    } else {
                        getBinding().ivBanner.setVisibility(View.GONE);
                    }
                }
                //会员：
                else {
                    String[] banner = isVipBanner.split("@");
                   if( "on".equals(banner[0])) {
                      getBinding().ivBanner.setVisibility(View.VISIBLE);
                      adBanner = BannerUtils.getIsVipShowBanner(isVipBanner);
                      BannerUtils.setBannerIconNew(getActivity(), getBinding().ivBanner, adBanner.getIconUrl(), adBanner.getHeight(),0);
                      EventUtils.onEvent(getActivity(), "ad_all_locations_exposure", "6.会员我的页广告位展示量");
                      if(banner.length>4 &&  !"none".equals(banner[4])&& !banner[4].startsWith("http")){
                        String[] banner2 = banner[4].split("-");
                        miniId = banner2[0];
                        miniPath = banner2[1];
                       }
                   } else {
                   getBinding().ivBanner.setVisibility(View.GONE);
                 }
                }
            }
            /**
             * banner点击事件
             */
            getBinding().ivBanner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //非VIP
                    if (!AppStateManager.getInstance().isVip()) {
                        EventUtils.onEvent(getActivity(), "ad_all_locations_click", "3.非会员我的页广告位点击量");
                    }
                    //VIP
                    else {
                        EventUtils.onEvent(getActivity(), "ad_all_locations_click", "6.会员我的页广告位点击量");
                    }
                    if (adBanner != null && adBanner.getType() == 1) {
                        CouponUtils.toVip("", getContext());
                    } else if (adBanner != null && adBanner.getType() == 2 && adBanner.getUrl() != null) {
                        JumpToOtherAppUtils.toPrivatePage(getActivity(), adBanner.getUrl());
                    } else if (adBanner != null && adBanner.getType() == 4 && !"" .equals(miniId) && !"" .equals(miniPath)){
                        ProfileModel.getInstance().toMiniProgram(getActivity(),miniId,miniPath);
                    }
                }
            });
        } else {
            getBinding().ivBanner.setVisibility(View.GONE);
        }
    }

    //加载常用配置
    private void init() {
        // Manifest channel used to match the comma- or text-listed channel sets in
        // "profile_mission_setting", which is split on '@' into target and state and must contain
        // '@'.
        String channel = Utils.getAppMetaData(getActivity(), "UMENG_CHANNEL");
        //好评的学币数
        point = OnlineParamUtil.getInt("storecomment_content", 30);
        //免费开关
        freeSwitch = OnlineParamUtil.getSwitch("app_free_switch");
        String profile_mission_setting = OnlineParamUtil.getString("profile_mission_setting", "all@off");
        String[] arry = profile_mission_setting.split("@");
        // Decision table: "all@off" hides the task row and any other state with "all" shows it; a
        // listed channel follows the state (on shows, off hides); an unlisted channel gets the
        // opposite. Matching is a substring test, so channel "ch" matches a target "chA,chB". A
        // state that is neither on nor off, with a target other than "all", leaves isTask and the
        // row as they were.
        if ("all".equals(arry[0])) {
            if ("off".equals(arry[1])) {
                isTask = false;
                getBinding().mainLinear.setVisibility(View.GONE);
            } else {
                isTask = true;
                getBinding().mainLinear.setVisibility(View.VISIBLE);
            }
        } else if (arry[0].contains(channel) && "off".equals(arry[1])) {
            isTask = false;
            getBinding().mainLinear.setVisibility(View.GONE);
        } else if (arry[0].contains(channel) && "on".equals(arry[1])) {
            isTask = true;
            getBinding().mainLinear.setVisibility(View.VISIBLE);
        } else if (!arry[0].contains(channel) && "off".equals(arry[1])) {
            isTask = true;
            getBinding().mainLinear.setVisibility(View.VISIBLE);
        } else if (!arry[0].contains(channel) && "on".equals(arry[1])) {
            isTask = false;
            getBinding().mainLinear.setVisibility(View.GONE);
        }

        // Logged-in header: nickname, avatar by sex code (2 and 1 have their own images, anything
        // else the default one) and grade subtitle. The hearLevel shown here is set again by
        // updateVip, which runs next in every caller.
        if (AppStateManager.getInstance().getLoginStatus().isStatus()) {
            if (AppStateManager.getInstance().getLoginStatus().getLoginUser() != null) {
                LocalUser loginUser = AppStateManager.getInstance().getLoginStatus().getLoginUser();
                getBinding().hearName.setText(AppStateManager.getInstance().getLoginStatus().getLoginUser() == null ? "" : AppStateManager.getInstance().getLoginStatus().getLoginUser().getNickName());
                if (loginUser.getSex() == 2) {
                    getBinding().hearImg.setImageResource(R.mipmap.mine_avatar_female);
                } else if (loginUser.getSex() == 1) {
                    getBinding().hearImg.setImageResource(R.mipmap.mine_avatar_male);
                } else {
                    getBinding().hearImg.setImageResource(R.mipmap.mine_avatar_teacher);

                }
            }
            getBinding().hearLevel.setVisibility(View.VISIBLE);
            getBinding().hearRelative.setVisibility(View.VISIBLE);
            getBinding().hearSubName.setText(AppStateManager.getInstance().getGrade());
        }
        // Each init ends by deciding the app wall and card images again, so callers that run init
        // do not need a separate switchAPPWallShow, although several call it anyway.
        switchAPPWallShow();
    }

    /**
     * Shows and starts the card animation only when asked to and the page is visible; otherwise it
     * stops the loop and shrinks the layout. The parameter has the same name as the field, so
     * this.isHandler is what the handler reads.
     */
    public void animationShow(Boolean isHandler) {
        Log.i("animationShow", isHear + "---" + isHandler);
        if (isHandler && isHear) {
            getBinding().loginView.setVisibility(View.VISIBLE);
            getBinding().isVipImg.setVisibility(View.VISIBLE);
            // Card height is 70 scaled by px2dp; the caption takes the card's measured width, and
            // before the first layout pass, when that width is still 0, both get the fixed width
            // of 322 scaled.
            getBinding().isVipImg.getLayoutParams().height = px2dp(70);
            if (getBinding().isVipImg.getMeasuredWidth() != 0) {
                getBinding().loginAboutTextView.getLayoutParams().width = getBinding().isVipImg.getMeasuredWidth();
            } else {
                android.view.ViewGroup.LayoutParams isVipImg = getBinding().isVipImg.getLayoutParams();
                android.view.ViewGroup.LayoutParams loginAboutTextView = getBinding().loginAboutTextView.getLayoutParams();
                isVipImg.width = px2dp(322);
                loginAboutTextView.width = px2dp(322);
            }
            // The container grows to 318 here and shrinks to 240 in the stop branch, so the card
            // area takes space only while it animates.
            getBinding().isVipRelativeLayout.getLayoutParams().height = px2dp(318);
            this.isHandler = true;
            handler.sendEmptyMessage(0);
        } else {
            Log.i("animationShow", "退出");
            // isHandler is cleared before message 1 is posted, so a run still in progress ends by
            // hiding the card instead of posting another run.
            this.isHandler = false;
            getBinding().loginView.setVisibility(View.GONE);
            handler.sendEmptyMessage(1);
            getBinding().isVipImg.setVisibility(View.GONE);
            ViewGroup.LayoutParams isVipRelativeLayout = getBinding().isVipRelativeLayout.getLayoutParams();
            android.view.ViewGroup.LayoutParams isVipImg = getBinding().isVipImg.getLayoutParams();
            isVipRelativeLayout.height = px2dp(240);
            // A height of 1 px keeps the card view laid out but almost invisible.
            isVipImg.height = 1;
        }
    }

    /**
     * Multiplies by the system display density and rounds to the nearest integer by adding 0.5
     * before truncation. For example 70 at density 3.0 gives 210.5, which becomes 210; 322 at 2.75
     * gives 885.5 + 0.5, which becomes 886. It reads the system resources, not the fragment's
     * context.
     */
    public static int px2dp(float pxValue) {
        final float sacle = Resources.getSystem().getDisplayMetrics().density;
        return (int) (pxValue * sacle + 0.5f);
    }

    //更新设置会员信息
    public void updateVip() {
        //如果是登录状态
        if (AppStateManager.getInstance().getLoginStatus().isStatus()) {
            // Logged in: first a common layout for all logged-in users, then the badge, coupon
            // count and card animation chosen by membership. Order of precedence: super member,
            // then a member not covered by an experience, then a member after an experience, then
            // an experience-only member. The card animates only for the second group and for
            // logged-in non-members.
            getBinding().hearLevel.setVisibility(View.GONE);
            getBinding().couponsNumber.setVisibility(View.VISIBLE);
            getBinding().hearRelative.setVisibility(View.VISIBLE);
            getBinding().couponsNumber.setText("2");
            getBinding().code.setVisibility(View.VISIBLE);
            getBinding().aboutMy.setVisibility(View.GONE);
            getBinding().aboutMySecond.setVisibility(View.VISIBLE);
            getBinding().clear.setVisibility(View.GONE);
            getBinding().allClear.setVisibility(View.VISIBLE);
            //等于svip
            if (AppStateManager.getInstance().isSuperVip()) {
                getBinding().hearLevel.setImageDrawable(ProfileNewFragment.this.getResources().getDrawable(R.mipmap.tag_vvip));
                getBinding().hearRelative.setVisibility(View.VISIBLE);
                getBinding().hearLevel.setVisibility(View.VISIBLE);
                getBinding().couponsNumber.setVisibility(View.GONE);
                animationShow(false);
            }
            else if(AppStateManager.getInstance().isVip() && !AppStateManager.getInstance().isVipAfterExperienceVip()){//并且没有被体验会员覆盖
                //是普通vip显示
                animationShow(true);
                getBinding().hearLevel.setImageDrawable(ProfileNewFragment.this.getResources().getDrawable(R.mipmap.tag_vip));
                getBinding().hearRelative.setVisibility(View.VISIBLE);
                getBinding().hearLevel.setVisibility(View.VISIBLE);
                getBinding().couponsNumber.setVisibility(View.VISIBLE);
                getBinding().couponsNumber.setText("1");
            }else if(AppStateManager.getInstance().isVip() && AppStateManager.getInstance().isVipAfterExperienceVip()){
                getBinding().hearLevel.setImageDrawable(ProfileNewFragment.this.getResources().getDrawable(R.mipmap.tag_vip));
                getBinding().hearRelative.setVisibility(View.VISIBLE);
                getBinding().hearLevel.setVisibility(View.VISIBLE);
                getBinding().couponsNumber.setVisibility(View.VISIBLE);
                getBinding().couponsNumber.setText("1");
                animationShow(false);
            }
            else if(AppStateManager.getInstance().isExperienceVip() && !AppStateManager.getInstance().isVipAfterExperienceVip()){
                //体验会员时svip显示
                getBinding().hearLevel.setImageDrawable(ProfileNewFragment.this.getResources().getDrawable(R.mipmap.tag_vvip));
                getBinding().hearRelative.setVisibility(View.VISIBLE);
                getBinding().hearLevel.setVisibility(View.VISIBLE);
                getBinding().couponsNumber.setVisibility(View.VISIBLE);
                getBinding().couponsNumber.setText("2");
                animationShow(false);
            }
            // Logged-in non-members of every kind also get the animated card; the inner login
            // check repeats the outer one and is always true here.
            if (!AppStateManager.getInstance().isVip() && !AppStateManager.getInstance().isSuperVip()&&!AppStateManager.getInstance().isExperienceVip()) {
                if(AppStateManager.getInstance().getLoginStatus().isStatus()){
                    animationShow(true);
                }
            }
            // Each completed task swaps its text button for a done image and sets its flag. This
            // branch never clears the flags, so once set they stay true until the logged-out
            // branch runs.
            if (AppStateManager.getInstance().isShared()) {
                studio = true;
                getBinding().studio.setVisibility(View.GONE);
                getBinding().imgStudio.setVisibility(View.VISIBLE);
            } else {
                getBinding().imgStudio.setVisibility(View.GONE);
                getBinding().studio.setVisibility(View.VISIBLE);
            }
            if (AppStateManager.getInstance().isRated()) {
                commit = true;
                getBinding().comment.setVisibility(View.GONE);
                getBinding().imgComment.setVisibility(View.VISIBLE);
            } else {
                getBinding().imgComment.setVisibility(View.GONE);
                getBinding().comment.setVisibility(View.VISIBLE);
            }
            if (AppStateManager.getInstance().isMoment()) {
                about = true;
                getBinding().about.setVisibility(View.GONE);
                getBinding().imgAbout.setVisibility(View.VISIBLE);
            } else {
                getBinding().imgAbout.setVisibility(View.GONE);
                getBinding().about.setVisibility(View.VISIBLE);
            }
            // The progress label is set by a series of ifs in which a later match overwrites an
            // earlier one. For example studio and about true with commit false: the first if gives
            // "1/3", the second and fourth give "2/3", and the last one does not match, so "2/3"
            // stays. With no flag set the label keeps its previous text.
            if ((studio || commit || about)) {
                getBinding().unmber.setText("1/3");
            }
            if ((studio && commit) || (studio && about)) {
                getBinding().unmber.setText("2/3");
            }
            if ((commit && about) || (commit && studio)) {
                getBinding().unmber.setText("2/3");
            }
            if ((about && studio) || (about && commit)) {
                getBinding().unmber.setText("2/3");
            }
            if (studio && commit && about) {
                getBinding().unmber.setText("3/3");
            }
            // All three tasks done hides the task row and shows the single share entry and the
            // second cooperation entry; otherwise the row comes back only if the setting allows
            // tasks.
            if (studio && commit && about) {
                getBinding().mainLinear.setVisibility(View.GONE);
                getBinding().aloneStudio.setVisibility(View.VISIBLE);
                getBinding().clear.setVisibility(View.GONE);
                getBinding().allClear.setVisibility(View.VISIBLE);
                getBinding().cooperation.setVisibility(View.GONE);
                getBinding().cooperationSecond.setVisibility(View.VISIBLE);
            } else {
                if (isTask) {
                    getBinding().mainLinear.setVisibility(View.VISIBLE);
                }
                getBinding().clear.setVisibility(View.GONE);
                getBinding().allClear.setVisibility(View.VISIBLE);
                getBinding().aloneStudio.setVisibility(View.GONE);
                getBinding().cooperation.setVisibility(View.VISIBLE);
                getBinding().cooperationSecond.setVisibility(View.GONE);
            }
        } else {//未登录状态
            // Logged out: flags, header, badge, task icons and counters go back to their defaults,
            // and the clear entry replaces allClear.
            studio = false;
            commit = false;
            about = false;
            animationShow(false);
            getBinding().hearLevel.setVisibility(View.GONE);
            getBinding().couponsNumber.setVisibility(View.GONE);
            getBinding().hearName.setText(R.string.main_login);
            getBinding().hearRelative.setVisibility(View.GONE);
            getBinding().hearSubName.setText(R.string.main_loginSub);
            getBinding().unmber.setText("0/3");
            getBinding().hearImg.setImageResource(R.mipmap.mine_avatar_default);
            getBinding().imgAbout.setVisibility(View.GONE);
            getBinding().about.setVisibility(View.VISIBLE);
            getBinding().imgComment.setVisibility(View.GONE);
            getBinding().comment.setVisibility(View.VISIBLE);
            getBinding().imgStudio.setVisibility(View.GONE);
            getBinding().studio.setVisibility(View.VISIBLE);
            getBinding().clear.setVisibility(View.VISIBLE);
            getBinding().allClear.setVisibility(View.GONE);
            getBinding().aloneStudio.setVisibility(View.GONE);
            getBinding().code.setVisibility(View.GONE);
            getBinding().aboutMy.setVisibility(View.VISIBLE);
            getBinding().aboutMySecond.setVisibility(View.GONE);
            getBinding().cooperation.setVisibility(View.VISIBLE);
            getBinding().cooperationSecond.setVisibility(View.GONE);
            if (isTask) {
                getBinding().mainLinear.setVisibility(View.VISIBLE);
            }
        }
        // Point count comes from the stored user whatever the login state, and shows "0" when
        // there is none.
        LocalUser loginUser = AppStateManager.getInstance().getLoginStatus().getLoginUser();
        if (loginUser != null) {
            getBinding().hearNumber.setText(String.valueOf(loginUser.getPoint()));
        } else {
            getBinding().hearNumber.setText("0");
        }
        // Without agreement to the user terms both share tasks are made INVISIBLE rather than
        // GONE, so the row keeps its spacing. This runs last, so it overrides the choices above.
        if (!AppStateManager.getInstance().isAgreeAgreement()) {
            getBinding().imgStudio.setVisibility(View.INVISIBLE);
            getBinding().studio.setVisibility(View.INVISIBLE);
            getBinding().imgAbout.setVisibility(View.INVISIBLE);
            getBinding().about.setVisibility(View.INVISIBLE);
        }
    }

    private void toLogin() {
        // Contact setting split on '@' into kind, label and value, stored in a StudyBanner's
        // channel-name, package-name and OSS-URL fields as plain holders. At least three parts are
        // required because contacts[2] is read directly. Kind "qq" shows studyGroup; any other
        // kind shows community.
        String contactAction = OnlineParamUtil.getString("contact_action", "qq@加入qq群@100000000");
        StudyBanner studyBanner = new StudyBanner();
        String[] contacts = contactAction.split("@");
        studyBanner.setChannelNames(contacts[0]);
        studyBanner.setPackageName(contacts[1]);
        studyBanner.setOssUrl(contacts[2]);
        if ("qq".equals(studyBanner.getChannelNames())) {
            getBinding().community.setVisibility(View.GONE);
            getBinding().studyGroup.setVisibility(View.VISIBLE);
        } else {
            getBinding().studyGroup.setVisibility(View.GONE);
            getBinding().community.setVisibility(View.VISIBLE);
        }
        getBinding().hearImg.setOnClickListener(v -> {
            // NoFastClickUtils gates the avatar tap, so repeated quick taps do not open the user
            // page twice.
            if (NoFastClickUtils.isFastClick()) {
                onAvator();
            }
        });
        getBinding().hearLinear.setOnClickListener(v -> {
            if (AppStateManager.getInstance().getLoginStatus().isStatus()) {
                startActivity(new Intent(getActivity(), UserInfoActivity.class));
            } else {
                ProfileModel.getInstance().toLogin(getActivity());
            }
        });
        getBinding().hearRelative.setOnClickListener(v -> startActivity(new Intent(getActivity(), RechargeActivity.class)));
        // Tapping the app-wall list area itself goes to login; item taps go through the adapter
        // listener set in initRecyclerView.
        getBinding().vRecyclerViews.setOnClickListener(v -> {
            ProfileModel.getInstance().toLogin(getActivity());
        });
        getBinding().studio.setOnClickListener(v -> {
            EventUtils.onEvent(getActivity(), "profile_mission_clicks", "邀请同学使用");
            onShareClick(true, false);
        });
        getBinding().coupons.setOnClickListener(v -> {
            if (AppStateManager.getInstance().getLoginStatus().isStatus()) {
                startActivity(new Intent(getContext(), CouponActivity.class));
            } else {
                ProfileModel.getInstance().toLogin(getActivity());
            }
        });
        getBinding().comment.setOnClickListener(v -> {
            if (AppStateManager.getInstance().getLoginStatus().isStatus()) {
                EventUtils.onEvent(getActivity(), "profile_mission_clicks", "给个好评");
                reward();

            } else {
                ProfileModel.getInstance().toLogin(getActivity());
            }
        });
        getBinding().about.setOnClickListener(v -> {
                    EventUtils.onEvent(getActivity(), "profile_mission_clicks", "朋友圈");
                    onShareClick(false, false);
                }
        );
        getBinding().cooperation.setOnClickListener(v -> onBusinessClick());
        getBinding().cooperationSecond.setOnClickListener(v -> onBusinessClick());
        getBinding().code.setOnClickListener(v -> {
            EventUtils.onEvent(getActivity(), "profile_mission_clicks", "激活兑换码");
            onCodeClick();
        });
        // Copies the contact value to the clipboard with the older android.text.ClipboardManager,
        // shows the toast text from "contact_action_toast" or a default built from the value and
        // kind, and 500 ms later calls toQQ for kind "qq" or toWeChat for any other kind.
        getBinding().studyGroup.setOnClickListener(v -> {
            ClipboardManager cmb = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setText(studyBanner.getOssUrl());
            String content = OnlineParamUtil.getString("contact_action_toast", "已复制：" + studyBanner.getOssUrl() + "，请打开" + studyBanner.getChannelNames() + "添加");
            Toast.showToastCustomize(getActivity(), content);
            if (studyBanner.getChannelNames().equals("qq")) {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        toQQ();
                    }
                }, 500);
            } else {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        toWetChat();
                    }
                }, 500);
            }
        });
        // Same behaviour as studyGroup; updateVip does not touch these two views, and toLogin
        // shows only one of them, by contact kind.
        getBinding().community.setOnClickListener(v -> {
            ClipboardManager cmb = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setText(studyBanner.getOssUrl());
            String content = OnlineParamUtil.getString("contact_action_toast","已复制：" + studyBanner.getOssUrl() + "，请打开" + studyBanner.getChannelNames() + "添加");
            Toast.showToastCustomize(getActivity(), content);
            if (studyBanner.getChannelNames().equals("qq")) {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        toQQ();
                    }
                }, 500);
            } else {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        toWetChat();
                    }
                }, 500);
            }
        });
        getBinding().aboutMy.setOnClickListener(v -> onAboutusClick());
        getBinding().aboutMySecond.setOnClickListener(v -> onAboutusClick());
        getBinding().customerServer.setOnClickListener(v -> onContactClick());
        // The done images for the share tasks still share again, but the reward listeners then
        // only toast because the flag is already set; the rating done image only reports
        // completion.
        getBinding().imgStudio.setOnClickListener(v -> onShareClick(true, false));
        getBinding().imgComment.setOnClickListener(v -> Toast.show(getActivity(), "你已完成任务"));
        getBinding().imgAbout.setOnClickListener(v -> onShareClick(false, false));
        // The single share entry shown after all tasks opens the multi-target panel, whose
        // listener gives no reward.
        getBinding().aloneStudio.setOnClickListener(v -> onShareClick(false, true));
        getBinding().isVipImg.setOnClickListener(v -> {
            if (AppStateManager.getInstance().getLoginStatus().isStatus()) {
                CouponUtils.toVip("profile", getActivity());
            } else {
                ProfileModel.getInstance().toLogin(getActivity());
            }
        });

        // 跳转VIP页面
        getBinding().ivAllVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(AppStateManager.getInstance().getLoginStatus().isStatus()){
                    EventUtils.onEvent(getActivity(), "vip_entrance", "我的页面会员卡片");
                    CouponUtils.toVip("profile", getActivity());
                }else{
                    ProfileModel.getInstance().toLogin(getActivity());
                }
            }
        });

        // 跳转体验会员VIP页面
        getBinding().ivExperienceVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(AppStateManager.getInstance().getLoginStatus().isStatus()){
                    EventUtils.onEvent(getActivity(), "vip_entrance", "我的页面会员卡片");
                    CouponUtils.toVip("profile",getActivity());
                }else{
                    ProfileModel.getInstance().toLogin(getActivity());
                }
            }
        });

        /**
         * 清除缓存
         */
        getBinding().clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The video cache folder under FileUtil's home path is sized in whole megabytes,
                // truncated. For example 5,767,168 bytes / 1024 / 1024 = 5.5, shown as 5M. The
                // folder is deleted only on the right button; an exception while sizing shows a
                // toast instead of the dialog.
                File cacheDirectory = new File(FileUtil.getHomePath() + "videoCache/");
                if (cacheDirectory.exists()) {
                    try {
                        int size = (int) (FileUtil.getFileSizes(cacheDirectory) / 1024 / 1024);
                        new WarnFakerDialog(getActivity()).setMainTitle("确认删除" + size + "M缓存")
                                .setSubTitle("删除后视频等文件需要重新联网下载")
                                .setLeftButtonText("取消")
                                .setRightButtonText("清除缓存")
                                .setOnBtnClickListener(new WarnFakerDialog.OnBtnClickListener() {
                                    @Override
                                    public void onLeftClick(WarnFakerDialog dialog) {
                                        dialog.dismiss();
                                    }

                                    @Override
                                    public void onRightClick(WarnFakerDialog dialog) {
                                        dialog.dismiss();
                                        if (FileUtil.deleteFile(cacheDirectory)) {
                                            Toast.show(getActivity(), "清除缓存成功");
                                        } else {
                                            Toast.show(getActivity(), "清除缓存失败，请稍后再试");
                                        }
                                    }
                                }).show();
                    } catch (Exception e) {
                        Toast.show(getActivity(), "获取缓存文件失败");
                    }
                } else {
                    Toast.show(getActivity(), "暂无缓存!");
                }
            }
        });

        // Behaves the same as clear; updateVip shows clear to logged-out users and allClear to
        // logged-in ones.
        getBinding().allClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                File cacheDirectory = new File(FileUtil.getHomePath() + "videoCache/");
                if (cacheDirectory.exists()) {
                    try {
                        int size = (int) (FileUtil.getFileSizes(cacheDirectory) / 1024 / 1024);
                        new WarnFakerDialog(getActivity()).setMainTitle("确认删除" + size + "M缓存")
                                .setSubTitle("删除后视频等文件需要重新联网下载")
                                .setLeftButtonText("取消")
                                .setRightButtonText("清除缓存")
                                .setOnBtnClickListener(new WarnFakerDialog.OnBtnClickListener() {
                                    @Override
                                    public void onLeftClick(WarnFakerDialog dialog) {
                                        dialog.dismiss();
                                    }

                                    @Override
                                    public void onRightClick(WarnFakerDialog dialog) {
                                        dialog.dismiss();
                                        if (FileUtil.deleteFile(cacheDirectory)) {
                                            Toast.show(getActivity(), "清除缓存成功");
                                        } else {
                                            Toast.show(getActivity(), "清除缓存失败，请稍后再试");
                                        }
                                    }
                                }).show();
                    } catch (Exception e) {
                        Toast.show(getActivity(), "获取缓存文件失败");
                    }
                } else {
                    Toast.show(getActivity(), "暂无缓存!");
                }
            }
        });

        //投诉举报开关
        String location = OnlineParamUtil.getString("complaints_location_switch", "off");
        // Complaint entry switch split on '#'; it needs at least three parts. It shows when the
        // string starts with "on" and the second part is "1" or "all", or starts with "off" and
        // the second part is "2". For example "on#all#x" and "off#2#x" show it, while "on#2#x" and
        // "on#1" do not. Only the exact value "off" skips the parsing.
        boolean showMineEntrance = false;
        if (!"off".equals(location)) {
            String[] locationSplit = location.split("#");
            if (locationSplit.length > 2) {
                if (location.startsWith("on")) {
                    if ("1".equals(locationSplit[1]) || "all".equals(locationSplit[1])) {
                        showMineEntrance = true;
                    }
                } else if (location.startsWith("off")) {
                    if ("2".equals(locationSplit[1])) {
                        showMineEntrance = true;
                    }
                }
            }
        }

        if(showMineEntrance){
            getBinding().tvComplaints.setVisibility(View.VISIBLE);
        }else{
            getBinding().tvComplaints.setVisibility(View.GONE);
        }

        getBinding().tvComplaints.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ReportComplaintsDialog(getContext()).show();
            }
        });
    }

    private void onCodeClick() {
        startActivity(new Intent(getActivity(), CodeActivity.class));
    }

    //修改头像
    public void onAvator() {
        if (AppStateManager.getInstance().getLoginStatus().isStatus()) {
            startActivity(new Intent(getActivity(), UserInfoActivity.class));
        } else {
            ProfileModel.getInstance().toLogin(getActivity());
        }

    }

    //分享，跳转到umeng分享弹框
    public void onShareClick(Boolean ischat, Boolean isAlone) {
        // Picks SHARE_MEDIA.WEIXIN when ischat is true and SHARE_MEDIA.WEIXIN_CIRCLE otherwise.
        // Logged-out users are sent to login. All shares carry the same web link, title,
        // description and local thumbnail.
        SHARE_MEDIA chat = SHARE_MEDIA.WEIXIN;
        if (ischat) {
            chat = SHARE_MEDIA.WEIXIN;
        } else {
            chat = SHARE_MEDIA.WEIXIN_CIRCLE;
        }
        if (AppStateManager.getInstance().getLoginStatus().isStatus()) {
            String imagurl = "http://a.app.qq.com/o/simple.jsp?pkgname=com.alrelio.english";
            UMWeb web = new UMWeb(imagurl);
            web.setTitle("初中英语");
            web.setDescription("初中提分，我们是认真的");//描述
            web.setThumb(new UMImage(getActivity(), R.drawable.share_icon));//本地文件
            // isAlone opens a panel with four targets and an inline listener that only toasts, so
            // no task reward is given from this path.
            if (isAlone) {
                new ShareAction(getActivity()).withText("初中英语")
                        .setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN_CIRCLE)
                        .withMedia(web).setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        Toast.show(getActivity(), "分享成功");
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        Toast.show(getActivity(), "分享失败");
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        Toast.show(getActivity(), "您取消了分享");
                    }
                }).open();
            } else {
                // Single-target shares use the listeners that pay the reward: shareListener for
                // the contact target, which sets the shared flag, and shareListenerAbout for the
                // feed target, which sets the moment flag.
                if (ischat) {
                    new ShareAction(getActivity()).withText("初中英语")
                            .setDisplayList(chat)
                            .withMedia(web).setCallback(shareListener).open();
                } else {
                    new ShareAction(getActivity()).withText("初中英语")
                            .setDisplayList(chat)
                            .withMedia(web).setCallback(shareListenerAbout).open();
                }
            }
        } else {
            ProfileModel.getInstance().toLogin(getActivity());
        }
    }

    /**
     * Marks that a rating started here, then shows the store dialog; the text is empty when the
     * user has already rated. The left button opens the feedback dialog. The right button starts
     * AppStartListenService and then opens a store page for this app's package; the bonus itself
     * is paid later in onEventTouched.
     */
    public void reward() {
        clickReward = true;
        String describe = "好评就奖励" + point + "个学币哦";
        if (AppStateManager.getInstance().isRated()) {
            describe = "";
        }
        new AppstoreDialog(getActivity()).setSubTitle(describe).setOnBtnClickListener(new AppstoreDialog.OnBtnClickListener() {
            @Override
            public void onLeftClick(AppstoreDialog dialog) {
                feedbackDialog();
                dialog.dismiss();
            }

            @Override
            public void onRightClick(AppstoreDialog dialog) {
                Intent intent = new Intent(getActivity(), AppStartListenService.class);
                getActivity().startService(intent);
                String marketPkg = getActivity().getPackageName();
                String channel = Utils.getAppMetaData(getActivity(), "UMENG_CHANNEL");
                // For channel "viva", when the installed store package com.bbk.appstore has
                // version code 5020 or higher, the market URI with the need_comment parameter is
                // sent straight to that package. An exception or a lower version falls back to
                // Utils.goRate.
                if ("viva".equals(channel)) {
                    int version = getVivoAppStoreVersion();
                    if (version >= 5020) {
                        try {
                            Uri uriMarket = Uri.parse("market://details?id=" + marketPkg + "&th_name=need_comment");
                            Intent intentMarket = new Intent(Intent.ACTION_VIEW, uriMarket);
                            intentMarket.setPackage("com.bbk.appstore");
                            getActivity().startActivity(intentMarket);
                        } catch (Exception e) {
                            Utils.goRate(getActivity(), marketPkg);
                        }
                    } else {
                        Utils.goRate(getActivity(), marketPkg);
                    }
                } else {
                    Utils.goRate(getActivity(), marketPkg);
                }
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Returns 0 when the package is missing, because the lookup exception is swallowed, and 0
     * always takes the goRate fallback. On API 28 and above the long version code is cast to int.
     */
    private int getVivoAppStoreVersion() {
        int version = 0;
        try {
            PackageInfo packageInfo = getActivity().getPackageManager().getPackageInfo("com.bbk.appstore", 0);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                version = (int) packageInfo.getLongVersionCode();
            } else {
                version = packageInfo.versionCode;
            }
        } catch (Exception ignored) {
        }
        return version;
    }

    public void appReward(String url, String appPackName) {
        // Sets the same clickReward flag as reward(), so a RateEvent after rating another app also
        // runs onEventTouched, which pays this app's rating bonus if not yet rated. The left
        // button opens the other app; the right button rates it.
        clickReward = true;
        String describe = "您的鼓励就是我们前进的动力";
        new AppDialog(getActivity()).setSubTitle(describe)
                .setAppIcon(url)
                .setOnBtnClickListener(new AppDialog.OnBtnClickListener() {
                    @Override
                    public void onLeftClick(AppDialog dialog) {
                        JumpToOtherAppUtils.toOtherApp(getActivity(), appPackName);
                        dialog.dismiss();
                    }

                    @Override
                    public void onRightClick(AppDialog dialog) {
                        Intent intent = new Intent(getActivity(), AppStartListenService.class);
                        getActivity().startService(intent);
                        String marketPkg = appPackName;
                        Utils.goRate(getActivity(), marketPkg);
                        dialog.dismiss();
                    }
                }).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventTouched(RateEvent appinfo) {
        // Only a rating started from this fragment (reward or appReward set clickReward) earns the
        // bonus, once per start and only while the user has not rated yet. The points and remark
        // are changed locally at once, but setLoginStatus stores the user only after the server
        // call returns 0.
        if (clickReward) {
            clickReward = false;
            LocalUser loginUser = AppStateManager.getInstance().getLoginStatus().getLoginUser();
            if (loginUser != null && !AppStateManager.getInstance().isRated()) {
                AppStateManager.getInstance().setRated(true);
                // The remark gains a ';'-separated tag; for example "shared" becomes
                // "shared;rated", and a blank remark becomes "rated".
                String remark = loginUser.getRemark();
                if (!StringUtils.isBlank(remark)) {
                    loginUser.setRemark(remark + ";" + "rated");
                } else {
                    loginUser.setRemark("rated");
                }
                loginUser.setPoint(loginUser.getPoint() + 30);
                UserModel.getInstance().rate(rate -> {
                    if (rate == 0) {
                        AppStateManager.getInstance().setRated(true);
                        Toast.show(getContext(), "好评成功，获得30学币");
                        AppStateManager.getInstance().setLoginStatus(AppStateManager.getInstance().getLoginStatus().isStatus(), loginUser);
                    }
                });
            }
        }
    }

    //应用市场提示反馈弹框
    private void feedbackDialog() {
        // Submitted feedback closes the dialog only in the server callback, so the dialog stays
        // open until ProfileModel answers.
        new FeedbackDialog(getActivity()).setOnBtnClickListener(new FeedbackDialog.OnBtnClickListener() {
            @Override
            public void onLeftClick(FeedbackDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onRightClick(FeedbackDialog dialog) {
                String content = dialog.getFeedbackContent();
                ProfileModel.getInstance().feedback(content, new ProfileModel.onFeedbackListener() {
                    @Override
                    public void onCompleted(String s) {
                        Toast.showToastCustomize(getActivity(), "感谢您的反馈！");
                        dialog.dismiss();
                    }
                });
            }
        }).show();
    }

    private void onBusinessClick() {
        startActivity(new Intent(getActivity(), BusinessActivity.class));
    }

    //跳转至qq
    private void toQQ() {
        JumpToOtherAppUtils.toQQ(getContext());
    }

    //跳转至微信
    private void toWetChat() {
        JumpToOtherAppUtils.toWeChat(getContext());
    }

    //关于我们
    public void onAboutusClick() {
        startActivity(new Intent(getActivity(), AboutusActivity.class));
    }

    //进行分享
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            Log.e("start", 1 + "");
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // Only the first successful share pays: with the shared flag unset, it is set at once,
            // 30 points and the "shared" remark are added locally, and the server is told. Because
            // the flag is set before the server answers, later results take the first branch
            // whatever the server returned. A remark of "rated" becomes "rated;shared".
            if (AppStateManager.getInstance().isShared()) {
                Toast.show(getActivity(), "分享成功");
            } else {
                AppStateManager.getInstance().setShared(true);
                Toast.show(getActivity(), "分享成功，获得30学币");
                LocalUser loginUser = AppStateManager.getInstance().getLoginStatus().getLoginUser();
                if (loginUser != null) {
                    String remark = loginUser.getRemark();
                    if (StringUtils.isBlank(remark)) {
                        remark = "shared";
                    } else {
                        remark = remark + ";" + "shared";
                    }
                    loginUser.setPoint(loginUser.getPoint() + 30);
                    loginUser.setRemark(remark);
                    // Status 0 sets the flag again and stores the changed user through
                    // setLoginStatus with the current login state; other statuses leave the points
                    // changed only on the local object.
                    UserModel.getInstance().share(status -> {
                        if (status == 0) {
                            Toast.show(getActivity(), "分享成功，获得30学币");
                            AppStateManager.getInstance().setShared(true);
                            AppStateManager.getInstance().setLoginStatus(AppStateManager.getInstance().getLoginStatus().isStatus(), loginUser);
                        }
                    });
                }
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.show(getActivity(), "您取消了分享");
        }
    };

    /**
     * Same reward flow as shareListener, but for the feed target: it uses the moment flag and the
     * "moment" remark tag and calls UserModel.moment, which stores the user only on 0.
     */
    private UMShareListener shareListenerAbout = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            Log.e("start", 1 + "");
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            if (AppStateManager.getInstance().isMoment()) {
                Toast.show(getActivity(), "分享成功");
            } else {
                AppStateManager.getInstance().setMoment(true);
                Toast.show(getActivity(), "分享成功，获得30学币");
                LocalUser loginUser = AppStateManager.getInstance().getLoginStatus().getLoginUser();
                if (loginUser != null) {
                    String remark = loginUser.getRemark();
                    if (StringUtils.isBlank(remark)) {
                        remark = "moment";
                    } else {
                        remark = remark + ";" + "moment";
                    }
                    loginUser.setPoint(loginUser.getPoint() + 30);
                    loginUser.setRemark(remark);
                    UserModel.getInstance().moment(mode -> {
                        if (mode == 0) {
                            Toast.show(getActivity(), "分享成功，获得30学币");
                            AppStateManager.getInstance().setMoment(true);
                            AppStateManager.getInstance().setLoginStatus(AppStateManager.getInstance().getLoginStatus().isStatus(), loginUser);
                        }
                    });
                }
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.show(getActivity(), "您取消了分享");
        }
    };

    //--启用联系我们（反馈）---------------------------------------------------------------------------------
    public void onContactClick() {
        // Feedback opens only after the user terms are accepted. The extra info sent with it holds
        // the user id and phone when logged in, or a placeholder id when not, plus the manifest
        // channel, serialized as JSON before the screen opens.
        if (AppStateManager.getInstance().isAgreeAgreement()) {
            Map<String, Object> extInfo = new HashMap<>();
            if (AppStateManager.getInstance().getLoginStatus().isStatus()) {
                extInfo.put("userid", AppStateManager.getInstance().getNewUserId());
                extInfo.put("phone", AppStateManager.getInstance().getPhone());
            } else {
                extInfo.put("userid", "未登录用户");
            }
            extInfo.put("channel", Utils.getMeteDate(getActivity(), "UMENG_CHANNEL"));
            FeedbackAPI.setAppExtInfo(new JSONObject(extInfo));
            FeedbackAPI.openFeedbackActivity();
            // Camera requests from the feedback screen are intercepted. When both the "camera" and
            // "fileContact" counters read at most 1, an explanation dialog decides whether the
            // request goes on; otherwise the user is told to grant the permissions by hand.
            FeedbackAPI.setPermissionInterrupt("camera", new IPermissionRequestInterrupt() {
                @Override
                public void interrupt(Context context, String style, String[] permissions, InterruptCallback callback) {
                    if (AppStateManager.getInstance().getPermission("camera") <= 1 && AppStateManager.getInstance().getPermission("fileContact") <= 1) {
                        showDialog(context, "相机", "拍照问题进行反馈", callback);
                    } else {
                        Toast.show(context, "请手动打开相机和储存权限");
                    }
                }
            });
            // Album requests check only the "fileContact" counter against the same limit of 1.
            FeedbackAPI.setPermissionInterrupt("album", new IPermissionRequestInterrupt() {
                @Override
                public void interrupt(Context context, String style, String[] permissions, InterruptCallback callback) {
                    if (AppStateManager.getInstance().getPermission("fileContact") <= 1) {
                        showDialog(context, "相册", "选择问题照片进行反馈", callback);
                    } else {
                        Toast.show(context, "请手动打开储存权限");
                    }
                }
            });
        } else {
            Toast.show(getActivity(), "您尚未同意用户协议和隐私政策");
        }
    }

    /**
     * Explains the permission before the system request. Style "相册" gets the storage-only title
     * and records "fileContact" on confirm; any other style records "camera". Cancel calls
     * stopRequest and confirm calls goOnRequest, so exactly one callback method runs per dialog.
     */
    private void showDialog(Context context, String style, String content, InterruptCallback callback) {
        String title = "即将进行相机和存储权限授权";
        if ("相册".equals(style)) {
            title = "即将进行存储权限授权";
        }
        new RemindDialog(context, R.style.dialogStyle)
                .setMainTitle(title)
                .setSubTitle("权限用于上传问题图片进行反馈")
                .setLeftButtonText("取消")
                .setRightButtonText("确定")
                .setOnBtnClickListener(new RemindDialog.OnBtnClickListener() {
                    @Override
                    public void onLeftClick(RemindDialog dialog) {
                        callback.stopRequest();
                        dialog.dismiss();
                    }

                    @Override
                    public void onRightClick(RemindDialog dialog) {
                        if ("相册".equals(style)) {
                            AppStateManager.getInstance().setPermission("fileContact");
                        } else {
                            AppStateManager.getInstance().setPermission("camera");
                        }
                        callback.goOnRequest();
                        dialog.dismiss();
                    }
                }).show();
    }

    //-----app列表-----------------------------------------------------------------------------------
    private void initRecyclerView() {
        // The app wall shows only when isWallShown is set, the user is logged in, and the list
        // parsed from "profile_seriesapp_setting_v2" is non-empty; it then hides both membership
        // cards and lays the items in a five-column grid. Every other case falls back to
        // vipStateDisplayPic.
        String profileConfig = OnlineParamUtil.getString("profile_seriesapp_setting_v2", "");
        //先判断app_wall开关和登录状态
        if (isWallShown && AppStateManager.getInstance().getLoginStatus().isStatus()) {
            list.clear();
            list.addAll(BannerUtils.getAppWall(profileConfig));
            if (list.size() > 0) {
                getBinding().isVipRelativeLayout.setVisibility(View.VISIBLE);
                getBinding().ivAllVip.setVisibility(View.GONE);
                getBinding().rlExperienceVipContainer.setVisibility(View.GONE);
                // A new adapter is made on each refresh. The click listener below is attached
                // whenever any adapter exists, including one left from an earlier refresh while
                // the wall is now hidden.
                appWallAdapter = new AppWallAdapter(list, getContext());
                getBinding().vRecyclerViews.setAdapter(appWallAdapter);
                getBinding().vRecyclerViews.setLayoutManager(new GridLayoutManager(getActivity(), 5));
            } else {
                vipStateDisplayPic();
            }
        } else {
            vipStateDisplayPic();
        }
        if(appWallAdapter!=null){
            appWallAdapter.setOnItemClick(new AppWallAdapter.OnItemClick() {
                @Override
                public void click(AppInfo appInfo) {
                    String packageName="";
                    EventUtils.onEvent(getActivity(), "app_wall_click", appInfo.getName());
                    String channel = Utils.getAppMetaData(getActivity(), "UMENG_CHANNEL");
                    // Items that are not online only toast. For an installed app: a stored rated
                    // key opens the app, a logged-in user without the key gets the key stored and
                    // the rating dialog, and anyone else is sent to login.
                    if (appInfo.isOnline()) {

                        packageName =  appInfo.getPackageName();
                        if(isComments){
                            AppStateManager.getInstance().setAppPackName(appInfo.getName()+appInfo.getPackageName(), false);
                        }
                        if(BannerUtils.isInstallSameApp(getContext(), packageName)){
                            EventUtils.onEvent(getActivity(), "profile_appswall_clicks", appInfo.getName());
                            if(AppStateManager.getInstance().getAppPackName(appInfo.getName()+appInfo.getPackageName())){
                                EventUtils.onEvent(getActivity(), "profile_appswall_praise", appInfo.getName()+"  五星好评好评");
                                JumpToOtherAppUtils.toOtherApp(getActivity(), packageName);
                            }else if(AppStateManager.getInstance().getLoginStatus().isStatus()){
                                EventUtils.onEvent(getActivity(), "profile_mission_clicks", "给个好评");
                                AppStateManager.getInstance().setAppPackName(appInfo.getName()+appInfo.getPackageName(), true);
                                appReward(appInfo.getAppUrl(),appInfo.getPackageName());
                            }else{
                                ProfileModel.getInstance().toLogin(getActivity());
                            }
                        }else{
                         //没有安装的时候不同渠道处理
                            if (!"off".equals(appInfo.getOssUrl())) {
                              if (appInfo.getChannelNames().contains(channel)) {
                                  Log.i("packageName", "不知道");
                                  onAdClick(appInfo.getPackageName());
                                 } else {
                                  Log.i("packageName", "去下载应用--" + appInfo.getName());
                                 showNoticeDialog(appInfo);
                                 EventUtils.onEvent(getActivity(), "profile_appswall_downloads", appInfo.getName());
                                 }
                             } else {
                               if (appInfo.getChannelNames().contains(channel)) {
                                 Log.i("packageName", "不知道");
                                 onAdClick(appInfo.getPackageName());
                               }else{
                                 Toast.show(getActivity(), "请安装应用市场");
                               }
                             }
                        }

                    } else {
                        Utils.showToast(getActivity(), "开发中，敬请期待");
                    }
                }
            });
        }

    }


    /**
     * Picks the card when the app wall is not shown: an experience member gets the container with
     * expiry text; a logged-in super member or member after an experience gets neither card;
     * everyone else gets ivAllVip. The wall container is always hidden here.
     */
    private void vipStateDisplayPic(){
        //判断会员状态，是否显示svip图片
        if(AppStateManager.getInstance().isExperienceVip()){
            // 体验会员
            getBinding().rlExperienceVipContainer.setVisibility(View.VISIBLE);
            updateExperienceVipText();
            getBinding().ivAllVip.setVisibility(View.GONE);
        }else if(AppStateManager.getInstance().getLoginStatus().isStatus() && (AppStateManager.getInstance().isSuperVip() || AppStateManager.getInstance().isVipAfterExperienceVip())){
            getBinding().ivAllVip.setVisibility(View.GONE);
            getBinding().rlExperienceVipContainer.setVisibility(View.GONE);
        }else{
            getBinding().ivAllVip.setVisibility(View.VISIBLE);
            getBinding().rlExperienceVipContainer.setVisibility(View.GONE);
        }
        getBinding().isVipRelativeLayout.setVisibility(View.GONE);
    }

    private void showNoticeDialog(AppInfo appInfo) {
        new NoticeDownloadDialog(getContext())
                .setOnConfirmClickListener(new NoticeDownloadDialog.OnConfirmClickListener() {
                    @Override
                    public void click() {
                        // The download starts only with file read permission, using the item's OSS
                        // URL and the APK name and icon that BannerUtils derives from the package;
                        // without permission ProfileModel explains why storage is needed.
                        if (PermissionUtils.checkFileRead(getContext())) {
                            BannerUtils.adDownLoadPreparation(getContext(), appInfo.getOssUrl(), BannerUtils.getApkNameFromPackageName(appInfo.getPackageName()), BannerUtils.getIconFromPackageName(appInfo.getPackageName()));
                        } else {
                            ProfileModel.getInstance().toFile(getActivity(), "若不授权存储权限，将无法进行缓存，导致您无法正常使用下载功能。", "没有储存权限，无法使用该功能");
                        }

                    }
                })
                .show();
    }

    public void onAdClick(String packageName) {
        // Opens the app when it is installed and otherwise asks Utils to download it, so a click
        // on an app-wall item never does both.
        if (Utils.checkAPPIsInstall(getActivity(), packageName)) {
            JumpToOtherAppUtils.toOtherApp(getActivity(), packageName);
        } else {
            Utils.goDownload(getActivity(), packageName);
        }
    }

    //------------------------------------------------------------------------------
    @Override
    public void onResume() {
        // Returning to the page refreshes membership views and the app wall, but not the header
        // fields from init or the banner.
        super.onResume();
        updateVip();
        switchAPPWallShow();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {//判断fragment用户是否可见
        // This may be called before the view exists, hence the binding and isAdded checks. isHear
        // is set before updateVip so that animationShow sees the new visibility. Whenever the page
        // becomes visible, the global pay and prompt dialogs are dismissed 300 ms later, even if
        // the view is not ready.
        super.setUserVisibleHint(isVisibleToUser);
        isHear = isVisibleToUser;
        if (isVisibleToUser && getBinding() != null && isAdded()) {
            updateVip();
        }
        if (isVisibleToUser) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    GlobalUnifiedDialog.getInstance().disappearPayDismiss();
                    GlobalUnifiedDialog.getInstance().disappearTobDismiss();
                }
            }, 300);
        }
    }

    public Boolean isLogin(Activity activity){
        // Returns false only when the switch is not off, the app version equals the first '@'
        // field, and the manifest channel occurs in the second. For example "2.0.1@chA,chB" on
        // version "2.0.1" with channel "chA" gives false. A switch without '@' is read at index 1
        // without a check.
        Boolean isLogin = true;
        String isLoginSwitch = OnlineParamUtil.getString("switch_check", "off");
        if (!isLoginSwitch.contains("off")) {
            String channelName = Utils.getMeteDate(activity, "UMENG_CHANNEL");
            String versionName = Utils.getVersionName(activity);
            String[] checkBeans = isLoginSwitch.split("@");
            if (checkBeans[1].contains(channelName) && (versionName.equals(checkBeans[0]))) {
                isLogin = false;
            }
        }
        return  isLogin;
    }

    private void switchAPPWallShow() {
        // Setting split on '@' into switch and channel segment. "off" shows the wall only to
        // channels the segment does not list, and never when it is "all". "on" applies to "all" or
        // listed channels: a logged-in member not covered by an experience sees it, other
        // logged-in users except experience members depend on wallShowOnTime, and logged-out users
        // do not see it. "vipon" shows it only to that kind of member on matching channels.
        String region_app_wall = OnlineParamUtil.getString("profile_seriesapp_switch_v2", "off@all");
        isWallShown = false;
        if (!region_app_wall.equals("off@all")) {
            String channelName = Utils.getMeteDate(getActivity(), "UMENG_CHANNEL");
            String[] appWallBeans = region_app_wall.split("@");
            String appWallSwitch = appWallBeans[0];
            String appWallSegment = appWallBeans[1];
            //off：仅对未列出的渠道显示
            if (appWallSwitch.equals("off")) {
                if (!appWallSegment.equals("all")) {
                    if (!appWallSegment.contains(channelName)) {
                        isWallShown = true;
                    }
                }
            } else if (appWallSwitch.equals("on")) {
                //开启显示(所有用户用)
                if (appWallSegment.equals("all") || appWallSegment.contains(channelName)) {
                    //如果是VIP,显示，
                    if (AppStateManager.getInstance().getLoginStatus().isStatus() && AppStateManager.getInstance().isVip() && !AppStateManager.getInstance().isVipAfterExperienceVip()) {
                        isWallShown = true;
                    } else if (AppStateManager.getInstance().getLoginStatus().isStatus() && !AppStateManager.getInstance().isExperienceVip()) {
                        //否，判断是否是免费用户看到云切图的时间
                        wallShowOnTime();
                    }
                }
            } else if (appWallSwitch.equals("vipon")) {
                //普通vip以上用户是否展示
                if (AppStateManager.getInstance().getLoginStatus().isStatus() && AppStateManager.getInstance().isVip() && !AppStateManager.getInstance().isVipAfterExperienceVip()) {
                    if (appWallSegment.equals("all") || appWallSegment.contains(channelName)) {
                        isWallShown = true;
                    }
                }
            }
        }
        // The wall and the card images are always refreshed after the decision, and in that order,
        // so setVipButtonBg sees the ivAllVip visibility that initRecyclerView just chose.
        initRecyclerView();
        setVipButtonBg();
    }

    private void wallShowOnTime() {
        // The value is in hours: it is multiplied by 60 and compared with the whole minutes
        // elapsed since getAppUpdateTime. For example "1.5" gives 90, so the wall shows once 90 or
        // more minutes have passed. "off", null, zero or a negative value show it at once; any
        // other non-numeric text makes parseDouble throw.
        String value = OnlineParamUtil.getString("profile_seriesapp_setting_v3", "off");
        if (value == null || value.equals("off") || Double.parseDouble(value) <= 0) {
            isWallShown = true;
        } else {
            long ti = (long) (Double.parseDouble(value) * 60);
            if (ti <= (System.currentTimeMillis() - AppStateManager.getInstance().getAppUpdateTime()) / (1000 * 60)) {
                isWallShown = true;
            } else {
                isWallShown = false;
            }
        }
    }
    private void setVipButtonBg() {
        // Card image setting split on '@'. Field 1 sets the animated card and field 2 sets
        // ivAllVip: a value containing "http" is loaded by Glide with centre crop and a
        // placeholder, and any other value is looked up as a mipmap resource name. For ivAllVip
        // the resource-name path applies only while it is visible, but a URL is loaded whatever
        // its visibility.
        String profile_svip_bg = OnlineParamUtil.getString("svip_card_switch", "off");
        if (!"off".equals(profile_svip_bg)) {
            String[] bgAry = profile_svip_bg.split("@");
            if (bgAry.length > 1) {
                if (bgAry[1].contains("http")) {
                    Glide.with(getBinding().isVipImg.getContext()) //配置上下文
                            .load(bgAry[1]) //设置图片路径
                            .centerCrop() //居中剪切
                            .placeholder(R.mipmap.profile_img_vip)
                            .into(getBinding().isVipImg); //设置ImageView对象
                } else {
                    int drawableId = ResourceUtils.getDrawableIdByStringFromMip(getBinding().isVipImg.getContext(), bgAry[1]);
                    getBinding().isVipImg.setImageResource(drawableId);
                }
            }
            if (bgAry.length > 2) {
                if (bgAry[2] != null && bgAry[2].contains("http")) {
                    Glide.with(getBinding().ivAllVip.getContext()) //配置上下文
                            .load(bgAry[2]) //设置图片路径
                            .centerCrop() //居中剪切
                            .placeholder(R.mipmap.profile_img_vip)
                            .into(getBinding().ivAllVip); //设置ImageView对象
                } else {
                    if (getBinding().ivAllVip.getVisibility() == View.VISIBLE) {
                        int drawableId = ResourceUtils.getDrawableIdByStringFromMip(getBinding().ivAllVip.getContext(), bgAry[2]);
                        getBinding().ivAllVip.setImageResource(drawableId);
                    }
                }
            }
        }
    }

    private void updateExperienceVipText(){
        // Fills the expiry text only for experience members whose user carries an expiry time,
        // formatting those milliseconds as yyyy.MM.dd in the device's default time zone; otherwise
        // the text keeps whatever it held before.
        if (!AppStateManager.getInstance().isExperienceVip()) {
            return;
        }
        LocalUser user = AppStateManager.getInstance().getLoginStatus().getLoginUser();
        if(user != null && user.getExperienceExpireDate() != null){
            long timeStamp = user.getExperienceExpireDate();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
            String date = sdf.format(new Date(timeStamp));
            getBinding().tvExperienceVip.setText("将于"+date+"到期，马上升级助你提分逆袭");
        }
    }

}
