/*
 * Records the state of one question within a group given by mid: whether it is collected, how
 * often it was exercised, its answer status and a type code set when it is collected. The
 * seven-argument constructor takes its values in field order. The no-argument one leaves id and
 * the strings null, isCollected false and the ints zero, and for answerStatus and type zero is the
 * "not done" and "unclassified" code listed in the field comments.
 */
package com.garneno.brushquestionhelper.model.db;

/**
 *题library页面 选中某一个题 题库页第一次进入 (题的完成状况) // 题的完成状况 和 是否收藏
 */
public class ContrastQuestion {
    private Long id;
    private String mid;//分组id 原来用的数据库的 moduleId
    private String questionId;//题目id
    /**
     * This field is read and written through getIsCollected and setIsCollected, not isCollected.
     */
    private boolean isCollected;//是否收藏

    private int exerciseTimes;//huafen 是否练习过
    /**
     * Kept as a plain int, so nothing in this class rejects values outside the codes 0 to 5.
     */
    private int answerStatus;//0:未做过   //1：全对  //2：部分对  //3：全错  //4: wait评阅（表述题的时候） //5：无法评阅（表述题的时候）
     /**
      * 0：代表未分类
     * 专题 题后评论期间产生的收藏
     * 试卷 题后评论期间产生的收藏
     * 考点 考点难度期间产生的收藏
     */
    private int type;//收藏操作中产生 方便依赖


    public ContrastQuestion(Long id, String mid, String questionId,
            boolean isCollected, int exerciseTimes, int answerStatus, int type) {
        this.id = id;
        this.mid = mid;
        this.questionId = questionId;
        this.isCollected = isCollected;
        this.exerciseTimes = exerciseTimes;
        this.answerStatus = answerStatus;
        this.type = type;
    }

    public ContrastQuestion() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMid() {
        return this.mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getQuestionId() {
        return this.questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

  
    public int getExerciseTimes() {
        return this.exerciseTimes;
    }

    public void setExerciseTimes(int exerciseTimes) {
        this.exerciseTimes = exerciseTimes;
    }

    public int getAnswerStatus() {
        return this.answerStatus;
    }

    public void setAnswerStatus(int answerStatus) {
        this.answerStatus = answerStatus;
    }

    public boolean getIsCollected() {
        return this.isCollected;
    }

    public void setIsCollected(boolean isCollected) {
        this.isCollected = isCollected;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }


}
