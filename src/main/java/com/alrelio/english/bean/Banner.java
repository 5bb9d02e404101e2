/*
 * Holds five string fields for a banner entry, with getters and setters.
 */
package com.alrelio.english.bean;

public class Banner {

    private String icon;
    private String title;
    private String ossUrl;
    private String packageName;
    private String channelName;

    public String getIcon() {
        // Each getter here maps null to an empty string, so callers never receive null, although
        // the stored field can still be null.
        return icon == null ?"" : icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getOssUrl() {
        return ossUrl == null ? "" : ossUrl;
    }

    public void setOssUrl(String ossUrl) {
        this.ossUrl = ossUrl;
    }

    public String getPackageName() {
        return packageName == null ? "" : packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getChannelName() {
        return channelName == null ? "" : channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }
}
