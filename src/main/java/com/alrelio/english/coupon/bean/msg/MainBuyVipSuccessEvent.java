/*
 * Mutable message pairing an int type with an isPurchase flag; both fields are package-private, so
 * same-package code can also read them directly.
 */
package com.alrelio.english.coupon.bean.msg;

public class MainBuyVipSuccessEvent {

    int type;
    boolean isPurchase;

    /**
     * The one-argument form sets isPurchase to true.
     */
    public MainBuyVipSuccessEvent(int type) {
        this.type = type;
        isPurchase = true;
    }

    public MainBuyVipSuccessEvent(int type, boolean isPurchase) {
        this.type = type;
        this.isPurchase = isPurchase;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isPurchase() {
        return isPurchase;
    }

    public void setPurchase(boolean purchase) {
        isPurchase = purchase;
    }
}
