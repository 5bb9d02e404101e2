/*
 * Links a paper id and a module id to a question id under a Long id, built either through the
 * four-argument constructor or through setters after the empty one.
 */
package com.garneno.brushquestionhelper.model.db;

/**
 * 快速组卷:试卷id和考点id的数据关联表  //指的是最后一次练习的题目
 */
public class ContrastPaperQuestion {
    /**
     * This is a boxed Long, so it is null after the no-argument constructor until setId is called.
     */
    private Long id;

    private Integer paperId;//原版id
    private Integer moduleId;
    /**
     * The question id is a String, unlike the Integer paper and module ids, so it is compared and
     * stored differently from them.
     */
    private String questionId;//考点id

    public ContrastPaperQuestion(Long id, Integer paperId, Integer moduleId,
                                 String questionId) {
        this.id = id;
        this.paperId = paperId;
        this.moduleId = moduleId;
        this.questionId = questionId;
    }

    public ContrastPaperQuestion() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getPaperId() {
        return this.paperId;
    }

    public void setPaperId(Integer paperId) {
        this.paperId = paperId;
    }

    public Integer getModuleId() {
        return this.moduleId;
    }

    public void setModuleId(Integer moduleId) {
        this.moduleId = moduleId;
    }

    public String getQuestionId() {
        return this.questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }


}
