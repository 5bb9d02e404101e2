/*
 * Message wrapping a list of NativeCoupon objects, set in the constructor and replaceable through
 * the setter.
 */
package com.alrelio.english.coupon.bean.msg;

import com.alrelio.english.coupon.bean.NativeCoupon;

import java.util.ArrayList;
import java.util.List;

public class CouponRefreshEvent {

    public CouponRefreshEvent(List<NativeCoupon> list) {
        this.list = list;
    }
    
    private List<NativeCoupon> list;

    /**
     * A null list becomes a fresh empty ArrayList per call, so callers can iterate without a null
     * check.
     */
    public List<NativeCoupon> getList() {
        if (list == null) {
            return new ArrayList<>();
        }
        return list;
    }

    public void setList(List<NativeCoupon> list) {
        this.list = list;
    }
}
