/*
 * Serializable record for a challenge: two int ids, text fields, audio URLs and an int correctness
 * value.
 */
package com.alrelio.english.bean;

import java.io.Serializable;

public class Challenge  implements Serializable {

    /**
     * The fixed id keeps serialized instances readable after the class changes, as long as the
     * fields stay compatible.
     */
    private static final long serialVersionUID = -6192864584899888729L;
    private int challenge_id;
    private int stage_id;
    private String number;
    private String translation;
    private String chinese;
    private String sentence;
    private String sentence_mp3Url;
    private int is_correct;

    private String mp3Url;


    /**
     * Arguments follow the field order, with mp3Url last, after is_correct.
     */
    public Challenge(int challenge_id, int stage_id, String number, String translation, String chinese, String sentence, String sentence_mp3Url, int is_correct, String mp3Url) {
        this.challenge_id = challenge_id;
        this.stage_id = stage_id;
        this.number = number;
        this.translation = translation;
        this.chinese = chinese;
        this.sentence = sentence;
        this.sentence_mp3Url = sentence_mp3Url;
        this.is_correct = is_correct;
        this.mp3Url = mp3Url;
    }

    /**
     * Leaves the ints at 0 and the strings at null.
     */
    public Challenge() {
    }

    /**
     * Unlike the banner beans, these getters return fields as stored, so any string getter can
     * return null.
     */
    public int getChallenge_id() {
        return challenge_id;
    }

    public void setChallenge_id(int challenge_id) {
        this.challenge_id = challenge_id;
    }

    public int getStage_id() {
        return stage_id;
    }

    public void setStage_id(int stage_id) {
        this.stage_id = stage_id;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getTranslation() {
        return translation;
    }

    public void setTranslation(String translation) {
        this.translation = translation;
    }

    public String getChinese() {
        return chinese;
    }

    public void setChinese(String chinese) {
        this.chinese = chinese;
    }

    public String getSentence() {
        return sentence;
    }

    public void setSentence(String sentence) {
        this.sentence = sentence;
    }

    public String getSentence_mp3Url() {
        return sentence_mp3Url;
    }

    public void setSentence_mp3Url(String sentence_mp3Url) {
        this.sentence_mp3Url = sentence_mp3Url;
    }

    /**
     * A plain int; this class does not limit which values it may hold.
     */
    public int getIs_correct() {
        return is_correct;
    }

    public void setIs_correct(int is_correct) {
        this.is_correct = is_correct;
    }

    public String getMp3Url() {
        return mp3Url;
    }

    public void setMp3Url(String mp3Url) {
        this.mp3Url = mp3Url;
    }
}
