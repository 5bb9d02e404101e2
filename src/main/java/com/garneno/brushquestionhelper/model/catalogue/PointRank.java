/*
 * Holds counts for one point, named by pointId and pointName: its questions and its wrong answers,
 * each as a total and as a distinct figure.
 */
package com.garneno.brushquestionhelper.model.catalogue;

import java.io.Serializable;

/**
 * It implements Serializable with no serialVersionUID, so the Java runtime computes one from the
 * class shape, and adding or renaming fields changes that value.
 */
public class PointRank  implements Serializable {

    /**
     * The Integer counts stay null until they are set, and no getter replaces them, so unboxing an
     * unset count into an int throws NullPointerException.
     */
    private Integer distinctQuestionCount;
    private Integer distinctWrongCount;
    private Integer pointId;
    private String pointName;
    private Integer questionCount;
    private Integer wrongCount;

    public Integer getDistinctQuestionCount() {
        return distinctQuestionCount;
    }

    public void setDistinctQuestionCount(Integer distinctQuestionCount) {
        this.distinctQuestionCount = distinctQuestionCount;
    }

    public Integer getDistinctWrongCount() {
        return distinctWrongCount;
    }

    public void setDistinctWrongCount(Integer distinctWrongCount) {
        this.distinctWrongCount = distinctWrongCount;
    }

    public Integer getPointId() {
        return pointId;
    }

    public void setPointId(Integer pointId) {
        this.pointId = pointId;
    }

    public String getPointName() {
        String pointName = this.pointName;
        // A null name comes back as an empty string, but the field itself stays null.
        return pointName == null ? "" : pointName;
    }

    public void setPointName(String pointName) {
        this.pointName = pointName;
    }

    public Integer getQuestionCount() {
        return questionCount;
    }

    public void setQuestionCount(Integer questionCount) {
        this.questionCount = questionCount;
    }

    public Integer getWrongCount() {
        return wrongCount;
    }

    public void setWrongCount(Integer wrongCount) {
        this.wrongCount = wrongCount;
    }
}
