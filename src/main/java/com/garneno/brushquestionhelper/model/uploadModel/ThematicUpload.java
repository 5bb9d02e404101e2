/*
 * Request body carrying a position in the thematic catalogue (subject, thematic, thematic info)
 * plus the hasPoint flag; it is sent as the JSON body of thematicPointTree. All fields are boxed
 * types and may be null.
 */
package com.garneno.brushquestionhelper.model.uploadModel;

/**
 * 传参：主题目录树
 * 1.subjectID 一级目录
 * 2.thematicID 二级目录
 * 3.thematicInfoID 三级目录
 * 4.hasPoint Boolean是否包含层级中的知识点结构，true或false
 */
public class ThematicUpload {
    private Integer subjectID;
    private Integer thematicID;
    private Integer thematicInfoID;
    /**
     * Boolean, so an unset flag stays null rather than defaulting to false.
     */
    private Boolean hasPoint;

    public Boolean getHasPoint() {
        return this.hasPoint;
    }

    public void setHasPoint(Boolean hasPoint) {
        this.hasPoint = hasPoint;
    }

    public Integer getSubjectID() {
        return this.subjectID;
    }

    public void setSubjectID(Integer subjectID) {
        this.subjectID = subjectID;
    }

    public Integer getThematicID() {
        return this.thematicID;
    }

    public void setThematicID(Integer thematicID) {
        this.thematicID = thematicID;
    }

    public Integer getThematicInfoID() {
        return this.thematicInfoID;
    }

    public void setThematicInfoID(Integer thematicInfoID) {
        this.thematicInfoID = thematicInfoID;
    }

}
