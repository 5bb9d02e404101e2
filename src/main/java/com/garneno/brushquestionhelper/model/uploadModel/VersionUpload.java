/*
 * Request body for getVersion, pairing one subject ID with a list of textbook version IDs.
 */
package com.garneno.brushquestionhelper.model.uploadModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 传参：教材版本号
 * 1.subjectID 科目ID
 * 2.versionIDs 书本版本ID组
 */
public class VersionUpload {
    private Integer subjectID;
    private List<Integer> versionIDs;

    public Integer getSubjectID() {
        return this.subjectID;
    }

    public void setSubjectID(Integer subjectID) {
        this.subjectID = subjectID;
    }

    public List<Integer> getVersionIDs() {
        // A null list yields a new empty list on each call, so additions to that result are not
        // stored; use setVersionIDs.
        return versionIDs==null ? new ArrayList<Integer>() : versionIDs;
    }

    public void setVersionIDs(List<Integer> versionIDs) {
        this.versionIDs = versionIDs;
    }

}
