/*
 * Builds the video tab screen. It shows a subject tab strip over a pager of DisciplineFragment
 * pages, a VIP card carousel, a coupon countdown banner, a resume-watching card, an optional ad
 * banner and a vote panel, each chosen from login and VIP state in AppStateManager and from online
 * parameters. initView calls initVideoView, which runs setBannerView (header visibility, settings,
 * carousel, app bar listener), then initData (tab configuration and catalog load), then init (tab
 * rebuild). EventBus handlers, registered in onCreate and unregistered in onDestroy, re-run parts
 * of that chain on login, grade, purchase and coupon changes. Coupon events refill mList and
 * restart the single shared timer, and pay events reach choosePayMethod.
 */
package com.alrelio.english.videoNew.view;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.alrelio.english.R;
import com.alrelio.english.base.BaseFragment;
import com.alrelio.english.bean.LocalUser;
import com.alrelio.english.bean.VipSettingEntity;
import com.alrelio.english.config.AppStateManager;
import com.alrelio.english.coupon.bean.CardPrice;
import com.alrelio.english.coupon.bean.NativeCoupon;
import com.alrelio.english.coupon.bean.msg.CouponRefreshEvent;
import com.alrelio.english.coupon.bean.msg.CouponSingleVipEvent;
import com.alrelio.english.coupon.bean.msg.CouponVipFragmentEvent;
import com.alrelio.english.coupon.bean.msg.LoginSuccessEvent;
import com.alrelio.english.coupon.bean.msg.MainBuyVipSuccessEvent;
import com.alrelio.english.coupon.bean.msg.VipPriceEvent;
import com.alrelio.english.coupon.utils.CouponUtils;
import com.alrelio.english.coupon.utils.NewDateUtils;
import com.alrelio.english.coupon.view.VipJsActivity;
import com.alrelio.english.databinding.FragmentNewVideoBinding;
import com.alrelio.english.handler.BuyVipEvent;
import com.alrelio.english.handler.ChangeBarEvent;
import com.alrelio.english.handler.LoginStateEvent;
import com.alrelio.english.handler.PayEvent;
import com.alrelio.english.model.ProfileModel;
import com.alrelio.english.model.db.UserDBManager;
import com.alrelio.english.payment.PaymentRequest;
import com.alrelio.english.payment.PaymentTask;
import com.alrelio.english.payment.PaymentUtil;
import com.alrelio.english.utils.DateUtil;
import com.alrelio.english.utils.EventUtils;
import com.alrelio.english.utils.JumpToOtherAppUtils;
import com.alrelio.english.utils.StringUtils;
import com.alrelio.english.utils.Toast;
import com.alrelio.english.utils.Utils;
import com.alrelio.english.videoNew.adapter.VideoViewPagerAdapter;
import com.alrelio.english.videoNew.adapter.VideoVipAdapter;
import com.alrelio.english.videoNew.bean.Video;
import com.alrelio.english.videoNew.message.GradeRefreshEvent;
import com.alrelio.english.videoNew.message.VideoBackEvent;
import com.alrelio.english.videoNew.message.VideoData;
import com.alrelio.english.videoNew.message.VideoOnChickEvent;
import com.alrelio.english.videoNew.message.VideoPagerItemEvent;
import com.alrelio.english.videoNew.message.VideoPayEvent;
import com.alrelio.english.videoNew.message.VideoProgressEvent;
import com.alrelio.english.videoNew.model.VideoContentManager;
import com.alrelio.english.videoNew.model.VideoContentModel;
import com.alrelio.english.videoNew.utils.SubjectUtils;
import com.alrelio.english.videoNew.utils.UnifiedAccording;
import com.alrelio.english.view.BottomNavigationViewEx;
import com.alrelio.english.view.GlobalUnifiedDialog;
import com.alrelio.greendao.gen.NativeCouponDao;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.kb.onlineparamlibrary.utils.OnlineParamUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Every subscriber below runs on the main thread (ThreadMode.MAIN), so handlers and setup methods
 * share the mutable fields without locking. Several handlers rebuild the same views that initView
 * builds.
 */
public class VideoNewFragment extends BaseFragment<FragmentNewVideoBinding> {

    /**
     * After a VIP purchase, rebuilds the whole header and tab set, then re-validates the session
     * one second later. The isAdded guard matters because setTable needs getChildFragmentManager,
     * which is only usable while the fragment is attached.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventTouched(BuyVipEvent event) {
        if (!isAdded()) {
            return;
        }
        initVideoView();
        // The Handler is created on the main thread, so checkLogin and its toasts run there 1000
        // ms after the rebuild.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                checkLogin();
            }
        }, 1000);
    }

    /**
     * Re-runs only initData. The tabs are rebuilt only if the configured version differs and the
     * catalog fetch succeeds, because that callback calls init.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventTouched(VideoData videoData) {
        initData();
    }

    /**
     * Shows the gift strip only while logged out. The carousel re-reads card prices so that prices
     * tied to the new login appear.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventTouched(LoginSuccessEvent loginSuccessEvent) {
        if (!isAdded()) {
            return;
        }
        checkLogin();
        if (!AppStateManager.getInstance().getLoginStatus().isStatus()) {
            getBinding().llGift.setVisibility(View.VISIBLE);
        } else {
            getBinding().llGift.setVisibility(View.GONE);
        }
        if (videoVipAdapter != null) {
            videoVipAdapter.refreshCardPrice();
            videoVipAdapter.notifyDataSetChanged();
        }
    }

    /**
     * A login state change can switch the header branch in setBannerView, so the full chain is
     * rebuilt.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventTouched(LoginStateEvent event) {
        initVideoView();
    }


    /**
     * Recomputes the resume-watching card from the current video record.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventFragmentPager(VideoProgressEvent event) {
        studioProgress();
    }

    /**
     * Jumps the pager to the requested page after 500 ms. Negative indices are ignored entirely.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventTouched(VideoPagerItemEvent pagerItemEvent) {
        if (getBinding().videoViewPager == null) {
            return;
        }
        if (pagerItemEvent.getItemPager() >= 0) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Indices 1 to 9 each log the click under a fixed subject label. Index 0 and
                    // indices above 9 log nothing but still move the pager.
                    switch (pagerItemEvent.getItemPager()) {
                        case 1:
                            EventUtils.onEvent(getContext(), "video_hot_viewall_clicks", "数学");
                            break;
                        case 2:
                            EventUtils.onEvent(getContext(), "video_hot_viewall_clicks", "语文");
                            break;
                        case 3:
                            EventUtils.onEvent(getContext(), "video_hot_viewall_clicks", "英语");
                            break;
                        case 4:
                            EventUtils.onEvent(getContext(), "video_hot_viewall_clicks", "物理");
                            break;
                        case 5:
                            EventUtils.onEvent(getContext(), "video_hot_viewall_clicks", "化学");
                            break;
                        case 6:
                            EventUtils.onEvent(getContext(), "video_hot_viewall_clicks", "生物");
                            break;
                        case 7:
                            EventUtils.onEvent(getContext(), "video_hot_viewall_clicks", "政治");
                            break;
                        case 8:
                            EventUtils.onEvent(getContext(), "video_hot_viewall_clicks", "历史");
                            break;
                        case 9:
                            EventUtils.onEvent(getContext(), "video_hot_viewall_clicks", "地理");
                            break;
                        default:
                            break;
                    }
                    int pos = pagerItemEvent.getItemPager();
                    getBinding().videoViewPager.setCurrentItem(pos);
                }
            }, 500);

        }
    }

    /**
     * Restores the page last saved in VideoContentManager after 200 ms. The index is clamped to
     * the current tab count, because the tab list can shrink between visits.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventTouched(VideoBackEvent videoBackError) {
        if (getBinding().videoViewPager == null) {
            return;
        }

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                int pos = VideoContentManager.getInstance().getVideoLayoutIndex();
                // Example: a saved index of 9 with 8 tabs becomes 7, the last page.
                if (pos >= strings.size()) {
                    pos = strings.size() - 1;
                }
                getBinding().videoViewPager.setCurrentItem(pos);
            }
        }, 200);
    }

    /**
     * The event's test value is passed as the payment's number argument, and its subjects value
     * selects the order format (1 or 2).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventTouched(VideoPayEvent videoPayEvent) {
        choosePayMethod(videoPayEvent.getMethod(),videoPayEvent.getmPrice(),videoPayEvent.getTest(),videoPayEvent.getSubjects());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here pairs with the unregister in onDestroy, so events arrive for the
        // fragment's whole lifetime, including while its tab is not visible.
        EventBus.getDefault().register(this);
    }

    /**
     * Card taps count only while this tab is visible, as tracked by setUserVisibleHint. The
     * ChangeBarEvent carries true for the all-subject card and false for the single-subject card.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(VideoOnChickEvent videoOnChickEvent) {
        if (!isVisibleUser) {
            return;
        }
        if (videoOnChickEvent.getAsVip()) {
            EventUtils.onEvent(getContext(), "video_vipcard_clicks", "全科会员");
            EventBus.getDefault().post(new ChangeBarEvent(2, true));
        } else {
            EventUtils.onEvent(getContext(), "video_vipcard_clicks", "单科会员");
            EventBus.getDefault().post(new ChangeBarEvent(2,false));

        }
    }

    /**
     * Type 1 re-issues coupons through resetCoupon. Any other type settles the stored coupons: the
     * one matching nativeCouponAll gets status 1, each other coupon not already at 1 gets status
     * 2, and all are written back in one transaction.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventTouched(MainBuyVipSuccessEvent mainBuyVipSuccessEvent) {
        if (mainBuyVipSuccessEvent.getType() == 1) {
            resetCoupon();
        } else {
            NativeCouponDao nativeCouponDao = UserDBManager.getDaoSession(getActivity()).getNativeCouponDao();
            List<NativeCoupon> couponList = nativeCouponDao.queryBuilder().list();
            // Example: stored A(0), B(0), C(1) with nativeCouponAll = B gives A→2, B→1, and C
            // stays 1 because status-1 entries are skipped.
            for (int i = 0; i < couponList.size(); i++) {
                NativeCoupon nativeCoupon = couponList.get(i);
                if (nativeCoupon.getStatus() == 1) {
                    continue;
                }
                // When nativeCouponAll is null, every coupon not already at status 1 becomes
                // status 2.
                if (nativeCouponAll != null && nativeCoupon.getNumber().equals(nativeCouponAll.getNumber())) {
                    nativeCoupon.setStatus(1);
                } else {
                    nativeCoupon.setStatus(2);
                }
            }
            nativeCouponDao.insertOrReplaceInTx(couponList);
        }
    }

    /**
     * Hands nativeCouponSingle to CouponUtils, resets today's pop-up count, and dismisses the top
     * dialog only once the carousel adapter exists.
     */
    private void resetCoupon() {
        CouponUtils.provideAllCoupon(getActivity(), nativeCouponSingle);
        AppStateManager.getInstance().clearEjectTimes(NewDateUtils.getTodayDate());
        if (videoVipAdapter != null) {
            GlobalUnifiedDialog.getInstance().disappearTobDismiss();
        }
    }

    /**
     * Cancels the running countdown before replacing the list, so only one timer updates the
     * banner views. The list is sorted by coupon type ascending because getCouponData picks
     * coupons by position.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventTouched(CouponVipFragmentEvent couponVipFragmentEvent) {
        if (timer != null) {
            timer.cancel();
        }
        mList.clear();
        mList.addAll(couponVipFragmentEvent.getList());
        // Example: types [2, 1] sort to [1, 2], so the type-1 coupon lands at index 0. Equal types
        // keep their order because Collections.sort is stable.
        Collections.sort(mList, new Comparator<NativeCoupon>() {
            @Override
            public int compare(NativeCoupon nativeCoupon, NativeCoupon nativeCoupon2) {
                return nativeCoupon.getType() < nativeCoupon2.getType() ? -1 : (nativeCoupon.getType() > nativeCoupon2.getType() ? 1 : 0);
            }
        });
        getCouponData();
        setCouponView();
        startTimer();
        if (videoVipAdapter != null) {
            videoVipAdapter.refreshCardPrice();
            videoVipAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Same steps as the coupon-list event above: cancel the timer, replace and sort mList, pick
     * coupons, update the label, restart the countdown, and refresh carousel prices.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventTouched(CouponRefreshEvent couponRefreshEvent) {
        if (timer != null) {
            timer.cancel();
        }

        mList.clear();
        mList.addAll(couponRefreshEvent.getList());
        Collections.sort(mList, new Comparator<NativeCoupon>() {
            @Override
            public int compare(NativeCoupon nativeCoupon, NativeCoupon nativeCoupon2) {
                return nativeCoupon.getType() < nativeCoupon2.getType() ? -1 : (nativeCoupon.getType() > nativeCoupon2.getType() ? 1 : 0);
            }
        });
        getCouponData();
        setCouponView();
        startTimer();
        if (videoVipAdapter != null) {
            videoVipAdapter.refreshCardPrice();
            videoVipAdapter.notifyDataSetChanged();
        }
    }

    /**
     * A single coupon becomes both nativeCouponAll and the only list entry. For a non-VIP user
     * with one entry, getCouponData keeps the earlier nativeCouponSingle.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventTouched(CouponSingleVipEvent couponSingleVipEvent) {
        nativeCouponAll = couponSingleVipEvent.getNativeCoupon();
        if (timer != null) {
            timer.cancel();
        }
        mList.clear();
        mList.add(nativeCouponAll);
        getCouponData();
        setCouponView();
        startTimer();
        if (videoVipAdapter != null) {
            videoVipAdapter.refreshCardPrice();
            videoVipAdapter.notifyDataSetChanged();
        }
    }

    /**
     * A grade change alters the subject configuration, so the screen is rebuilt.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventTouched(GradeRefreshEvent gradeRefreshEvent) {
        initVideoView();
    }

    /**
     * Unregistering and cancelling the timer stops event handlers and ticks from touching the
     * binding after destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Bottom navigation view looked up in the host activity, not in this fragment's layout.
     */
    private BottomNavigationViewEx bnve;
    /**
     * True when init saw a super or experience VIP.
     */
    private Boolean sVip;
    /**
     * Day label of the countdown. startTimer hides it when the day part is "0", and setSVipTime
     * always hides it.
     */
    private TextView sVipDataTime;
    /**
     * Third '#' field of the tab setting: subject ids joined by '@', passed to each page and to
     * the catalog request.
     */
    private String subjects;
    /**
     * Whether a leading tab with subject id 0 is inserted. initData forces it to false for super
     * and experience VIPs.
     */
    private Boolean hotSwitch;
    private boolean coupon_switch;
    /**
     * '@'-separated vote setting. Field 1 is the vote id, field 2 the banner text, and fields 3 to
     * 6 the left and right titles and contents. The value "off" disables the panel.
     */
    private String videoVoteSetting;
    private String vipOverlaySetting;
    /**
     * One entry per ';' group of the package setting, built from that group's three comma fields.
     */
    private List<VipSettingEntity> vipSettings = new ArrayList<>();
    /**
     * Set by choosePayMethod for formats 1 and 2, then posted in PayEvent.
     */
    private String orderNo;//订单号

    /**
     * The one active countdown, created by startTimer or setSVipTime. Each coupon handler and
     * onDestroy cancel it before it is replaced.
     */
    private CountDownTimer timer;
    /**
     * Current coupons, sorted by type. getCouponData reads them by position, and the countdown's
     * onFinish clears them.
     */
    private List<NativeCoupon> mList = new ArrayList<>();
    /**
     * Coupon that drives the countdown and the discount label. It is also matched against stored
     * coupons after a purchase.
     */
    private NativeCoupon nativeCouponAll;
    private NativeCoupon nativeCouponSingle;
    /**
     * When "off", a VIP user with coupons gets the countdown banner made visible in getCouponData.
     */
    private String switchCheck;
    /**
     * Kept so members can remove the previous listener before adding a new one. Without that,
     * repeated rebuilds would stack duplicate listeners on the app bar.
     */
    private AppBarLayout.OnOffsetChangedListener offsetChangedListener;

    /**
     * VIP users: the pay dialog is dismissed, an empty list hides the banner, and otherwise the
     * first coupon becomes nativeCouponAll. Non-VIP users need at least two coupons, with index 0
     * as the single-subject coupon and index 1 as the all-subject one.
     */
    private void getCouponData() {
        if (AppStateManager.getInstance().isVip()) {
            GlobalUnifiedDialog.getInstance().disappearPayDismiss();
            if (mList.size() == 0) {
                getBinding().sVipVideoRelative.setVisibility(View.GONE);
            } else {
                if ("off".equals(switchCheck)) {
                    getBinding().sVipVideoRelative.setVisibility(View.VISIBLE);
                }
                nativeCouponAll = mList.get(0);
            }
        } else {
            // Example: sorted types [1, 2] give single = type 1 and all = type 2. With only one
            // coupon, both fields keep their previous values.
            if (mList.size() >= 2) {
                nativeCouponSingle = mList.get(0);
                nativeCouponAll = mList.get(1);
            }
        }
    }

    /**
     * The label is only written for a VIP user with coupons. In every other case the previous text
     * stays.
     */
    private void setCouponView() {
        if (mList.size() > 0 && AppStateManager.getInstance().isVip()) {
            getBinding().sVipCoupons.setText("优惠券立减" + nativeCouponAll.getPrice() + "元");
        }
    }

    /**
     * With an all-subject coupon, shows the first card's after-discount price, stores the coupon's
     * receive time and duration in AppStateManager, and counts down to its expiry. Without one, it
     * falls back to setSVipTime.
     */
    private void startTimer() {
        if (nativeCouponAll != null) {
            List<CardPrice> priceList = AppStateManager.getInstance().getCardPrice();
            if (priceList != null && priceList.size() > 0) {
                getBinding().videoPrice.setText("￥" + priceList.get(0).getsVipPayAllAfter());
            }

            AppStateManager.getInstance().setTime(nativeCouponAll.getReceiveTime(), nativeCouponAll.getDuration());
            String expireTime = CouponUtils.getExpireTime(nativeCouponAll.getReceiveTime(), nativeCouponAll.getDuration());
            long endTime = DateUtil.getTimeFormDate(expireTime, "yyyy-MM-dd HH:mm:ss");
            // Ticks every 1000 ms and re-shows the banner on every tick. If a handler hid it, the
            // next tick makes it visible again.
            timer = new CountDownTimer(endTime, 1000) {
                public void onTick(long millisUntilFinished) {
                    getBinding().sVipVideoRelative.setVisibility(View.VISIBLE);
                    Map<String, String> map = DateUtil.formatDuring(millisUntilFinished);
                    String d = map.get("day");
                    String h = map.get("hour");
                    String m = map.get("minute");
                    String s = map.get("second");
                    // The digits and the day label are updated only while logged in. When logged
                    // out, the banner shows whatever digits it last held.
                    if (AppStateManager.getInstance().getLoginStatus().isStatus()) {
                        if (sVipDataTime != null) {
                            if ("0".equals(d)) {
                                sVipDataTime.setVisibility(View.GONE);
                            } else {
                                sVipDataTime.setVisibility(View.VISIBLE);
                            }
                        }
                        getBinding().sVipHour.setText(h);
                        getBinding().sVipMinutes.setText(m);
                        getBinding().sVipSeconds.setText(s);
                    }
                }

                // When the countdown ends, the coupon list is cleared, so a later getCouponData
                // sees no coupons and keeps the banner hidden.
                public void onFinish() {
                    mList.clear();
                    getBinding().sVipVideoRelative.setVisibility(View.GONE);
                }
            };
            timer.start();
        } else {
            setSVipTime();
        }
    }

    /**
     * Output of studioProgress that decides whether the resume card shows. It is a field, so its
     * value carries over into the next call.
     */
    boolean hasVideoProgress = false;
    /**
     * True when video_ad_switch_new is anything other than "off". The raw value is then kept in
     * adSetting.
     */
    Boolean advertising = false;
    String adSetting = "";
    /**
     * Target of goToAd. It stays empty until accordingShow parses a complete ad setting.
     */
    String adUrl = "";
    private LinearLayoutManager linearLayoutManager;
    private LinearSnapHelper linearSnapHelper;
    /**
     * True when the only configured subject is "3" and no leading hot tab was added. The tab strip
     * is then hidden.
     */
    private Boolean singleSwitch;
    /**
     * Mirrors setUserVisibleHint. It gates card-tap events and the top pay dialog.
     */
    Boolean isVisibleUser = false;
    VideoViewPagerAdapter videoViewPagerAdapter;
    VideoVipAdapter videoVipAdapter;
    /**
     * fragments, strings, tabTitles and subjectIds are parallel lists: index i in each describes
     * the same tab.
     */
    List<Fragment> fragments = new ArrayList<>();
    List<String> strings = new ArrayList<>();
    List<String> tabTitles = new ArrayList<>();
    List<Integer> subjectIds = new ArrayList<>();

    Boolean videoShow = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_new_video;
    }

    /**
     * Exposes this fragment to the layout binding as fragmentvideo, then builds the screen.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        getBinding().setFragmentvideo(this);
        initVideoView();
    }

    /**
     * The order matters: init reads tabTitles, subjectIds, hotSwitch, subjects and singleSwitch,
     * all of which initData sets.
     */
    private void initVideoView() {
        setBannerView();
        initData();
        init();
    }

    /**
     * Parses the tab setting into tab titles and subject ids, then checks the cached catalog
     * version. With the default value, the version is "1", the hot tab is on, and the subjects are
     * "3@9@2@4@5@6@1@7@8".
     */
    private void initData() {
        // format: version#hotSwitch#subjectIds
        String videoTabSwitch = OnlineParamUtil.getString("video_tab_switch", "1#on#3@9@2@4@5@6@1@7@8");
        tabTitles.clear();
        subjectIds.clear();
        // The setting must have at least three '#' fields; fewer throws
        // ArrayIndexOutOfBoundsException.
        String[] myVideoTabSwitch = videoTabSwitch.split("#");
        if ("on".equals(myVideoTabSwitch[1])) {
            hotSwitch = true;
        } else {
            hotSwitch = false;
        }
        subjects = myVideoTabSwitch[2];
        tabTitles = SubjectUtils.getSubjectNames(subjects);
        subjectIds = SubjectUtils.getSubjectIds(subjects);
        // The leading tab (subject id 0) is added for logged-out users and for logged-in users who
        // are neither super nor experience VIP. For those two VIP kinds, hotSwitch is cleared
        // instead, and that also affects singleSwitch and the page arguments.
        if (hotSwitch) {
            if (!AppStateManager.getInstance().getLoginStatus().isStatus()) {
                tabTitles.add(0, "热门");
                subjectIds.add(0, 0);
            } else if (AppStateManager.getInstance().getLoginStatus().isStatus()) {
                if (AppStateManager.getInstance().isSuperVip() || AppStateManager.getInstance().isExperienceVip()) {
                    hotSwitch = false;
                } else {
                    tabTitles.add(0, "热门");
                    subjectIds.add(0, 0);
                }
            }
        }
        // Example: subjects "3" for a super VIP gives true (strip hidden). For a logged-out user,
        // the hot tab is added, so it gives false.
        singleSwitch = ("3".equals(subjects)) && !hotSwitch;
        String videoVersion = myVideoTabSwitch[0];
        // The catalog is fetched only when the stored version differs. Meanwhile the login
        // placeholder is shown, and the error view appears if video is disabled or the network is
        // down.
        if (!VideoContentManager.getInstance().getVideoVersion().equals(videoVersion)) {
            load(1);
            if (!UnifiedAccording.isVideo || !Utils.isNetok(getActivity())) {
                load(2);
            } else {
                VideoContentModel.getInstance().getCatalog(subjects, new VideoContentModel.OnCatalogListener() {
                    @Override
                    public void onSuccess() {
                        // Posting on a view returns to the main thread after 10 ms. The nested
                        // initData finds the version already stored only after this block runs, so
                        // it still sees a mismatch; the tabs then come from init, and load(0)
                        // shows the content.
                        getBinding().barrageDanmuText.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                UnifiedAccording.isVideoData = true;
                                initData();
                                init();
                                VideoContentManager.getInstance().setVideoVersion(videoVersion);
                                load(0);
                            }
                        }, 10);
                    }

                    @Override
                    public void onFailed(String errorMessage) {
                        // A failed fetch leaves the stored version unchanged, so the reconnect
                        // button's initData fetches again.
                        load(2);

                    }
                });
            }
        }
        // Retries the whole configuration and fetch only when the network is up; otherwise it only
        // toasts.
        getBinding().tvReconnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isNetok(getActivity())) {
                    initData();
                } else {
                    Toast.show(getActivity(), "页面加载失败，请检查网络");
                }
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the analytics session for this page.
        MobclickAgent.onPause(getContext());
    }

    /**
     * Reads the online switches and picks one header block. Logged-in non-VIP users get the
     * carousel, logged-in VIP users without super status get the videoRelative card, super VIP
     * users get videoView, and logged-out users get the carousel with the ad, resume and vote
     * areas hidden. Each branch then runs accordingShow.
     */
    private void setBannerView() {
        bnve = getActivity().findViewById(R.id.bnve);
        sVipDataTime = getBinding().sVipDataTime;
        videoVoteSetting = OnlineParamUtil.getString("video_vote_setting", "off");
        coupon_switch = OnlineParamUtil.getSwitchDefaultTrue("coupon_switch");
        switchCheck = OnlineParamUtil.getString("switch_check", "off");
        vipOverlaySetting = OnlineParamUtil.getString("video_vipoverlay_setting", "");
        // Either value "on" or "2" turns on videoShow.
        if ("on".equals(vipOverlaySetting) || "2".equals(vipOverlaySetting)) {
            videoShow = true;
        }
        // ';' separates packages and ',' separates each package's three fields. A group with fewer
        // than three fields throws ArrayIndexOutOfBoundsException. The default yields three
        // entries.
        String couponNumbers = OnlineParamUtil.getString("coupon_commerce_vippackage_setting", "a,19.99,19.99;b,59.99,179.99;c,61.99,179.99");
        String[] couponNum = couponNumbers.split(";");
        for (int i = 0; i < couponNum.length; i++) {
            String [] split = couponNum[i].split(",");
            vipSettings.add(new VipSettingEntity(split[0],split[1],split[2]));
        }
        // Any value other than "off" is kept whole as adSetting and split by '@' later in
        // accordingShow.
        String video_ad_switch_new = OnlineParamUtil.getString("video_ad_switch_new", "off");
        if (video_ad_switch_new.equals("off")) {
            advertising = false;
        } else {
            adSetting = video_ad_switch_new;
            advertising = true;
        }
        if (AppStateManager.getInstance().getLoginStatus().isStatus() && !AppStateManager.getInstance().isVip() && !AppStateManager.getInstance().isSuperVip()) {
            getBinding().videoRecyclerViewRelative.setVisibility(View.VISIBLE);
            getBinding().videoRelative.setVisibility(View.GONE);
            getBinding().videoView.setVisibility(View.GONE);
            getBinding().videoAppBarLayout.setBackgroundResource(R.color.white);
            accordingShow();
        } else if (AppStateManager.getInstance().getLoginStatus().isStatus() && AppStateManager.getInstance().isVip() && !AppStateManager.getInstance().isSuperVip()) {
            getBinding().videoRelative.setVisibility(View.VISIBLE);
            getBinding().videoRecyclerViewRelative.setVisibility(View.GONE);
            getBinding().videoView.setVisibility(View.GONE);
            getBinding().videoAppBarLayout.setBackgroundResource(R.color.white);
            accordingShow();
        } else if (AppStateManager.getInstance().getLoginStatus().isStatus() && AppStateManager.getInstance().isSuperVip()) {
            getBinding().videoRelative.setVisibility(View.GONE);
            getBinding().videoRecyclerViewRelative.setVisibility(View.GONE);
            getBinding().videoView.setVisibility(View.VISIBLE);
            getBinding().videoAppBarLayout.setBackgroundResource(R.color.white);
            accordingShow();
        } else {
            if (!AppStateManager.getInstance().getLoginStatus().isStatus()) {
                getBinding().videoAppBarLayout.setBackgroundResource(R.color.white);
                getBinding().videoRecyclerViewRelative.setVisibility(View.VISIBLE);
                getBinding().videoRelative.setVisibility(View.GONE);
                getBinding().videoView.setVisibility(View.GONE);
                getBinding().videoImgRelative.setVisibility(View.GONE);
                getBinding().videoLinear.setVisibility(View.GONE);
                getBinding().barrageLinearLayout.setVisibility(View.GONE);
                accordingShow();
            }
        }
        // Logged-in users open VipJsActivity with chooseState 2; logged-out users are sent to
        // login.
        getBinding().videoRelative.setOnClickListener(v -> {
            if (AppStateManager.getInstance().getLoginStatus().isStatus()) {
                Intent intent = new Intent(getActivity(), VipJsActivity.class);
                intent.putExtra("chooseState", 2);
                startActivity(intent);
            } else {
                ProfileModel.getInstance().toLogin(getActivity());

            }
        });
        // A new adapter and snap helper are created on every rebuild for the same RecyclerView.
        videoVipAdapter = new VideoVipAdapter(getActivity(),getBinding());
        linearSnapHelper = new LinearSnapHelper();
        linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        getBinding().videoRecyclerView.setLayoutManager(linearLayoutManager);
        // LinearSnapHelper.attachToRecyclerView throws IllegalStateException if an OnFlingListener
        // is already set. Clearing it lets repeated rebuilds attach a fresh helper.
        getBinding().videoRecyclerView.setOnFlingListener(null);
        linearSnapHelper.attachToRecyclerView(getBinding().videoRecyclerView);
        getBinding().videoRecyclerView.setAdapter(videoVipAdapter);
        members();
    }


    /**
     * Super and experience VIP users get the three global pay and top dialogs dismissed before the
     * tabs are rebuilt.
     */
    private void init() {
        sVip = false;
        if (AppStateManager.getInstance().isSuperVip() || AppStateManager.getInstance().isExperienceVip()) {
            sVip = true;
            GlobalUnifiedDialog.getInstance().disappearButtonDismiss();
            GlobalUnifiedDialog.getInstance().disappearPayDismiss();
            GlobalUnifiedDialog.getInstance().disappearTobDismiss();
        }
        setTable();
    }

    /**
     * Builds one DisciplineFragment per title. Each gets its index, hotSwitch, subjects and
     * subject id as arguments, and the pager and tab strip are then rebound.
     */
    private void setTable() {
        fragments.clear();
        strings.clear();
        // Removing the old listeners first keeps each rebuild from adding another selection
        // listener.
        getBinding().videoTabLayout.clearOnTabSelectedListeners();
        for (int i = 0; i < tabTitles.size(); i++) {
            DisciplineFragment fragment = new DisciplineFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("key", i);
            bundle.putBoolean("hotSwitch", hotSwitch);
            bundle.putString("subjects", subjects);
            bundle.putInt("subjectId", subjectIds.get(i));
            fragment.setArguments(bundle);
            fragments.add(fragment);
            strings.add(tabTitles.get(i));

        }
        // The previous adapter clears its pages from the pager before a new adapter replaces it.
        if (videoViewPagerAdapter != null) {
            videoViewPagerAdapter.clear(getBinding().videoViewPager);
        }
        // getChildFragmentManager throws IllegalStateException when the fragment is not attached,
        // so no adapter is set in that state.
        if (isAdded()) {
            videoViewPagerAdapter = new VideoViewPagerAdapter(getChildFragmentManager(), fragments, strings);
            getBinding().videoViewPager.setAdapter(videoViewPagerAdapter);
            getBinding().videoTabLayout.setupWithViewPager(getBinding().videoViewPager);
            if (singleSwitch) {
                getBinding().videoTabLayout.setVisibility(View.GONE);
            } else {
                getBinding().videoTabLayout.setVisibility(View.VISIBLE);
                for (int i = 0; i < strings.size(); i++) {
                    // setupWithViewPager has already created one tab per page, so getTabAt(i) has
                    // a tab for each title.
                    TabLayout.Tab newTab = getBinding().videoTabLayout.getTabAt(i).setCustomView(R.layout.video_tablayout);
                    TabViewHolder holder = new TabViewHolder(newTab.getCustomView());
                    holder.tabText.setText(strings.get(i));
                    // The selection listener is added after setup and does not fire for the tab
                    // already selected. Tab 0 is therefore styled as selected here: 18sp text,
                    // indicator visible, dark color.
                    if (i == 0) {
                        // Colors come from the activity's resources, so styling is skipped while
                        // the activity is missing or finishing.
                        if (getActivity() == null || getActivity().isFinishing()) {
                            continue;
                        } else {
                            holder.tabText.setTextSize(18);
                            holder.tabView.setVisibility(View.VISIBLE);
                            holder.tabText.setTextColor(getActivity().getResources().getColor(R.color.color_353535));
                        }
                    }
                }
            }
            // Selected tabs use 18sp, a visible indicator and dark text, and unselected tabs use
            // 16sp, no indicator and gray text. Selection also logs the tab label and moves the
            // pager.
            getBinding().videoTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    TabViewHolder holder = new TabViewHolder(tab.getCustomView());
                    holder.tabText.setTextSize(18);
                    holder.tabView.setVisibility(View.VISIBLE);
                    EventUtils.onEvent(getActivity(), "video_tab_clicks", holder.tabText.getText().toString());
                    getBinding().videoViewPager.setCurrentItem(tab.getPosition());
                    if (getActivity() == null || getActivity().isFinishing()) {
                    } else {
                        holder.tabText.setTextColor(getActivity().getResources().getColor(R.color.color_353535));
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    TabViewHolder viewHolder = new TabViewHolder(tab.getCustomView());
                    viewHolder.tabText.setTextSize(16);
                    viewHolder.tabView.setVisibility(View.GONE);
                    if (getActivity() == null || getActivity().isFinishing()) {
                    } else {
                        viewHolder.tabText.setTextColor(getActivity().getResources().getColor(R.color.color_A5AAB3));
                    }
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
        }
    }

    /**
     * For logged-in users, refreshes the resume card, the ad banner and, for super VIP users, the
     * vote panel. For logged-out users it hides all three. It then sets the gift strip for the
     * login state.
     */
    private void accordingShow() {
        if (AppStateManager.getInstance().isSuperVip()) {
            getBinding().videoAppBarLayout.setBackgroundResource(R.color.white);
        }
        if (AppStateManager.getInstance().getLoginStatus().isStatus()) {
            studioProgress();
            getBinding().videoImgRelative.setVisibility(View.GONE);
            if (advertising) {
                // format: switch@text@imageUrl@targetUrl
                String[] split = adSetting.split("@");
                // The ad needs at least four '@' fields. Field 1 is the banner text, field 2 the
                // image loaded by Glide, and field 3 the link stored for goToAd.
                if (split.length > 3) {
                    getBinding().videoImgRelative.setVisibility(View.VISIBLE);
                    String text = split[1];
                    String img = split[2];
                    adUrl = split[3];
                    getBinding().videoBannerText.setText(text);
                    Glide.with(getActivity()).load(img).centerCrop().placeholder(R.drawable.video_ad_img_holder).into(getBinding().videoAdImg);
                }
            }
            getBinding().barrageLinearLayout.setVisibility(View.GONE);
            // The panel also needs a non-blank stored vote; when nothing is stored yet, it stays
            // hidden.
            if (AppStateManager.getInstance().getLoginStatus().isStatus() && AppStateManager.getInstance().isSuperVip()) {
                if (!"off".equals(videoVoteSetting)) {
                    String[] split = videoVoteSetting.split("@");
                    if (split.length > 1) {
                        String videoVote = VideoContentManager.getInstance().getVideoVote();
                        if (!StringUtils.isBlank(videoVote)) {
                            String[] split1 = videoVote.split("@");
                            // Example: with setting id 7, a stored "7@TRUE" hides the panel, while
                            // "6@TRUE" or "7@FALSE" shows it. Showing it stores "7@FALSE" until
                            // afterVote marks it TRUE.
                            if (!split[1].equals(split1[0])
                                    || (split[1].equals(split1[0])
                                    && split1[1].equals("FALSE"))) {
                                VideoContentManager.getInstance().setVideoVote(split[1] + "@FALSE");
                                getBinding().barrageLinearLayout.setVisibility(View.VISIBLE);
                                // Reading fields 2 to 6 requires at least seven '@' fields in the
                                // setting; fewer throws ArrayIndexOutOfBoundsException.
                                getBinding().barrageDanmuText.setText(split[2]);
                                getBinding().voteLeftTitle.setText(split[3]);
                                getBinding().voteLeftContent.setText(split[4]);
                                // 300 plus 0 to 199 plus 0 to 49 gives a count from 300 to 548.
                                int leftCount = 300 + (int) (Math.random() * 200) + (int) (Math.random() * 50);
                                getBinding().voteLeftCount.setText(leftCount + "人投票");
                                getBinding().voteRightTitle.setText(split[5]);
                                getBinding().voteRightContent.setText(split[6]);
                                int rightCount = 300 + (int) (Math.random() * 200) + (int) (Math.random() * 50);
                                getBinding().voteRightCount.setText(rightCount + "人投票");
                            }
                        }
                    }
                }
            }
        } else {
            getBinding().videoLinear.setVisibility(View.GONE);
            getBinding().videoImgRelative.setVisibility(View.GONE);
            getBinding().barrageLinearLayout.setVisibility(View.GONE);
        }
        if (AppStateManager.getInstance().getLoginStatus().isStatus()) {
            getBinding().llGift.setVisibility(View.GONE);
        } else {
            getBinding().llGift.setVisibility(View.VISIBLE);
            getBinding().llGift.setOnClickListener(v -> {
                ProfileModel.getInstance().toLogin(getActivity());
            });
        }
    }

    /**
     * The current video record is an '@'-joined string. Field 0 is the video number, 1 the
     * position, 2 the content title, 3 the title, and 6 a boolean flag for exercises. Only
     * logged-in super or experience VIP users, or VIP users watching subject 3, qualify for the
     * resume card.
     */
    private void studioProgress() {
        String currentVideo = VideoContentManager.getInstance().getCurrentVideo();
        Log.d("videoProgress", currentVideo + "");
        String videoNumber, videoPosition, videoContentTitle, videoTitle, videoPoint;
        if (!StringUtils.isBlank(currentVideo)) {
            String[] split = currentVideo.split("@");
            Video video = VideoContentModel.getVideo(split[0]);
            if (video != null) {
                boolean hasProgress = AppStateManager.getInstance().getLoginStatus().isStatus() &&
                        (AppStateManager.getInstance().isSuperVip() || AppStateManager.getInstance().isExperienceVip() || (AppStateManager.getInstance().isVip() && video.getSubjectId().equals(3)));
                if (hasProgress) {
                    hasVideoProgress = true;
                } else {
                    hasVideoProgress = false;
                    getBinding().videoLinear.setVisibility(View.GONE);
                    return;
                }
            }
        }
        // Without the flag, the card shows while the video is unfinished. With the flag, it also
        // shows when the video is finished but the exercise score is 1 or less.
        if (hasVideoProgress) {
            String[] split = currentVideo.split("@");
            videoNumber = split[0];
            videoPosition = split[1];
            videoContentTitle = split[2];
            videoTitle = split[3];
            videoPoint = split[6];
            boolean videoPlayFinished = VideoContentManager.getInstance().getVideoPlayFinished(videoNumber, videoPosition);
            int videoExerciseScore = VideoContentManager.getInstance().getVideoExerciseScore(videoPosition);
            // Example: finished, flag "true", score 1 shows the card; score 2 hides it; flag
            // "false" with the video finished hides it.
            if (Boolean.parseBoolean(videoPoint)) {
                hasVideoProgress = !videoPlayFinished || videoExerciseScore <= 1;
            } else {
                hasVideoProgress = !videoPlayFinished;
            }
            if (hasVideoProgress) {
                getBinding().currentVideoTitle.setText(videoTitle);
                getBinding().currentVideoContentTitle.setText(videoContentTitle);
                getBinding().currentVideoContinue.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The video is looked up again at click time. If it can no longer be
                        // found, a toast is shown instead of opening the player.
                        Video video = VideoContentModel.getVideo(videoNumber);
                        if (video != null) {
                            Intent intent = new Intent(getActivity(), VideoNewActivity.class);
                            intent.putExtra("video", video);
                            getActivity().startActivity(intent);
                        } else {
                            Toast.showToastCustomize(getActivity(), "界面初始化异常，请重试");
                        }
                    }
                });
                getBinding().videoLinear.setVisibility(View.VISIBLE);
            }
        } else {
            getBinding().videoLinear.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Adds a right margin only to the last carousel item. Example: at density 3.0, 16 × 3 = 48
        // px. The decoration is added once here, while setBannerView swaps adapters repeatedly.
        getBinding().videoRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildAdapterPosition(view);
                LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
                if (layoutManager.getOrientation() == LinearLayoutManager.HORIZONTAL &&
                        position == layoutManager.getItemCount() - 1) {
                    outRect.right = (int) (16f * parent.getResources().getDisplayMetrics().density);
                }
            }
        });
    }


    /**
     * Hiding the tab dismisses the top pay dialog. Showing it flags offline state for a cached
     * toast, refreshes the card switch for non-super users, and re-shows the dialog anchored on
     * the carousel when the adapter's slidingDirection is set.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        isVisibleUser = isVisibleToUser;
        if (!isVisibleToUser) {
            GlobalUnifiedDialog.getInstance().disappearTobDismiss();
        } else {
            if (getContext() != null && !Utils.isNetok(getContext())) {
                AppStateManager.getInstance().setCacheToast(true);
            }
            if (videoVipAdapter != null) {
                if (!AppStateManager.getInstance().isSuperVip()) {
                    videoVipAdapter.setCardSwitch();
                }
                // The dialog is dismissed before tobPayShow, so returning to the tab shows it once
                // rather than on top of an old one.
                GlobalUnifiedDialog.getInstance().disappearTobDismiss();
                if (videoVipAdapter.slidingDirection) {
                    GlobalUnifiedDialog.getInstance().tobPayShow(getActivity(), getBinding().videoRecyclerView);
                }
            }
        }
    }

    /**
     * Opens adUrl, which is empty unless accordingShow parsed a four-field ad setting.
     */
    public void goToAd(View v) {
        JumpToOtherAppUtils.toPrivatePage(getContext(), adUrl);
    }

    /**
     * Returns early with no network or an empty price. Format 1 uses order id type 4 with the
     * phone number as user name, and format 2 uses type 3 with the user id. VipPriceEvent is
     * posted before the task starts, and PayEvent after.
     */
    public void choosePayMethod(String method, String mPrice, String number, int format) {
        if (!Utils.isNetok(getActivity())) {
            Utils.showToast(getActivity(), "网络不可用，请先开启网络后再购买");
            return;
        }
        if (TextUtils.isEmpty(mPrice)) {
            return;
        }

        LocalUser loginUser = AppStateManager.getInstance().getLoginStatus().getLoginUser();
        String userName = loginUser.getPhoneNumber();
        if (format == 1) {
            orderNo = PaymentUtil.getPayOrderId(4);
            userName = loginUser.getPhoneNumber();
        } else if (format == 2) {
            orderNo = PaymentUtil.getPayOrderId(3);
            userName = loginUser.getUserId();
        }
        EventBus.getDefault().post(new VipPriceEvent(mPrice));
        // price is sent in cents
        PaymentRequest paymentRequest = new PaymentRequest(method, Math.round(Float.parseFloat(mPrice) * 100), orderNo, true, number, userName);
        new PaymentTask(getActivity()).execute(paymentRequest);
        EventBus.getDefault().post(new PayEvent(orderNo, format));
    }

    /**
     * Both vote buttons reset both backgrounds to the same images and end in afterVote, so which
     * side was chosen is not stored.
     */
    public void barrage(View view) {
        getBinding().videoVoteLinear.setBackgroundResource(R.mipmap.traing_ic_votea_n);
        getBinding().videoNoVoteLinear.setBackgroundResource(R.mipmap.traing_ic_voteb_n);
        afterVote();
    }

    public void noBarrage(View view) {
        getBinding().videoVoteLinear.setBackgroundResource(R.mipmap.traing_ic_votea_n);
        getBinding().videoNoVoteLinear.setBackgroundResource(R.mipmap.traing_ic_voteb_n);
        afterVote();
    }

    /**
     * Stores "id@TRUE" so accordingShow will not show this vote again, then hides the panel after
     * 3000 ms.
     */
    public void afterVote() {
        Toast.showToastCustomize(getActivity(), "感谢您的投票～");
        String[] split = videoVoteSetting.split("@");
        if (split.length > 1) {
            String s = split[1];
            VideoContentManager.getInstance().setVideoVote(s + "@TRUE");
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    getBinding().barrageLinearLayout.setVisibility(View.GONE);
                }
            }, 3000);
        }
    }

    /**
     * Fallback countdown to the time stored in AppStateManager. The day label is always hidden
     * here, and this timer is kept in the timer field.
     */
    private void setSVipTime() {
        // The stored time string is parsed with the same pattern startTimer uses for coupon
        // expiry. Unlike startTimer's ticks, these update the digits regardless of login state and
        // never change the banner's visibility.
        long endTime = DateUtil.getTimeFormDate(AppStateManager.getInstance().getTime(), "yyyy-MM-dd HH:mm:ss");
        timer = new CountDownTimer(endTime, 1000) {
            public void onTick(long millisUntilFinished) {
                Map<String, String> map = DateUtil.formatDuring(millisUntilFinished);
                String d = map.get("day");
                String h = map.get("hour");
                String m = map.get("minute");
                String s = map.get("second");
                if (sVipDataTime != null) {
                    sVipDataTime.setVisibility(View.GONE);
                }
                getBinding().sVipHour.setText(h);
                getBinding().sVipMinutes.setText(m);
                getBinding().sVipSeconds.setText(s);
            }

            public void onFinish() {
            }
        };
        timer.start();
    }


    /**
     * Removes the previous app bar listener, sets the gift strip for the login state, and attaches
     * a new listener only for logged-in non-VIP users and logged-out users. VIP and super VIP
     * users end up with no listener.
     */
    public void members() {
        if (bnve == null) {
            bnve = getActivity().findViewById(R.id.bnve);
        }
        if (offsetChangedListener != null) {
            getBinding().videoAppBarLayout.removeOnOffsetChangedListener(offsetChangedListener);
        }
        if (!AppStateManager.getInstance().getLoginStatus().isStatus()) {

            getBinding().llGift.setVisibility(View.VISIBLE);
        } else {
            if (AppStateManager.getInstance().getLoginStatus().isStatus()) {

                getBinding().llGift.setVisibility(View.GONE);
            }
        }
        if (AppStateManager.getInstance().getLoginStatus().isStatus() && !AppStateManager.getInstance().isSuperVip()) {
            getBinding().llGift.setVisibility(View.GONE);

            if (!AppStateManager.getInstance().isVip()) {
                offsetChangedListener = new AppBarLayout.OnOffsetChangedListener() {
                    @Override
                    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                        // Fully expanded (offset 0): shows the top pay dialog when the carousel's
                        // slidingDirection is set and the tab is visible; otherwise it dismisses
                        // it. Example with a scroll range of 600: offset -600 dismisses, and -300
                        // leaves the dialog as it is.
                        if (verticalOffset == 0) {
                            if (videoVipAdapter.slidingDirection && isVisibleUser) {
                                GlobalUnifiedDialog.getInstance().tobPayShow(getActivity(), getBinding().videoRecyclerView);

                            } else {
                                GlobalUnifiedDialog.getInstance().disappearTobDismiss();
                            }
                        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                            GlobalUnifiedDialog.getInstance().disappearTobDismiss();
                        }
                    }
                };
                getBinding().videoAppBarLayout.addOnOffsetChangedListener(offsetChangedListener);
            }
        } else if (!AppStateManager.getInstance().getLoginStatus().isStatus()) {
            getBinding().llGift.setVisibility(View.VISIBLE);

            offsetChangedListener = new AppBarLayout.OnOffsetChangedListener() {
                @Override
                public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                    // Same expand and collapse rule as the logged-in branch above.
                    if (verticalOffset == 0) {
                        if (videoVipAdapter.slidingDirection && isVisibleUser) {
                            GlobalUnifiedDialog.getInstance().tobPayShow(getActivity(), getBinding().videoRecyclerView);

                        } else {
                            GlobalUnifiedDialog.getInstance().disappearTobDismiss();
                        }
                    } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                        GlobalUnifiedDialog.getInstance().disappearTobDismiss();
                    }
                }
            };
            getBinding().videoAppBarLayout.addOnOffsetChangedListener(offsetChangedListener);
        }
    }

    /**
     * 1 shows the login placeholder, loaded without disk caching. 0 shows the content, and any
     * other value shows the error view. Nothing changes when ProfileModel reports the host
     * activity finished.
     */
    public void load(int progress) {
        if (!ProfileModel.getInstance().activityFinish(getActivity())) {
            if (progress == 1) {
                RequestOptions myOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE);
                Glide.with(getActivity()).load(R.drawable.video_login).apply(myOptions).into(getBinding().videoImg);
                getBinding().loginRelative.setVisibility(View.VISIBLE);
                getBinding().videoCoordinatorLayout.setVisibility(View.GONE);
                getBinding().rlLoadError.setVisibility(View.GONE);
            } else if (progress == 0) {
                getBinding().loginRelative.setVisibility(View.GONE);
                getBinding().videoCoordinatorLayout.setVisibility(View.VISIBLE);
                getBinding().rlLoadError.setVisibility(View.GONE);
            } else {
                getBinding().videoCoordinatorLayout.setVisibility(View.GONE);
                getBinding().loginRelative.setVisibility(View.GONE);
                getBinding().rlLoadError.setVisibility(View.VISIBLE);
            }
        }
    }

    private void checkLogin() {
        // Codes 43000 and 40002 each show a toast asking the user to log in again; "0" reloads the
        // user profile, and any other value does nothing.
        ProfileModel.getInstance().checkLogin(newToken -> {
            if ("43000".equals(newToken)) {
                Toast.showToastCustomize(getActivity().getApplicationContext(), "账户在别处登录，请重新登录");
            } else if("40002".equals(newToken)){
                Toast.showToastCustomize(getActivity(), "账户已注销，请重新登录");
            }else if ("0".equals(newToken)) {
                ProfileModel.getInstance().getUser();
            }
        });
    }
}
