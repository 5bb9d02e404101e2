/*
 * Plain holder for a price string and a VIP type number, both set by the constructor and
 * changeable through setters, with no validation.
 */
package com.alrelio.english.qrpay;

public class QRPayMessage {

    String price;
    int vipType;

    public QRPayMessage(String price, int vipType) {
        this.price = price;
        this.vipType = vipType;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getVipType() {
        return vipType;
    }

    public void setVipType(int vipType) {
        this.vipType = vipType;
    }
}
