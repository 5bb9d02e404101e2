/*
 * Mutable message holding one NativeCoupon, given at construction and replaceable by the setter;
 * unlike the list messages, its getter can return null.
 */
package com.alrelio.english.coupon.bean.msg;

import com.alrelio.english.coupon.bean.NativeCoupon;

public class CouponSingleVipEvent {

    public CouponSingleVipEvent(NativeCoupon nativeCoupon) {
        this.nativeCoupon = nativeCoupon;
    }

    private NativeCoupon nativeCoupon;

    public NativeCoupon getNativeCoupon() {
        return nativeCoupon;
    }

    public void setNativeCoupon(NativeCoupon nativeCoupon) {
        this.nativeCoupon = nativeCoupon;
    }
}
