/*
 * Plain holder with no logic of its own: three strings set through the full constructor or the
 * setters and read back unchanged through the getters.
 */
package com.alrelio.english.bean;

/**
 * One membership package of an online price setting "type,price,originalPrice".
 */
public class VipSettingEntity {
    private String vipType;
    /**
     * Prices are kept as text, so any arithmetic on them has to parse them first; nothing here
     * checks their format.
     */
    private String vipPrice;
    private String originalPrice;

    public VipSettingEntity() {
    }

    public VipSettingEntity(String vipType, String vipPrice, String originalPrice) {
        this.vipType = vipType;
        this.vipPrice = vipPrice;
        this.originalPrice = originalPrice;
    }

    public String getVipType() {
        return vipType;
    }

    public void setVipType(String vipType) {
        this.vipType = vipType;
    }

    public String getVipPrice() {
        return vipPrice;
    }

    public void setVipPrice(String vipPrice) {
        this.vipPrice = vipPrice;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }
}
