/*
 * Message wrapping a list of NativeCoupon objects, replaceable through the setter.
 */
package com.alrelio.english.coupon.bean.msg;

import com.alrelio.english.coupon.bean.NativeCoupon;

import java.util.ArrayList;
import java.util.List;

public class CouponEvent {

    private List<NativeCoupon> mList;

    public CouponEvent(List<NativeCoupon> mList) {
        this.mList = mList;
    }

    /**
     * A null list yields a new empty ArrayList on each call, so items added to it are not kept.
     */
    public List<NativeCoupon> getmList() {
        if (mList == null) {
            return new ArrayList<>();
        }
        return mList;
    }

    public void setmList(List<NativeCoupon> mList) {
        this.mList = mList;
    }
}
