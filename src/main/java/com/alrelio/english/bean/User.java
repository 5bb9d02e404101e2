package com.alrelio.english.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * The signed-in user as stored in user.db (see utils.UserUtils for the copy from LocalUser).
 */
@Entity
public class User {

    @Id
    private Long uid;
    private String id;
    private String userId;
    private Boolean isRated;
    private String activedModules;
    private int coupon;
    private String createDate;
    private Boolean isVip;
    private int point;
    private String remark;

    @Generated(hash = -1250298920)
    public User(Long uid, String id, String userId, Boolean isRated, String activedModules, int coupon, String createDate, Boolean isVip, int point, String remark) {
        this.uid = uid;
        this.id = id;
        this.userId = userId;
        this.isRated = isRated;
        this.activedModules = activedModules;
        this.coupon = coupon;
        this.createDate = createDate;
        this.isVip = isVip;
        this.point = point;
        this.remark = remark;
    }

    @Generated(hash = -1381926537)
    public User() {
    }

    public Long getUid() {
        return this.uid;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Boolean getIsRated() {
        return this.isRated;
    }

    public void setIsRated(Boolean isRated) {
        this.isRated = isRated;
    }

    public String getActivedModules() {
        return this.activedModules;
    }

    public void setActivedModules(String activedModules) {
        this.activedModules = activedModules;
    }

    public int getCoupon() {
        return this.coupon;
    }

    public void setCoupon(int coupon) {
        this.coupon = coupon;
    }

    public String getCreateDate() {
        return this.createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public Boolean getIsVip() {
        return this.isVip;
    }

    public void setIsVip(Boolean isVip) {
        this.isVip = isVip;
    }

    public int getPoint() {
        return this.point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public String getRemark() {
        return this.remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
