package com.alrelio.english.coupon.bean.msg;

/**
 * Tells MainActivity which kind of purchase the next payment result belongs to.
 */
public class ChosePayEvent {

    private int type;

    public ChosePayEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
