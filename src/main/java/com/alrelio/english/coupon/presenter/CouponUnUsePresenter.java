/*
 * Sorts locally stored coupons into usable and unusable lists and fetches the logged-in user's VIP
 * state from the server, reporting both to the attached view. For a logged-in user, getVipData
 * requests a VipState on an IO thread and delivers it on the main thread to getVipDataSuccess or
 * getVipDataFailure; with no login it reports the unusable list after 500 ms. loadData needs a
 * VipState, whose current date it uses to age each coupon. Both result lists are fields, shared by
 * the two methods and kept between calls.
 */
package com.alrelio.english.coupon.presenter;

import android.os.Handler;

import com.alrelio.english.bean.LocalUser;
import com.alrelio.english.config.AppStateManager;
import com.alrelio.english.coupon.base.BasePresenter;
import com.alrelio.english.coupon.bean.NativeCoupon;
import com.alrelio.english.coupon.bean.VipState;
import com.alrelio.english.coupon.contract.CouponUnUseContract;
import com.alrelio.english.coupon.utils.CouponUtils;
import com.alrelio.english.coupon.utils.RetrofitManager;
import com.alrelio.english.model.db.UserDBManager;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CouponUnUsePresenter extends BasePresenter<CouponUnUseContract.View> implements CouponUnUseContract.Presenter {

    /**
     * Coupons with time left and status 0; loadData adds to it and does not clear it between
     * calls.
     */
    private List<NativeCoupon> mList = new ArrayList<>();
    /**
     * Coupons out of time or with a non-zero status; this is also what the view receives when
     * nothing usable is shown or no user is logged in.
     */
    private List<NativeCoupon> loseEfficacyList = new ArrayList<>();

    @Override
    public void loadData(VipState body) {
        // Reads every stored NativeCoupon row, unfiltered, synchronously on the calling thread.
        List<NativeCoupon> list = UserDBManager.getDaoSession(context).getNativeCouponDao().queryBuilder().list();

        for (int i = 0; i < list.size(); i++) {
            NativeCoupon nativeCoupon = list.get(i);
            // Stays 0 when hourDiff throws, so such a coupon counts as just received and is usable
            // whenever its duration is positive and its status is 0.
            long rightTime = 0;
            try {
                rightTime = CouponUtils.hourDiff(nativeCoupon.getReceiveTime(), body.getCurrentDate());
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Usable needs both time left and status 0: duration 72 with 30 elapsed and status 0
            // goes to mList; with 72 elapsed, or status 1, it goes to loseEfficacyList. The
            // comparison is strict, so elapsed equal to duration counts as out of time.
            if (nativeCoupon.getDuration() > rightTime) {
                if (nativeCoupon.getStatus() == 0) {
                    mList.add(nativeCoupon);
                } else {
                    loseEfficacyList.add(nativeCoupon);
                }
            } else {
                loseEfficacyList.add(nativeCoupon);
            }
        }
        // A super VIP is shown no usable coupons even when some qualify; only the unusable list is
        // passed.
        if (mList.size() == 0 || AppStateManager.getInstance().isSuperVip()) {
            mView.loadDataNoData(loseEfficacyList);
        } else {
            mView.loadDataSuccess(mList, loseEfficacyList);
        }
    }

    @Override
    public void getVipData() {
        // With no login there is no user to query, so after 500 ms the view gets loseEfficacyList
        // as it stands, empty unless loadData ran earlier.
        if (!AppStateManager.getInstance().getLoginStatus().isStatus()) {
            // A Handler built with no Looper binds to the calling thread's Looper, so this branch
            // must run on a thread that has one, such as the main thread.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mView.loadDataNoData(loseEfficacyList);
                }
            }, 500);
        } else {
            LocalUser user1 = AppStateManager.getInstance().getLoginStatus().getLoginUser();
            // The request runs on the IO scheduler and the result is delivered on the Android main
            // thread, so the view callbacks may update UI.
            RetrofitManager.getInstance("https://api.sample-host.example/junior/", false)
                    .getRetrofitApiService()
                    .getNeedTime(user1.getUserId(), user1.getPhoneNumber())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<VipState>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(VipState value) {
                            // Only code 0 counts as success; any other code is reported the same
                            // way as a network error.
                            if (value.getCode() == 0) {
                                mView.getVipDataSuccess(value);
                            } else {
                                mView.getVipDataFailure();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            mView.getVipDataFailure();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }
}
