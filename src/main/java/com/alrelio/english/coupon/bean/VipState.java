package com.alrelio.english.coupon.bean;

/**
 * Reply of coupons/getNeededTime (and of vipCoupon/upload, whose body is ignored). Code 0 means
 * success. The dates are "yyyy-MM-dd HH:mm:ss"; a blank vipDate or bindDate means the user has
 * none yet.
 */
public class VipState {

    private int code;
    private String currentDate;
    private String vipDate;
    private String bindDate;

    public int getCode() {
        return code;
    }

    public String getCurrentDate() {
        return currentDate;
    }

    public String getVipDate() {
        return vipDate;
    }

    public String getBindDate() {
        return bindDate;
    }
}
