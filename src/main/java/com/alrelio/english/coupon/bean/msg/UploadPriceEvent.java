package com.alrelio.english.coupon.bean.msg;

/**
 * Posted after a membership purchase: type of the package bought (1, 2 or 3) and the price paid.
 */
public class UploadPriceEvent {
    private int type;
    private String price;

    public UploadPriceEvent(int type, String price) {
        this.type = type;
        this.price = price;
    }

    public int getType() {
        return type;
    }

    public String getPrice() {
        return price;
    }
}
