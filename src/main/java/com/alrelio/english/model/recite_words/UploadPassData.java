package com.alrelio.english.model.recite_words;

/**
 * Unlike PassSituationNum, getStatusTime can return null. The no-argument constructor leaves it
 * null and both counts at 0.
 */
public class UploadPassData {

    private String statusTime;
    private int testTimes;
    private int accuracy;

    public UploadPassData(String statusTime, int testTimes, int accuracy) {
        this.statusTime = statusTime;
        this.testTimes = testTimes;
        this.accuracy = accuracy;
    }

    public UploadPassData(){

    }

    public String getStatusTime() {
        return statusTime;
    }

    public void setStatusTime(String statusTime) {
        this.statusTime = statusTime;
    }

    public int getTestTimes() {
        return testTimes;
    }

    public void setTestTimes(int testTimes) {
        this.testTimes = testTimes;
    }

    public int getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(int accuracy) {
        this.accuracy = accuracy;
    }
}
