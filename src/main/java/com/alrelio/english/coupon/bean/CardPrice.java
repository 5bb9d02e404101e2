/*
 * Pure data holder of twelve strings with getters and setters and no logic; every field starts
 * null and stays null until it is set. The prices are text, so formatting and any sums are left to
 * the code that fills and reads them.
 */
package com.alrelio.english.coupon.bean;

/**
 * Membership prices shown on the pay screens: price before and after the coupon and the coupon for
 * the subject VIP, the super VIP and the all-subject super VIP, and the prices without coupons.
 */
public class CardPrice {
    /**
     * The three vip fields form one group: the price before the coupon, the price after it, and
     * the coupon amount. Nothing here checks that before minus coupon equals after.
     */
    private String vipPayBefore;
    private String vipPayAfter;
    private String vipPayCoupon;
    /**
     * Accessors of these s-prefixed fields are named getsX and setsX, following the JavaBean rule
     * that keeps the lower-case s. Renaming one of these fields means renaming its accessors by
     * the same rule.
     */
    private String sVipPayBefore;
    private String sVipPayAfter;
    private String sVipPayCoupon;
    /**
     * The same three-part group for the all-subject super VIP.
     */
    private String sVipPayAllBefore;
    private String sVipPayAllAfter;
    private String sVipPayAllCoupon;
    /**
     * The three no- fields hold plain prices, with no coupon part beside them.
     */
    private String noVipPay;
    private String noSVipPay;
    private String noVipPayAllAfter;

    public String getVipPayBefore() {
        return vipPayBefore;
    }

    public void setVipPayBefore(String vipPayBefore) {
        this.vipPayBefore = vipPayBefore;
    }

    public String getVipPayAfter() {
        return vipPayAfter;
    }

    public void setVipPayAfter(String vipPayAfter) {
        this.vipPayAfter = vipPayAfter;
    }

    public String getVipPayCoupon() {
        return vipPayCoupon;
    }

    public void setVipPayCoupon(String vipPayCoupon) {
        this.vipPayCoupon = vipPayCoupon;
    }

    public String getsVipPayBefore() {
        return sVipPayBefore;
    }

    public void setsVipPayBefore(String sVipPayBefore) {
        this.sVipPayBefore = sVipPayBefore;
    }

    public String getsVipPayAfter() {
        return sVipPayAfter;
    }

    public void setsVipPayAfter(String sVipPayAfter) {
        this.sVipPayAfter = sVipPayAfter;
    }

    public String getsVipPayCoupon() {
        return sVipPayCoupon;
    }

    public void setsVipPayCoupon(String sVipPayCoupon) {
        this.sVipPayCoupon = sVipPayCoupon;
    }

    public String getsVipPayAllBefore() {
        return sVipPayAllBefore;
    }

    public void setsVipPayAllBefore(String sVipPayAllBefore) {
        this.sVipPayAllBefore = sVipPayAllBefore;
    }

    public String getsVipPayAllAfter() {
        return sVipPayAllAfter;
    }

    public void setsVipPayAllAfter(String sVipPayAllAfter) {
        this.sVipPayAllAfter = sVipPayAllAfter;
    }

    public String getsVipPayAllCoupon() {
        return sVipPayAllCoupon;
    }

    public void setsVipPayAllCoupon(String sVipPayAllCoupon) {
        this.sVipPayAllCoupon = sVipPayAllCoupon;
    }

    public String getNoVipPay() {
        return noVipPay;
    }

    public void setNoVipPay(String noVipPay) {
        this.noVipPay = noVipPay;
    }

    public String getNoSVipPay() {
        return noSVipPay;
    }

    public void setNoSVipPay(String noSVipPay) {
        this.noSVipPay = noSVipPay;
    }

    public String getNoVipPayAllAfter() {
        return noVipPayAllAfter;
    }

    public void setNoVipPayAllAfter(String noVipPayAllAfter) {
        this.noVipPayAllAfter = noVipPayAllAfter;
    }
}
