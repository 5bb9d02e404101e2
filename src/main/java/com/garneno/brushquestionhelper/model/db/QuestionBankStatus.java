/*
 * Holds settings for each group, keyed by mid: whether the full question bank is used, a
 * spot-check count and a switch that is 0 or 1. It is a plain holder, filled through the
 * five-argument constructor or through setters.
 */
package com.garneno.brushquestionhelper.model.db;

/**
 * 题妮库状态
 * 登陆后切换
 * 1：完整题库    true
 * 2：简易题库    false
 *
 * 1：打乱选项开关
 * 0,1
 *
 * 拼题  查询题的时候 过度数据
 */
public class QuestionBankStatus {

    private Long id;
    private String mid;//分组id 原来用的数据库的 moduleId 存成String类型
    /**
     * This defaults to false after the empty constructor, which under the codes listed above means
     * the simple bank.
     */
    private boolean isFull;//多 少 题状况
    private int checkRateTimes;//抽查(分组id + 次数)
    /**
     * Stored as an int, so values other than 0 and 1 are not rejected here.
     */
    private int gradeSwitch;//开关 0 或 者 1


    public QuestionBankStatus(Long id, String mid, boolean isFull,
            int checkRateTimes, int gradeSwitch) {
        this.id = id;
        this.mid = mid;
        this.isFull = isFull;
        this.checkRateTimes = checkRateTimes;
        this.gradeSwitch = gradeSwitch;
    }

    public QuestionBankStatus() {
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

    public boolean getIsFull() {
        return this.isFull;
    }

    public void setIsFull(boolean isFull) {
        this.isFull = isFull;
    }

    public int getCheckRateTimes() {
        return this.checkRateTimes;
    }

    public void setCheckRateTimes(int checkRateTimes) {
        this.checkRateTimes = checkRateTimes;
    }

    public int getGradeSwitch() {
        return this.gradeSwitch;
    }

    public void setGradeSwitch(int gradeSwitch) {
        this.gradeSwitch = gradeSwitch;
    }

}
