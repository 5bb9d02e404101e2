/*
 * Holds a question id with its exercise count, its answer state and a collected flag, under a Long
 * id. Values are set either all at once through the five-argument constructor or one by one
 * through setters after the empty constructor.
 */
package com.garneno.brushquestionhelper.model.db;

/**
 * 收藏的题库
 *  收藏 做了很多次 做了 一次 没做
 */
public class NativeQuestion {
    private Long id;
    private String questionId;//题id
    /**
     * After the empty constructor this starts at zero, as does answerState, and collected starts
     * false.
     */
    private int exerciseTimes;//是否做过
    /**
     * This is a bare int, and no codes for it are defined in this class.
     */
    private int answerState;//答案状态(做对没做对)
    private boolean collected;//是否收藏


    public NativeQuestion(Long id, String questionId, int exerciseTimes,
            int answerState, boolean collected) {
        this.id = id;
        this.questionId = questionId;
        this.exerciseTimes = exerciseTimes;
        this.answerState = answerState;
        this.collected = collected;
    }

    public NativeQuestion() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public int getAnswerState() {
        return this.answerState;
    }

    public void setAnswerState(int answerState) {
        this.answerState = answerState;
    }

    public boolean getCollected() {
        return this.collected;
    }

    public void setCollected(boolean collected) {
        this.collected = collected;
    }


   
}
