/*
 * Holds the user's account data as plain fields with getters and setters and no logic. The Long,
 * Integer and Boolean fields can be null when a value is absent, so callers must check them before
 * unboxing. The int fields default to 0 instead. There is no serialVersionUID, so adding or
 * removing a field can stop saved instances of the old shape from deserializing.
 */
package com.alrelio.english.bean;

import java.io.Serializable;

/**
 * The signed-in user as the account server sends it ("user" in its replies) and as it is kept in
 * the preferences (JSON). status is the grade, vipType 1 VIP, 2 super VIP, 990/991 trial cards
 * (experienceExpireDate in ms), record the URL of the user's backup file.
 */
public class LocalUser implements Serializable {
    /**
     * userId, id and uid are separate fields; none is derived from another.
     */
    private String userId;
    private String id;
    /**
     * Can be null; unboxing it to long without a check throws.
     */
    private Long uid;
    private String nickName;
    private String phoneNumber;
    /**
     * A primitive, so a missing value reads as 0.
     */
    private int status;
    private String area;
    private int sex;
    /**
     * Can be null; check it before doing arithmetic with it.
     */
    private Integer point;
    private int coupon;
    /**
     * Kept as text; nothing here parses it.
     */
    private String createDate;
    private String activedModules;
    private String remark;
    /**
     * Its getter is named getIsRated, matching getIsVip below.
     */
    private Boolean isRated;
    /**
     * Kept apart from vipType; nothing here keeps the two consistent.
     */
    private Boolean isVip;
    /**
     * Can be null; compare it with equals or unbox it only after a null check.
     */
    private Integer vipType;
    /**
     * Can be null; like any boxed value, unboxing it when null throws.
     */
    private Long experienceExpireDate;
    private String record;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Long getUid() {
        return uid;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public Integer getPoint() {
        return point;
    }

    public void setPoint(Integer point) {
        this.point = point;
    }

    public int getCoupon() {
        return coupon;
    }

    public void setCoupon(int coupon) {
        this.coupon = coupon;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getActivedModules() {
        return activedModules;
    }

    public void setActivedModules(String activedModules) {
        this.activedModules = activedModules;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Boolean getIsRated() {
        return isRated;
    }

    public void setIsRated(Boolean isRated) {
        this.isRated = isRated;
    }

    public Boolean getIsVip() {
        return isVip;
    }

    public void setIsVip(Boolean isVip) {
        this.isVip = isVip;
    }

    public Integer getVipType() {
        return vipType;
    }

    public void setVipType(Integer vipType) {
        this.vipType = vipType;
    }

    public Long getExperienceExpireDate() {
        return experienceExpireDate;
    }

    public void setExperienceExpireDate(Long experienceExpireDate) {
        this.experienceExpireDate = experienceExpireDate;
    }

    public String getRecord() {
        return record;
    }

    public void setRecord(String record) {
        this.record = record;
    }
}
