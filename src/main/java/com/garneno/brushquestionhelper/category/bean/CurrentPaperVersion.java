/*
 * Holds the id and name of one selected version as plain get/set fields; the boxed Long id stays
 * null until setVersionId is called.
 */
package com.garneno.brushquestionhelper.category.bean;

/**
 * The textbook version a user has selected (Material/getSelection).
 */
public class CurrentPaperVersion {
    private Long versionId;
    private String versionName;

    public Long getVersionId() {
        return versionId;
    }

    public void setVersionId(Long versionId) {
        this.versionId = versionId;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}
