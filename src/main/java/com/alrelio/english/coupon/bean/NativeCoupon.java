package com.alrelio.english.coupon.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * A coupon the user has received, kept in user.db: number (row key), owner (phone number), title,
 * type (2 = all-subject VIP), price off, status (0 unused, 1 used, 2 expired), receive time,
 * validity and the server's point time.
 */
@Entity
public class NativeCoupon {

    @Id(autoincrement = true)
    private Long number;
    private String userId;
    private String title;
    private int type;
    private int price;
    private int status;
    private String receiveTime;
    private int duration;
    private long pointTime;

    @Generated(hash = 1196474150)
    public NativeCoupon(Long number, String userId, String title, int type, int price, int status, String receiveTime, int duration, long pointTime) {
        this.number = number;
        this.userId = userId;
        this.title = title;
        this.type = type;
        this.price = price;
        this.status = status;
        this.receiveTime = receiveTime;
        this.duration = duration;
        this.pointTime = pointTime;
    }

    @Generated(hash = -572548698)
    public NativeCoupon() {
    }

    public Long getNumber() {
        return this.number;
    }

    public void setNumber(Long number) {
        this.number = number;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPrice() {
        return this.price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getReceiveTime() {
        return this.receiveTime;
    }

    public void setReceiveTime(String receiveTime) {
        this.receiveTime = receiveTime;
    }

    public int getDuration() {
        return this.duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public long getPointTime() {
        return this.pointTime;
    }

    public void setPointTime(long pointTime) {
        this.pointTime = pointTime;
    }
}
