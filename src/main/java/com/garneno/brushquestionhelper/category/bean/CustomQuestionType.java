/*
 * Plain data holder for a question type: its name, numeric id, image address and an optional cId,
 * filled either by the four-argument constructor or by setters.
 */
package com.garneno.brushquestionhelper.category.bean;

public class CustomQuestionType {
    private String questionTypeName;
    private int questionTypeId;
    private String imgUrl;
    private Integer cId;

    /**
     * getcId/setcId and getCId/setCId read and write the same cId field, so either pair may be
     * used.
     */
    public Integer getcId() {
        return cId;
    }

    public void setcId(Integer cId) {
        this.cId = cId;
    }

    public String getQuestionTypeName() {
        return questionTypeName;
    }

    public void setQuestionTypeName(String questionTypeName) {
        this.questionTypeName = questionTypeName;
    }

    public int getQuestionTypeId() {
        return questionTypeId;
    }

    public void setQuestionTypeId(int questionTypeId) {
        this.questionTypeId = questionTypeId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public Integer getCId() {
        return this.cId;
    }

    public void setCId(Integer isMainId1) {
        this.cId = isMainId1;
    }

    public CustomQuestionType(String questionTypeName, int questionTypeId, String imgUrl, Integer cId) {
        this.questionTypeName = questionTypeName;
        this.questionTypeId = questionTypeId;
        this.imgUrl = imgUrl;
        this.cId = cId;
    }

    /**
     * Leaves questionTypeId at zero and the other fields null.
     */
    public CustomQuestionType() {
    }
}
