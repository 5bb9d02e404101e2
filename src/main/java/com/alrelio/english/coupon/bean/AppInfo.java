package com.alrelio.english.coupon.bean;

/**
 * One app of the app wall on the profile page. appUrl holds the icon name or address of the app,
 * iconUrl an optional own icon (blank = use appUrl), ossUrl the download address ("off" = none),
 * channelNames the channels the download is offered on.
 */
public class AppInfo {

    private String name;
    private String packageName;
    private String appUrl;
    private String iconUrl;
    private String ossUrl;
    private String channelNames;
    private boolean online;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getOssUrl() {
        return ossUrl;
    }

    public void setOssUrl(String ossUrl) {
        this.ossUrl = ossUrl;
    }

    public String getChannelNames() {
        return channelNames;
    }

    public void setChannelNames(String channelNames) {
        this.channelNames = channelNames;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }
}
