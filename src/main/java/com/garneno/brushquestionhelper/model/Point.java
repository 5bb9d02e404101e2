/*
 * Bean for a point with an Integer ID, a name and a question UUID. The two string getters
 * substitute "" for null, while getPointID can return null.
 */
package com.garneno.brushquestionhelper.model;

public class Point {
    private Integer pointID;
    private String pointName;
    private String questionUUID;

    public Integer getPointID() {
        return pointID;
    }

    public void setPointID(Integer pointID) {
        this.pointID = pointID;
    }

    /**
     * Callers can use the name without a null check; setPointName(null) still reads back as "".
     */
    public String getPointName() {
        if (this.pointName == null) {
            return "";
        } else {
            return this.pointName;
        }
    }

    public void setPointName(String pointName) {
        this.pointName = pointName;
    }

    public String getQuestionUUID() {
        if (this.questionUUID == null) {
            return "";
        } else {
            return this.questionUUID;
        }
    }

    public void setQuestionUUID(String questionUUID) {
        this.questionUUID = questionUUID;
    }
}
