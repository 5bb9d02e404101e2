/*
 * A mutable holder for one app's package name and its install and use states, which are nullable
 * Integers. The package name getter returns an empty string in place of null.
 */
package com.alrelio.english.model;

/**
 * app状态
 */

public class WallAppState {

    private String packageName;
    private Integer installState;
    private Integer useState;

    public String getPackageName() {
        return packageName == null ? "" : packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public Integer getInstallState() {
        return installState;
    }

    public void setInstallState(Integer installState) {
        this.installState = installState;
    }

    public Integer getUseState() {
        return useState;
    }

    public void setUseState(Integer useState) {
        this.useState = useState;
    }
}
