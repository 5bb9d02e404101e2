package com.alrelio.english.coupon.bean;

/**
 * One entry of the coupon_unvip_setting / coupon_vip_setting online parameters: the prices in
 * yuan, how many hours a coupon stays valid, and the point in hours that picks the entry.
 */
public class Coupon {

    private int singlePrice;
    private int allPrice;
    private int expireTime;
    private long pointTime;

    public int getSinglePrice() {
        return singlePrice;
    }

    public void setSinglePrice(int singlePrice) {
        this.singlePrice = singlePrice;
    }

    public int getAllPrice() {
        return allPrice;
    }

    public void setAllPrice(int allPrice) {
        this.allPrice = allPrice;
    }

    public int getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(int expireTime) {
        this.expireTime = expireTime;
    }

    public long getPointTime() {
        return pointTime;
    }

    public void setPointTime(long pointTime) {
        this.pointTime = pointTime;
    }
}
