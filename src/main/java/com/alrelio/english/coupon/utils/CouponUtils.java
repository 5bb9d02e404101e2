/*
 * Issues discount coupons for membership purchases and turns them into the prices shown on
 * membership cards, alongside helpers for time arithmetic, support contact and restoring
 * downloaded study data. Coupon tiers are parsed from online-parameter strings; handleState and
 * getListInVipPanel read stored coupons with status 0 from the local NativeCoupon table, keep
 * those whose lifetime in hours has not run out, and create new ones when none are left. The
 * coupon-granting and coupon-listing paths end in branchPrice, which copies the chosen list into
 * the static mList, picks the single-subject and all-subject coupons, and stores one CardPrice in
 * AppStateManager. Server time from getNeedTime is preferred, with the device clock used when the
 * request fails. Results reach the UI through EventBus events or the OnGetVipState callback,
 * delivered on the main thread.
 */
package com.alrelio.english.coupon.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.alrelio.english.activity.recite_words.manager.GreenDaoManager;
import com.alrelio.english.activity.recite_words.message.SyncFreeData;
import com.alrelio.english.activity.recite_words.message.UploadDataSuccessEvent;
import com.alrelio.english.base.LoadDataListener;
import com.alrelio.english.bean.LocalUser;
import com.alrelio.english.bean.VipSettingEntity;
import com.alrelio.english.config.AppStateManager;
import com.alrelio.english.coupon.bean.CardPrice;
import com.alrelio.english.coupon.bean.Coupon;
import com.alrelio.english.coupon.bean.NativeCoupon;
import com.alrelio.english.coupon.bean.VipState;
import com.alrelio.english.coupon.bean.msg.CouponRefreshEvent;
import com.alrelio.english.coupon.bean.msg.CouponSingleVipEvent;
import com.alrelio.english.coupon.bean.msg.CouponVipEvent;
import com.alrelio.english.coupon.bean.msg.CouponVipFragmentEvent;
import com.alrelio.english.coupon.view.VipJsActivity;
import com.alrelio.english.model.ProfileModel;
import com.alrelio.english.model.db.UserDBManager;
import com.alrelio.english.model.recite_words.EnglishBookStatus;
import com.alrelio.english.model.recite_words.EnglishWordStatus;
import com.alrelio.english.model.recite_words.MyReciteWordData;
import com.alrelio.english.model.recite_words.TotalUploadData;
import com.alrelio.english.model.recite_words.UploadEnglishWordStatus;
import com.alrelio.english.model.recite_words.UploadPassData;
import com.alrelio.english.utils.FileUpgradeUtils;
import com.alrelio.english.utils.Utils;
import com.alrelio.english.utils.http.DownloadServer;
import com.alrelio.english.video.utils.StringUtils;
import com.alrelio.greendao.gen.EnglishBookStatusDao;
import com.alrelio.greendao.gen.EnglishWordStatusDao;
import com.alrelio.greendao.gen.MyReciteWordDataDao;
import com.alrelio.greendao.gen.NativeCouponDao;
import com.kb.onlineparamlibrary.utils.OnlineParamUtil;
import com.yolanda.nohttp.Headers;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.download.DownloadListener;
import com.yolanda.nohttp.download.DownloadRequest;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Keeps its state in static fields, so what one call leaves behind (the chosen coupons, the parsed
 * package prices, the title) is what the next call starts from.
 */
public class CouponUtils {
    /**
     * Last list handed to branchPrice; it is cleared and refilled on every call, and
     * provideAllCoupon also writes into it directly before passing it back in.
     */
    private static List<NativeCoupon> mList = new ArrayList<>();
    /**
     * Single-subject coupon taken from index 0 of a non-VIP list; it stays null until a list of at
     * least two arrives and keeps its old value when a shorter list is passed.
     */
    private static NativeCoupon nativeCouponSingle;
    /**
     * All-subject coupon: index 0 of the list for VIP users, index 1 for others; like the single
     * coupon it is only replaced when the list is long enough.
     */
    private static NativeCoupon nativeCouponAll;
    /**
     * Package prices from coupon_commerce_vippackage_setting, rebuilt on each branchPrice call and
     * read by position 0, 1 and 2, so the setting needs at least three entries.
     */
    private static List<VipSettingEntity> vipSettings = new ArrayList<>();
    /**
     * Package prices used only while coupon_switch is off; also rebuilt on each branchPrice call
     * and read by position.
     */
    private static List<VipSettingEntity> vipNoSettings = new ArrayList<>();
    /**
     * Holds exactly one CardPrice after branchPrice finishes on any branch; the same list object
     * is handed to AppStateManager each time.
     */
    private static List<CardPrice> cardPrices = new ArrayList<>();

    public static List<Coupon> getCouponList() {
        // Tiers for non-VIP users: entries split on ';', fields on '@' as single-subject price,
        // all-subject price, lifetime in hours and a threshold in hours since binding. The default
        // first tier '10@30@48@24' gives prices 10 and 30, a 48-hour coupon and a 24-hour
        // threshold. A missing field or non-number makes the parse throw.
        String string = OnlineParamUtil.getString("coupon_unvip_setting", "10@30@48@24;12@32@24@48;12@34@12@72;12@30@8@72");

        String[] couponsItem = string.split(";");
        List<Coupon> list = new ArrayList<>();
        for (int i = 0; i < couponsItem.length; i++) {
            Coupon coupon = new Coupon();
            String[] info = couponsItem[i].split("@");
            coupon.setSinglePrice(Integer.parseInt(info[0]));
            coupon.setAllPrice(Integer.parseInt(info[1]));
            coupon.setExpireTime(Integer.parseInt(info[2]));
            coupon.setPointTime(Long.parseLong(info[3]));
            list.add(coupon);
        }
        return list;
    }
 
    /**
     * Heading passed to every OnGetVipState callback; handleState overwrites it when it grants a
     * coupon, so later calls see whichever heading was set last.
     */
    private static String title = "新人优惠券到账啦！";

    public static List<Coupon> getVipCouponList() {
        // VIP tiers have three '@' fields: all-subject price, lifetime in hours and threshold in
        // hours since the VIP date; singlePrice is never set. The default first tier '40@24@48'
        // gives price 40, a 24-hour lifetime and a 48-hour threshold.
        String string = OnlineParamUtil.getString("coupon_vip_setting", "40@24@48;42@12@72;38@8@72");
        String[] couponsItem = string.split(";");
        List<Coupon> list = new ArrayList<>();
        for (int i = 0; i < couponsItem.length; i++) {
            Coupon coupon = new Coupon();
            String[] info = couponsItem[i].split("@");
            coupon.setAllPrice(Integer.parseInt(info[0]));
            coupon.setExpireTime(Integer.parseInt(info[1]));
            coupon.setPointTime(Long.parseLong(info[2]));
            list.add(coupon);
        }

        return list;
    }

    /**
     * vip赠送全科券
     */
    public static void provideAllCoupon(final Context context, final NativeCoupon allNativeCoupon) {
        // Sets the stored coupon whose number equals allNativeCoupon's to status 1 and every other
        // coupon not already at status 1 to status 2, then issues a new all-subject coupon from
        // the first VIP tier. getNumber must be non-null on every row not at status 1, because
        // equals is called on it.
        final NativeCouponDao nativeCouponDao = UserDBManager.getDaoSession(context).getNativeCouponDao();

        // No filter, so rows already at status 1 are loaded too and written back unchanged.
        List<NativeCoupon> list = nativeCouponDao.queryBuilder()
                .list();

        for (int i = 0; i < list.size(); i++) {
            NativeCoupon nativeCoupon = list.get(i);
            if (nativeCoupon.getStatus() != 1) {
                if (nativeCoupon.getNumber().equals(allNativeCoupon.getNumber())) {
                    nativeCoupon.setStatus(1);
                } else {
                    nativeCoupon.setStatus(2);
                }
            }
        }

        // Writes the whole list back in one transaction, changed and unchanged rows alike.
        nativeCouponDao.insertOrReplaceInTx(list);

        List<Coupon> vipCouponList = getVipCouponList();
        // Always the first VIP tier, whatever time has passed since the user became VIP.
        final Coupon coupon = vipCouponList.get(0);
        Log.i("branchPrice", "--后--：" + coupon.getAllPrice());
        // Requires a logged-in user; the user object is used below without a check.
        final LocalUser loginUser = AppStateManager.getInstance().getLoginStatus().getLoginUser();


        // getNeedTime runs on an io thread and its result is delivered on the main thread, so the
        // inserts and events below run on the main thread.
        RetrofitManager.getInstance("https://api.app-host.example/junior/", false).getRetrofitApiService().getNeedTime(loginUser.getUserId(), loginUser.getPhoneNumber()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<VipState>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(VipState vipState) {
                        NativeCoupon nativeCoupon = new NativeCoupon();
                        // Code 0 stamps the coupon with server time, any other code with device
                        // time; otherwise both branches build the same all-subject coupon (type 2,
                        // status 0), which is what later Status.eq(0) queries pick up.
                        if (vipState.getCode() == 0) {

                            String currentDate = vipState.getCurrentDate();
                            nativeCoupon.setUserId(loginUser.getPhoneNumber());
                            nativeCoupon.setReceiveTime(currentDate);
                            nativeCoupon.setPrice(coupon.getAllPrice());
                            nativeCoupon.setTitle("全科会员优惠券");
                            nativeCoupon.setDuration(coupon.getExpireTime());
                            nativeCoupon.setPointTime(coupon.getPointTime());
                            nativeCoupon.setType(2);
                            nativeCoupon.setStatus(0);
                            nativeCouponDao.insertInTx(nativeCoupon);
                        } else {

                            nativeCoupon.setUserId(loginUser.getPhoneNumber());
                            nativeCoupon.setReceiveTime(getTodayDateUpdate());
                            nativeCoupon.setPrice(coupon.getAllPrice());
                            nativeCoupon.setTitle("全科会员优惠券");
                            nativeCoupon.setDuration(coupon.getExpireTime());
                            nativeCoupon.setPointTime(coupon.getPointTime());
                            nativeCoupon.setType(2);
                            nativeCoupon.setStatus(0);
                            nativeCouponDao.insertInTx(nativeCoupon);
                        }

                        // With isCommerce true and a VIP user, branchPrice subtracts the tier
                        // price passed here; for a non-VIP user the one-element list leaves
                        // nativeCouponSingle and nativeCouponAll as they were.
                        mList.clear();
                        mList.add(nativeCoupon);
                        branchPrice(true, mList, coupon.getAllPrice());

                        // Posted after the price update, so listeners read the new CardPrice.
                        EventBus.getDefault().post(new CouponSingleVipEvent(nativeCoupon));

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request still issues the coupon, timed by the device clock, so
                        // the grant does not depend on reaching the server.
                        NativeCoupon nativeCoupon = new NativeCoupon();
                        nativeCoupon.setUserId(loginUser.getPhoneNumber());
                        nativeCoupon.setReceiveTime(getTodayDateUpdate());
                        nativeCoupon.setPrice(coupon.getAllPrice());
                        nativeCoupon.setTitle("全科会员优惠券");
                        nativeCoupon.setDuration(coupon.getExpireTime());
                        nativeCoupon.setPointTime(coupon.getPointTime());
                        nativeCoupon.setType(2);
                        nativeCoupon.setStatus(0);
                        nativeCouponDao.insertInTx(nativeCoupon);


                        mList.clear();
                        mList.add(nativeCoupon);
                        branchPrice(true, mList, coupon.getAllPrice());

                        EventBus.getDefault().post(new CouponSingleVipEvent(nativeCoupon));
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * 获取可用优惠券并通过EventBus发送，type为1时发送CouponVipEvent，否则发送CouponVipFragmentEvent
     */
    public static void getNativeCouponList(final Context context, final int type) {
        // Shared by every path below; each path fills it at most once and then posts it in one of
        // the two events.
        final List<NativeCoupon> list = new ArrayList<>();
        if (!AppStateManager.getInstance().getLoginStatus().isStatus()) {//未登录
            // Guest path: builds coupons in memory from the first non-VIP tier with device time
            // and writes nothing to the database.
            List<Coupon> coupons = getCouponList();
            final Coupon coupon = coupons.get(0);

            // The one-argument overload sets no user id or pointTime, so it works without a
            // logged-in user.
            List<NativeCoupon> listFromCoupon = getListFromCoupon(coupon);
            list.addAll(listFromCoupon);
            // allCommerce is only read on the VIP isCommerce branch, so 0 has no effect here.
            branchPrice(false, list, 0);
            if (type == 1) {
                EventBus.getDefault().post(new CouponVipEvent(list));
            } else {
                EventBus.getDefault().post(new CouponVipFragmentEvent(list));
            }
        } else {
            //已登录
            final LocalUser loginUser = AppStateManager.getInstance().getLoginStatus().getLoginUser();

            RetrofitManager.getInstance("https://api.app-host.example/junior/", false).getRetrofitApiService().getNeedTime(loginUser.getUserId(), loginUser.getPhoneNumber()).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<VipState>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(final VipState vipState) {
                            // A nonzero code falls back to device time, as a failed request does.
                            if (vipState.getCode() == 0) {
                                //成功
                                try {
                                    // Server time decides which stored coupons have run out.
                                    List<NativeCoupon> listInVipPanel = getListInVipPanel(vipState.getCurrentDate(), context);
                                    list.addAll(listInVipPanel);
                                    branchPrice(false, list, 0);
                                    if (type == 1) {
                                        EventBus.getDefault().post(new CouponVipEvent(list));
                                    } else {
                                        EventBus.getDefault().post(new CouponVipFragmentEvent(list));
                                    }
                                } catch (Exception e) {
                                    // When server time or a stored receive time fails to parse,
                                    // the list is rebuilt against the device clock; if that fails
                                    // too, the event is still posted with the list as it stands.
                                    e.printStackTrace();
                                    Date date = new Date();
                                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                    String format1 = format.format(date);

                                    try {
                                        List<NativeCoupon> listInVipPanel = getListInVipPanel(format1, context);
                                        list.addAll(listInVipPanel);
                                        branchPrice(false, list, 0);
                                    } catch (Exception e1) {
                                        e1.printStackTrace();
                                    }

                                    if (type == 1) {
                                        EventBus.getDefault().post(new CouponVipEvent(list));
                                    } else {
                                        EventBus.getDefault().post(new CouponVipFragmentEvent(list));
                                    }

                                }
                            } else {
                                // onError ignores its Throwable, so passing null is accepted and
                                // takes the same device-time path as a failed request.
                                onError(null);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Device time in the same 'yyyy-MM-dd HH:mm:ss' pattern that hourDiff
                            // parses.
                            Date date = new Date();
                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            String format1 = format.format(date);

                            try {
                                List<NativeCoupon> listInVipPanel = getListInVipPanel(format1, context);
                                list.addAll(listInVipPanel);
                                branchPrice(false, list, 0);
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }

                            if (type == 1) {
                                EventBus.getDefault().post(new CouponVipEvent(list));
                            } else {
                                EventBus.getDefault().post(new CouponVipFragmentEvent(list));
                            }
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }


    /**
     * Returns stored status-0 coupons still inside their lifetime, counted in whole hours from
     * receive time to serviceTime. A 48-hour coupon gives hourDiff 47 at 47 h 59 min (kept, 48 >
     * 47) and 48 at 48 h (dropped). Nothing is written back, and one unparsable receive time makes
     * the whole call throw.
     */
    private static List<NativeCoupon> getListInVipPanel(String serviceTime, Context context) throws Exception {

        NativeCouponDao nativeCouponDao = UserDBManager.getDaoSession(context).getNativeCouponDao();

        List<NativeCoupon> list = nativeCouponDao.queryBuilder()
                .where(NativeCouponDao.Properties.Status.eq(0))
                .list();

        List<NativeCoupon> mList = new ArrayList<>();

        for (int i = 0; i < list.size(); i++) {
            NativeCoupon nativeCoupon = list.get(i);
            String receiveTime = nativeCoupon.getReceiveTime();
            long durtime = hourDiff(receiveTime, serviceTime);

            if (nativeCoupon.getDuration() > durtime) {
                mList.add(nativeCoupon);
            }
        }

        return mList;
    }

    /**
     * 给定时间与当前时间的毫秒差，解析失败返回-1
     */
    public static long getTimeFormDate(String time, String formatStr) {
        // Positive when time lies in the future; a real difference of -1 ms looks the same as a
        // parse failure. An invalid pattern throws IllegalArgumentException from the
        // SimpleDateFormat constructor, which this catch does not cover.
        long durTime = -1;
        try {
            SimpleDateFormat format = new SimpleDateFormat(formatStr);
            Date strTime = format.parse(time);
            Date nowTime = new Date();
            durTime = strTime.getTime() - nowTime.getTime();
        } catch (ParseException e) {

        }
        return durTime;
    }

    /*获取vip状态*/
    public static void getVipState(final OnGetVipState onGetVipState, final Context context) {
        // Guests and super VIPs get a null list with the current title and no request is made.
        if (!AppStateManager.getInstance().getLoginStatus().isStatus()) {//未登录
            if (onGetVipState != null) {
                onGetVipState.onComplete(null, title);
            }
            return;
        }

        if (AppStateManager.getInstance().isSuperVip()) {//超级vip
            if (onGetVipState != null) {
                onGetVipState.onComplete(null, title);
            }
            return;
        }
        LocalUser loginUser = AppStateManager.getInstance().getLoginStatus().getLoginUser();
        RetrofitManager.getInstance("https://api.app-host.example/junior/", false).getRetrofitApiService().getNeedTime(loginUser.getUserId(), loginUser.getPhoneNumber()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<VipState>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(VipState vipState) {
                        // Only a code-0 response reaches handleState; a nonzero code, an exception
                        // from handleState and a failed request all report null, so callers read
                        // null as nothing to show.
                        if (vipState.getCode() == 0) {
                            //成功
                            try {
                                if (onGetVipState != null)
                                    onGetVipState.onComplete(handleState(vipState, context), title);
                            } catch (Exception e) {
                                e.printStackTrace();
                                if (onGetVipState != null)
                                    onGetVipState.onComplete(null, title);
                            }
                        } else {
                            if (onGetVipState != null)
                                onGetVipState.onComplete(null, title);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (onGetVipState != null) {
                            onGetVipState.onComplete(null, title);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    private static List<NativeCoupon> handleState(VipState vipState, Context context) throws Exception {
        // VIP users read three tiers by index and others read four, so the online strings must
        // hold at least that many entries.
        List<Coupon> couponList;

        String vipDate;
        if (AppStateManager.getInstance().isVip()) { //vip
            couponList = getVipCouponList();
        } else {
            couponList = getCouponList();
        }

        if (couponList.size() == 0) return null;

        NativeCouponDao nativeCouponDao = UserDBManager.getDaoSession(context).getNativeCouponDao();

        // Same status-0 filter and hour test as getListInVipPanel, but measured against server
        // time only.
        List<NativeCoupon> list = nativeCouponDao.queryBuilder()
                .where(NativeCouponDao.Properties.Status.eq(0))
                .list();

        List<NativeCoupon> mList = new ArrayList<>();

        for (int i = 0; i < list.size(); i++) {
            NativeCoupon nativeCoupon = list.get(i);
            String receiveTime = nativeCoupon.getReceiveTime();
            long durtime = hourDiff(receiveTime, vipState.getCurrentDate());

            if (nativeCoupon.getDuration() > durtime) {
                mList.add(nativeCoupon);
            }
        }

        // No live coupon: a new one is granted, chosen by hours since the VIP date for VIP users
        // or since the bind date for others.
        if (mList.size() == 0) {//没有
            Coupon coupon = null;
            if (AppStateManager.getInstance().isVip()) {
                vipDate = vipState.getVipDate();
                if (vipDate == null || vipDate.isEmpty() || vipDate.trim().isEmpty()) {
                    coupon = couponList.get(0);
                    title = "恭喜获得回馈大礼包！";
                } else {
                    // With the default VIP thresholds 48, 12 and 8: 30 hours is ≤ 48 and takes
                    // tier 0; 60 hours fails all three tests and takes tier 2. Landing on the
                    // middle return null grants nothing.
                    long time = hourDiff(vipState.getVipDate(), vipState.getCurrentDate());
                    if (time <= couponList.get(0).getPointTime()) {
                        coupon = couponList.get(0);
                    } else if (time < couponList.get(1).getPointTime()) {
                        coupon = couponList.get(1);
                    } else if (time < couponList.get(2).getPointTime()) {
                        return null;
                    } else {
                        coupon = couponList.get(2);
                    }

                    title = "恭喜获得回馈大礼包！";
                }
            } else {
                // list holds every status-0 row, expired ones included: if any existed the title
                // becomes the heading VIP grants use, and with none at all it goes back to the
                // field's initial heading.
                if (list.size() > 0) {
                    title = "恭喜获得回馈大礼包！";
                } else {
                    title = "新人优惠券到账啦！";
                }

                String bindDate = vipState.getBindDate();
                if (bindDate == null || bindDate.isEmpty() || bindDate.trim().isEmpty()) {
                    coupon = couponList.get(0);
                } else {
                    // With the default thresholds 24, 48, 72, 72: 30 hours passes ≤ 48 and takes
                    // tier 1; 60 hours passes < 72 and takes tier 2; 100 hours fails all and takes
                    // tier 3.
                    long time = hourDiff(vipState.getBindDate(), vipState.getCurrentDate());
                    if (time <= couponList.get(0).getPointTime()) {
                        coupon = couponList.get(0);
                    } else if (time <= couponList.get(1).getPointTime()) {
                        coupon = couponList.get(1);
                    } else if (time < couponList.get(2).getPointTime()) {
                        coupon = couponList.get(2);
                    } else if (time < couponList.get(3).getPointTime()) {
                        return null;
                    } else {
                        coupon = couponList.get(3);
                    }
                }
            }

            // New coupons carry server time as receive time and the user's phone number as user
            // id.
            List<NativeCoupon> listFromCoupon = getListFromCoupon(coupon, vipState.getCurrentDate());

            mList.addAll(listFromCoupon);

            // Saved before pricing, so the next status-0 query finds them and no second grant is
            // made while they last.
            nativeCouponDao.insertInTx(mList);
            branchPrice(false, mList, 0);

            // mList here is the local list, not the static field. The Handler binds to the calling
            // thread's looper, which is the main thread in getVipState's onNext, and the refresh
            // event fires 500 ms later, after the callback has received the list.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    EventBus.getDefault().post(new CouponRefreshEvent(mList));
                }
            }, 500);

            return mList;
        } else {
            String todayDate = getTodayDate();
            // Live coupons are returned only when getIsEject is true for today's date key;
            // otherwise null, so nothing is shown.
            if (!AppStateManager.getInstance().getIsEject(todayDate)) {
                return null;
            }

            return mList;
        }
    }

    /**
     * 计算过期时间
     */
    public static String getExpireTime(String time, int duration) {

        // If parsing fails, date keeps the current time, so bad input gives now plus duration
        // hours. 10:00:00 plus 30 hours gives 16:00:00 on the next day.
        Date date = new Date();

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            date = format.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.HOUR, duration);
        String receiveTime = format.format(calendar.getTime());
        return receiveTime;
    }

    /**
     * VIP users get one all-subject coupon (type 2); others get a single-subject coupon (type 1)
     * followed by an all-subject one, the order branchPrice depends on (index 0 single, index 1
     * all). The user id comes from the login user, so a logged-in user is required.
     */
    public static List<NativeCoupon> getListFromCoupon(Coupon coupon, String time) {
        List<NativeCoupon> list = new ArrayList<>();
        if (AppStateManager.getInstance().isVip()) {
            //全科赠送一张
            NativeCoupon nativeCoupon2 = new NativeCoupon();
            nativeCoupon2.setPrice(coupon.getAllPrice());
            nativeCoupon2.setTitle("全科会员优惠券");
            nativeCoupon2.setDuration(coupon.getExpireTime());
            nativeCoupon2.setType(2);
            nativeCoupon2.setPointTime(coupon.getPointTime());
            nativeCoupon2.setUserId(AppStateManager.getInstance().getLoginStatus().getLoginUser().getPhoneNumber());
            nativeCoupon2.setReceiveTime(time);
            list.add(nativeCoupon2);
        } else {
            //单科赠送一张
            NativeCoupon nativeCoupon1 = new NativeCoupon();
            nativeCoupon1.setPrice(coupon.getSinglePrice());
            nativeCoupon1.setTitle("单科会员优惠券");
            nativeCoupon1.setDuration(coupon.getExpireTime());
            nativeCoupon1.setType(1);
            nativeCoupon1.setPointTime(coupon.getPointTime());
            nativeCoupon1.setUserId(AppStateManager.getInstance().getLoginStatus().getLoginUser().getPhoneNumber());
            nativeCoupon1.setReceiveTime(time);
            list.add(nativeCoupon1);

            //全科赠送一张
            NativeCoupon nativeCoupon2 = new NativeCoupon();
            nativeCoupon2.setPrice(coupon.getAllPrice());
            nativeCoupon2.setTitle("全科会员优惠券");
            nativeCoupon2.setDuration(coupon.getExpireTime());
            nativeCoupon2.setReceiveTime(time);
            nativeCoupon2.setPointTime(coupon.getPointTime());
            nativeCoupon2.setType(2);
            nativeCoupon2.setUserId(AppStateManager.getInstance().getLoginStatus().getLoginUser().getPhoneNumber());
            list.add(nativeCoupon2);
        }

        return list;
    }

    public static List<NativeCoupon> getListFromCoupon(Coupon coupon) {
        // Device time stands in for server time here.
        Date date = new Date();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String time = format.format(date);
        List<NativeCoupon> list = new ArrayList<>();
        // Same layout as the two-argument overload but without user id or pointTime, so the
        // coupons are only shown and never stored by the guest path.
        if (AppStateManager.getInstance().isVip()) {
            //全科赠送一张
            NativeCoupon nativeCoupon2 = new NativeCoupon();
            nativeCoupon2.setPrice(coupon.getAllPrice());
            nativeCoupon2.setTitle("全科会员优惠券");
            nativeCoupon2.setDuration(coupon.getExpireTime());
            nativeCoupon2.setType(2);
            nativeCoupon2.setReceiveTime(time);
            list.add(nativeCoupon2);
        } else {
            //单科赠送一张
            NativeCoupon nativeCoupon1 = new NativeCoupon();
            nativeCoupon1.setPrice(coupon.getSinglePrice());
            nativeCoupon1.setTitle("单科会员优惠券");
            nativeCoupon1.setDuration(coupon.getExpireTime());
            nativeCoupon1.setType(1);
            nativeCoupon1.setReceiveTime(time);
            list.add(nativeCoupon1);
            //全科赠送一张
            NativeCoupon nativeCoupon2 = new NativeCoupon();
            nativeCoupon2.setPrice(coupon.getAllPrice());
            nativeCoupon2.setTitle("全科会员优惠券");
            nativeCoupon2.setDuration(coupon.getExpireTime());
            nativeCoupon2.setReceiveTime(time);
            nativeCoupon2.setType(2);
            list.add(nativeCoupon2);
        }

        return list;
    }

    /**
     * Whole hours from receiveTime to currentTime; integer division truncates toward zero, so 89
     * minutes gives 1 and minus 89 minutes gives -1. Either string failing to parse throws
     * ParseException.
     */
    public static long hourDiff(String receiveTime, String currentTime) throws Exception {

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        Date curTime = format.parse(currentTime);

        Date recTime = format.parse(receiveTime);

        long diff = curTime.getTime() - recTime.getTime();

        long hours = diff / (60 * 60 * 1000);

        return hours;
    }

    /**
     * 计算两个时间差，返回的是不足一小时部分的分钟数
     */
    public static long dateDiff(String date1, String date2, String format) throws Exception {
        // date2 minus date1; 10:00 to 12:35 is 155 minutes, and 155 % 60 returns 35.
        SimpleDateFormat dataFormat = new SimpleDateFormat(format);
        long diff = dataFormat.parse(date2).getTime() - dataFormat.parse(date1).getTime();//得到的是毫秒
        long days = diff / (1000 * 60 * 60 * 24);
        long hours = (diff % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
        long minutes = (diff % (1000 * 60 * 60)) / (1000 * 60);
        long second = (diff % (1000 * 60)) / 1000;
        return minutes;
    }

    /**
     * Date-only string used as the key passed to getIsEject.
     */
    public static String getTodayDate() {
        Date date = new Date();
        SimpleDateFormat dataFormat = new SimpleDateFormat("yyyy-MM-dd");
        String format = dataFormat.format(date);
        return format;
    }

    /**
     * Full timestamp in the pattern hourDiff and getExpireTime parse.
     */
    public static String getTodayDateUpdate() {
        Date date = new Date();
        SimpleDateFormat dataFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String format = dataFormat.format(date);
        return format;
    }


    /**
     * Splits milliseconds into day, hour, minute and second strings; hours, minutes and seconds
     * are padded to two digits, days are not. 90061000 ms gives day '1', hour '01', minute '01',
     * second '01'.
     */
    public static Map<String, String> formatDuring(long mss) {
        Map<String, String> map = new HashMap<>();
        String day;
        String hour;
        String minute;
        String second;

        int days = (int) (mss / (1000 * 60 * 60 * 24));
        int hours = (int) ((mss % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60));
        int minutes = (int) ((mss % (1000 * 60 * 60)) / (1000 * 60));
        int seconds = (int) ((mss % (1000 * 60)) / 1000);


        String hourStr = hours + "";
        String minuteStr = minutes + "";
        String secondStr = seconds + "";

        //day
        day = days + "";

        //hour
        if (hours == 0) {
            hourStr = "00";
        } else if (hours < 10) {
            hourStr = "0" + hours;
        }
        hour = hourStr;

        //minute
        if (minutes == 0) {
            minuteStr = "00";
        } else if (minutes < 10) {
            minuteStr = "0" + minutes;
        }
        minute = minuteStr;

        //second
        if (seconds == 0) {
            secondStr = "00";
        } else if (seconds < 10) {
            secondStr = "0" + seconds;
        }
        second = secondStr;


        map.put("day", day);
        map.put("hour", hour);
        map.put("minute", minute);
        map.put("second", second);

        return map;
    }

    public static void toVip(String source, Context context) {
        OnlineParamUtil.getSwitchDefaultTrue("coupon_switch");
        // Guests go to login, which casts context to Activity, so any context passed for a guest
        // must be an Activity.
        if (!AppStateManager.getInstance().getLoginStatus().isStatus()) {//未登录
            ProfileModel.getInstance().toLogin((Activity) context);
        } else {//已登录
            VipJsActivity.startActivity(context, source);
        }
    }


    public static void uploadBuyVipInfo(String price, int number) {
        // price is parsed before the login check, so a non-numeric price throws even for guests;
        // '12.5' is sent as 1250. The server response is ignored.
        float p = Float.parseFloat(price);
        int pState = (int) (p * 100);
        boolean status = AppStateManager.getInstance().getLoginStatus().isStatus();

        if (!status) return;

        LocalUser loginUser = AppStateManager.getInstance().getLoginStatus().getLoginUser();

        RetrofitManager.getInstance("https://api.app-host.example/junior/", false).getRetrofitApiService()
                .uploadCoupon(loginUser.getUserId(), 3, pState, number)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<VipState>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(VipState vipState) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    public static void toCustomService(Context context) {
        // Logged-in users send their id and phone; guests send a placeholder id. The channel
        // metadata value is added in both cases.
        Map extInfo = new HashMap();
        if (AppStateManager.getInstance().getLoginStatus().isStatus()) {// 登录
            extInfo.put("userid", AppStateManager.getInstance().getNewUserId());
            extInfo.put("phone", AppStateManager.getInstance().getPhone());
        } else {// 没有登录
            extInfo.put("userid", "未登录用户");
        }
        extInfo.put("channel", Utils.getMeteDate(context, "UMENG_CHANNEL"));

        FeedbackAPI.setAppExtInfo(new JSONObject(extInfo));
        FeedbackAPI.openFeedbackActivity();
    }

    /**
     * Becomes true only in onStart, not when the request is queued; error, finish, cancel and a
     * blank record set it back to false.
     */
    private static boolean isDownLoading;

    public static void toChooseStatus(final LocalUser user, final Activity homeActivity, final List<EnglishWordStatus> wordListAll, final LoadDataListener loadDataListener) {
        // Restores study data: posts SyncFreeData(true), marks the choose status, downloads the
        // file at the user's record into the home path as the user id followed by 'userData.txt',
        // and merges it into the local word database.
        if (isDownLoading) return;//正在下载

        OnlineParamUtil.getSwitch("oldusr_feedback_switch");

        if (user.getRemark() != null && !user.getRemark().contains("compensation")) {
            user.getRemark().contains("compensated");
        }


        //老用户强制下载数据
        EventBus.getDefault().post(new SyncFreeData(true));
        AppStateManager.getInstance().setChooseStatus(true);
        String record = user.getRecord();

        // A blank record reports error with an empty message and starts no download.
        if (StringUtils.isBlank(record)) {
            isDownLoading = false;
            loadDataListener.error("");
            return;
        }
        AppStateManager.getInstance().setStartDownFile(true);
        final DownloadRequest downloadRequest = NoHttp.createDownloadRequest(record, FileUpgradeUtils.getHomePath(), user.getUserId() + "userData.txt", false, true);
        DownloadServer.getInstance().add(0, downloadRequest, new DownloadListener() {
            @Override
            public void onDownloadError(int what, Exception exception) {
                isDownLoading = false;
                loadDataListener.error(exception.getMessage());
            }

            @Override
            public void onStart(int what, boolean isResume, long rangeSize, Headers responseHeaders, long allCount) {
                isDownLoading = true;
                loadDataListener.start();
            }

            @Override
            public void onProgress(int what, int progress, long fileCount) {

            }

            @Override
            public void onFinish(int what, String filePath) {
                isDownLoading = false;
                File file = new File(filePath);
                // A missing file reports an error and skips complete and the success event.
                if (!file.exists()) {
                    loadDataListener.error("下载文件失败");
                    return;
                } else {
                    // The start-download flag is cleared only here, so it stays set after a
                    // download error or a missing file.
                    AppStateManager.getInstance().setStartDownFile(false);
                    String readFile = FileUpgradeUtils.readFile(filePath);
                    // Parsed with fastjson; a null result skips merging but still reaches complete
                    // and the success event.
                    TotalUploadData totalUploadData = JSON.parseObject(readFile, TotalUploadData.class);

                    EnglishBookStatusDao englishBookStatusDao = GreenDaoManager.getDaoSession(homeActivity).getEnglishBookStatusDao();
                    MyReciteWordDataDao myReciteWordDataDao = GreenDaoManager.getDaoSession(homeActivity).getMyReciteWordDataDao();

                    if (totalUploadData != null) {

                        List<EnglishBookStatus> englishBookStatusList = totalUploadData.getEnglishBookStatusList();
                        MyReciteWordData myReciteWordData = totalUploadData.getMyReciteWordData();
                        List<UploadEnglishWordStatus> englishWordStatusList = totalUploadData.getEnglishWordStatusList();
                        List<UploadPassData> uploadPassDataList = totalUploadData.getUploadPassDataList();
                        List<String> collectList = totalUploadData.getCollectList();

                        if (englishBookStatusList != null && englishBookStatusList.size() != 0) {
                            englishBookStatusDao.insertOrReplaceInTx(englishBookStatusList);
                        }
                        if (myReciteWordData != null) {
                            myReciteWordDataDao.insertOrReplace(myReciteWordData);
                        }

                        EnglishWordStatusDao wordDao = GreenDaoManager.getDaoSession(homeActivity).getEnglishWordStatusDao();


                        // englishWordStatusList and collectList are used without null checks, so
                        // the file must contain both. Only words already stored locally are
                        // updated; unique() expects at most one row per number.
                        for (int i = 0; i < englishWordStatusList.size(); i++) {
                            UploadEnglishWordStatus uploadEnglishWordStatus = englishWordStatusList.get(i);
                            EnglishWordStatus first = wordDao.queryBuilder().where(EnglishWordStatusDao.Properties.Number.eq(uploadEnglishWordStatus.getNumber())).unique();
                            if (first != null) {
                                first.setStatus(uploadEnglishWordStatus.getStatus());
                                first.setStatusTime(uploadEnglishWordStatus.getStatusTime());
                                // Every restored word is also marked consolidated, whatever its
                                // status.
                                first.setIsConsolidated(true);
                                wordDao.update(first);
                            }
                        }

                        for (int i = 0; i < collectList.size(); i++) {
                            EnglishWordStatus first = wordDao.queryBuilder().where(EnglishWordStatusDao.Properties.Number.eq(collectList.get(i))).unique();
                            if (first != null) {
                                first.setIsCollected(true);
                                wordDao.update(first);
                            }
                        }


                        // Pass data is written in one transaction, replacing rows with the same
                        // key.
                        GreenDaoManager.getDaoSession(homeActivity).getUploadPassDataDao().insertOrReplaceInTx(uploadPassDataList);
                    }
                }
                // Runs whenever the file existed, whether or not its JSON held any data.
                loadDataListener.complete();
                EventBus.getDefault().post(new UploadDataSuccessEvent());
            }

            @Override
            public void onCancel(int what) {
                isDownLoading = false;
            }
        });

    }

    public static void branchPrice(Boolean isCommerce, List<NativeCoupon> nativeCoupons, int allCommerce) {
        // Copies first because provideAllCoupon passes mList itself; clearing before copying would
        // empty the input.
        List<NativeCoupon> copy = new ArrayList<>(nativeCoupons);
        mList.clear();
        mList.addAll(copy);

        if (AppStateManager.getInstance().isVip()) { //vip
            if (mList.size() != 0) {
                nativeCouponAll = mList.get(0);
            }
        } else {
            if (mList.size() >= 2) {
                nativeCouponSingle = mList.get(0);
                nativeCouponAll = mList.get(1);
            }
        }

        // Each ';' entry is split on ',' into three fields; entries are used by position: non-VIP
        // pricing reads getVipPrice of 0 and 1, VIP pricing reads 2.
        String commerce_vippackage_setting = OnlineParamUtil.getString("coupon_commerce_vippackage_setting", "a,19.99,19.99;b,59.99,179.99;c,61.99,179.99");
        String[] setting = commerce_vippackage_setting.split(";");
        vipSettings.clear();
        for (String s : setting) {
            String[] split = s.split(",");
            vipSettings.add(new VipSettingEntity(split[0], split[1], split[2]));
        }


        boolean switchDefaultTrue = OnlineParamUtil.getSwitchDefaultTrue("coupon_switch");
        // With coupon_switch off, prices come from commerce_vippackage_setting with no coupon
        // deducted: entry 2 fills NoVipPayAllAfter, 1 fills NoSVipPay and 0 fills NoVipPay.
        if (!switchDefaultTrue) { //关闭

            String vip_setting = OnlineParamUtil.getString("commerce_vippackage_setting", "a,9.99,19.99;b,29.99,179.99;c,21.99,179.99");
            String[] vip_s = vip_setting.split(";");
            vipNoSettings.clear();
            for (String s : vip_s) {
                String[] split = s.split(",");
                vipNoSettings.add(new VipSettingEntity(split[0], split[1], split[2]));
            }

            CardPrice cardPrice = new CardPrice();
            cardPrice.setNoVipPayAllAfter(vipNoSettings.get(2).getVipPrice());
            cardPrice.setNoSVipPay(vipNoSettings.get(1).getVipPrice());
            cardPrice.setNoVipPay(vipNoSettings.get(0).getVipPrice());
            Log.i("branchPrice1111", "subVipSinglePrice: " + vipNoSettings.get(2).getVipPrice() + " -allVipOriginalPrice: " + vipNoSettings.get(1).getVipPrice() + "- allSVipOriginalPrice:" + vipNoSettings.get(0).getVipPrice());
            cardPrices.clear();
            cardPrices.add(cardPrice);
            AppStateManager.getInstance().setCardPrice(cardPrices);

        } else {

            if (AppStateManager.getInstance().isVip()) { // vip
            // The deduction is allCommerce, not the stored coupon: a price of '180' with
            // allCommerce 40 gives 18000 - 4000 = 14000 cents, shown as '140.00'.
            if (isCommerce) {

                CardPrice cardPrice = new CardPrice();

                String allVipOriginalPrice = vipSettings.get(2).getVipPrice();

                // Prices become whole cents by truncating the float product, so the subtraction is
                // done in integers.
                int allVipPay = (int) (Float.parseFloat(allVipOriginalPrice) * 100);
                allVipPay = allVipPay - (allCommerce * 100);

                DecimalFormat decimalFormat = new DecimalFormat("0.00");
                String allAfter = decimalFormat.format(allVipPay / 100f);

                Log.i(" branchPrice2222", "1. 全科后: " + allAfter + "\r   全科立减: " + allCommerce + "\n 全科前: " + allVipOriginalPrice);

                cardPrice.setsVipPayAllBefore(allVipOriginalPrice);
                cardPrice.setsVipPayAllAfter(allAfter);
                cardPrice.setsVipPayAllCoupon("" + allCommerce);
                cardPrices.clear();
                cardPrices.add(cardPrice);
                AppStateManager.getInstance().setCardPrice(cardPrices);
            } else {

                CardPrice cardPrice = new CardPrice();

                String allVipOriginalPrice = vipSettings.get(2).getVipPrice();
                // No coupon yet (none valid since the app started) deducts nothing.
                int allCoupon = nativeCouponAll == null ? 0 : nativeCouponAll.getPrice();

                int allVipPay = (int) (Float.parseFloat(allVipOriginalPrice) * 100);
                allVipPay = allVipPay - (allCoupon * 100);

                DecimalFormat decimalFormat = new DecimalFormat("0.00");
                String allAfter = decimalFormat.format(allVipPay / 100f);

                Log.i(" branchPrice3333", "1. 全科后: " + allAfter + "\r   全科立减: " + allCoupon + "\n 全科前: " + allVipOriginalPrice);

                cardPrice.setsVipPayAllBefore(allVipOriginalPrice);
                cardPrice.setsVipPayAllAfter(allAfter);
                cardPrice.setsVipPayAllCoupon("" + allCoupon);

                cardPrices.clear();
                cardPrices.add(cardPrice);
                AppStateManager.getInstance().setCardPrice(cardPrices);
            }
            } else if (!AppStateManager.getInstance().isVip()) { //非vip
                CardPrice cardPrice = new CardPrice();
                String sVipOriginalPrice = vipSettings.get(0).getVipPrice();
                String allVipOriginalPrice = vipSettings.get(1).getVipPrice();


                // A coupon not yet set (none valid since the app started) deducts nothing. For
                // example, "19.99" becomes 1999, a single coupon of 10 subtracts 1000, and 999 is
                // shown as "9.99".
                int singleCoupon = nativeCouponSingle == null ? 0 : nativeCouponSingle.getPrice();
                int allCoupon = nativeCouponAll == null ? 0 : nativeCouponAll.getPrice();
                int sVipPay = (int) (Float.parseFloat(sVipOriginalPrice) * 100);
                sVipPay = sVipPay - (singleCoupon * 100);

                int allVipPay = (int) (Float.parseFloat(allVipOriginalPrice) * 100);
                allVipPay = allVipPay - (allCoupon * 100);

                DecimalFormat decimalFormat = new DecimalFormat("0.00");
                String sAfter = decimalFormat.format(sVipPay / 100f);
                String allAfter = decimalFormat.format(allVipPay / 100f);

                Log.i("branchPrice4444", "单科价格后: " + sAfter + "\r   单科立减: " + singleCoupon + "\r " +
                        "单科前: " + sVipOriginalPrice + "\n" +
                        "全科前: " + allVipOriginalPrice + "\r" +
                        "全科后：" + allAfter + "\r" +
                        "全科立减：" + allCoupon);

                // Single-subject figures go to the vipPay fields and all-subject figures to the
                // sVipPay fields; the VIP branches fill the sVipPayAll fields instead.
                cardPrice.setVipPayBefore(sVipOriginalPrice);
                cardPrice.setVipPayAfter(sAfter);
                cardPrice.setVipPayCoupon("" + singleCoupon);

                cardPrice.setsVipPayBefore(allVipOriginalPrice);
                cardPrice.setsVipPayAfter(allAfter);
                cardPrice.setsVipPayCoupon("" + allCoupon);

                cardPrices.clear();
                cardPrices.add(cardPrice);
                AppStateManager.getInstance().setCardPrice(cardPrices);
            }
        }

    }
}
