/*
 * Holds the name, icon and package of one app. The only field that can change after construction
 * is the activated flag.
 */
package com.alrelio.english.bean;

/**
 * One subject app on the member-code result screen: name, icon, package, and whether the code
 * activated it.
 */
public class ActivateCodeIconBean {
    private String appName;
    private int appIcon;
    /**
     * Null when the two-argument constructor is used.
     */
    private String packageName;
    /**
     * False until setActivated is called.
     */
    private boolean activated;

    public ActivateCodeIconBean(String appName, int appIcon) {
        this.appName = appName;
        this.appIcon = appIcon;
    }

    public ActivateCodeIconBean(String appName, int appIcon, String packageName) {
        this.appName = appName;
        this.appIcon = appIcon;
        this.packageName = packageName;
    }

    public String getAppName() {
        return appName;
    }

    public int getAppIcon() {
        return appIcon;
    }

    public String getPackageName() {
        return packageName;
    }

    public boolean isActivated() {
        return activated;
    }

    public void setActivated(boolean activated) {
        this.activated = activated;
    }
}
