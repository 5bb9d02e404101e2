/*
 * Carries an order number and an int type in public, mutable fields.
 */
package com.alrelio.english.handler;

/**
 * 支付回调结果通知事件
 */

public class PayEvent {
    public String orderNo;
    public int type;

    public PayEvent(String orderNo, int type) {
        this.orderNo = orderNo;
        this.type = type;
    }
}
