/*
 * Holds a thematic entry's id and name together with a point count and a question count, all as
 * nullable values with plain accessors.
 */
package com.garneno.brushquestionhelper.model.paperRelated;

/**
 * 专题难度
 */
public class ThematicWrong {

    /**
     * The counts are Integer, so they can be null when never set.
     */
    private Integer pointCount;
    private Integer questionCount;
    private Integer thematicInfoId;
    private String thematicInfoName;

    public Integer getPointCount() {
        return pointCount;
    }

    public void setPointCount(Integer pointCount) {
        this.pointCount = pointCount;
    }

    public Integer getQuestionCount() {
        return questionCount;
    }

    public void setQuestionCount(Integer questionCount) {
        this.questionCount = questionCount;
    }

    public Integer getThematicInfoId() {
        return thematicInfoId;
    }

    public void setThematicInfoId(Integer thematicInfoId) {
        this.thematicInfoId = thematicInfoId;
    }

    public String getThematicInfoName() {
        // Returns the name as stored, with no empty-string default, so it can be null when never
        // set.
        return thematicInfoName;
    }

    public void setThematicInfoName(String thematicInfoName) {
        this.thematicInfoName = thematicInfoName;
    }
}
