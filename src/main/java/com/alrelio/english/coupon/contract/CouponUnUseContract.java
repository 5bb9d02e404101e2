/*
 * Pairs the view and presenter of the coupon list screen. The presenter's getVipData reports a
 * VipState through getVipDataSuccess or getVipDataFailure, and loadData uses a VipState to split
 * coupons into usable and unusable lists.
 */
package com.alrelio.english.coupon.contract;

import com.alrelio.english.coupon.base.IBasePresenter;
import com.alrelio.english.coupon.base.IBaseView;
import com.alrelio.english.coupon.bean.NativeCoupon;
import com.alrelio.english.coupon.bean.VipState;

import java.util.List;

public interface CouponUnUseContract {
    interface View extends IBaseView{

        void loadDataSuccess(List<NativeCoupon> usableList, List<NativeCoupon> loseEfficacyList);

        /**
         * Receives only the unusable list, when nothing usable is to be shown.
         */
        void loadDataNoData(List<NativeCoupon> loseEfficacyList);

        void getVipDataSuccess(VipState body);

        void getVipDataFailure();
    }

    interface Presenter extends IBasePresenter{

        void loadData(VipState body);

        void getVipData();
    }
}
