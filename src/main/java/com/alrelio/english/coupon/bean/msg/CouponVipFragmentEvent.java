/*
 * Message wrapping a list of NativeCoupon objects, given at construction and replaceable through
 * the setter.
 */
package com.alrelio.english.coupon.bean.msg;

import com.alrelio.english.coupon.bean.NativeCoupon;

import java.util.ArrayList;
import java.util.List;

public class CouponVipFragmentEvent {

    public CouponVipFragmentEvent(List<NativeCoupon> list) {
        this.list = list;
    }

    private List<NativeCoupon> list;

    /**
     * Null is replaced by a new empty ArrayList on every call, so anything added to that list is
     * not stored.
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
