/*
 * Immutable message carrying one nullable Boolean flag, asVip, set only at construction.
 */
package com.alrelio.english.coupon.bean.msg;

public class CouPonOnChickEvent {

    private Boolean asVip;

    public CouPonOnChickEvent(Boolean asVip) {
        this.asVip = asVip;
    }

    public Boolean getAsVip() {
        return asVip;
    }
}
