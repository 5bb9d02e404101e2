/*
 * Value holder for either two title strings or an accuracy and test count, plus an optional date
 * string.
 */
package com.alrelio.english.model.recite_words;

public class PassSituationNum {

    private String accuracyTitle;
    private String testTimesTitle;
    private int accuracy;
    private int testTimes;
    private String date;

    /**
     * Sets only the titles; accuracy and testTimes stay 0 and date stays null.
     */
    public PassSituationNum(String accuracyTitle,String testTimesTitle){
        this.accuracyTitle=accuracyTitle;
        this.testTimesTitle=testTimesTitle;
    }

    /**
     * Sets only the numbers; the titles stay null, which their getters report as empty strings.
     */
    public PassSituationNum(int accuracy, int testTimes) {
        this.accuracy = accuracy;
        this.testTimes = testTimes;
    }

    public String getAccuracyTitle() {
        // Null becomes an empty string only in the returned value; the field itself stays null.
        return accuracyTitle==null ? "" : accuracyTitle;
    }

    public void setAccuracyTitle(String accuracyTitle) {
        this.accuracyTitle = accuracyTitle;
    }

    public String getTestTimesTitle() {
        return testTimesTitle==null ? "" : testTimesTitle;
    }

    public void setTestTimesTitle(String testTimesTitle) {
        this.testTimesTitle = testTimesTitle;
    }

    public int getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(int accuracy) {
        this.accuracy = accuracy;
    }

    public int getTestTimes() {
        return testTimes;
    }

    public void setTestTimes(int testTimes) {
        this.testTimes = testTimes;
    }

    public String getDate() {
        return date==null ? "" : date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
