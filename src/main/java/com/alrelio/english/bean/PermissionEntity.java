package com.alrelio.english.bean;

/**
 * One permission the app asks for, with what it is used for.
 */
public class PermissionEntity {
    private String title;
    private String subTitle;

    public PermissionEntity() {
    }

    public PermissionEntity(String title, String subTitle) {
        this.title = title;
        this.subTitle = subTitle;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }
}
