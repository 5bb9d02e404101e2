/*
 * Message carrying one price string, settable after construction.
 */
package com.alrelio.english.coupon.bean.msg;

public class VipPriceEvent {
    String price;

    public VipPriceEvent(String price) {
        this.price = price;
    }

    public String getPrice() {
        // Null is returned as the empty string.
        return price == null ? "" : price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
