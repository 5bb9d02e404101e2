/*
 * Holds one question as the challenge screen shows it, with plain getters and setters and no
 * checks between fields. Being Serializable, it can be passed whole, for example in an Intent
 * extra.
 */
package com.alrelio.english.bean;

import java.io.Serializable;

/**
 * One question of a challenge as shown: the question, options A-D, the right option (0-3 = A-D) and
 * the sound of voice questions.
 */
public class ItemChallenge implements Serializable {
    private String number;
    /**
     * Is expected to index options; nothing here checks that it is within the array.
     */
    private int answerPosition;
    /**
     * Stored as given; no value is interpreted here.
     */
    private int questionType;
    private String question;
    /**
     * Returned and stored as the same array object, so changing the array changes this question.
     */
    private String[] options;
    /**
     * The sound fields stay null when nothing sets them.
     */
    private String mp3Url;
    private String mp3Name;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public int getAnswerPosition() {
        return answerPosition;
    }

    public void setAnswerPosition(int answerPosition) {
        this.answerPosition = answerPosition;
    }

    public int getQuestionType() {
        return questionType;
    }

    public void setQuestionType(int questionType) {
        this.questionType = questionType;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String[] getOptions() {
        return options;
    }

    public void setOptions(String[] options) {
        this.options = options;
    }

    public String getMp3Url() {
        return mp3Url;
    }

    public void setMp3Url(String mp3Url) {
        this.mp3Url = mp3Url;
    }

    public String getMp3Name() {
        return mp3Name;
    }

    public void setMp3Name(String mp3Name) {
        this.mp3Name = mp3Name;
    }
}
