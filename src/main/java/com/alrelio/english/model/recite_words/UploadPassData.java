package com.alrelio.english.model.recite_words;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * Unlike PassSituationNum, getStatusTime can return null. The no-argument constructor leaves it
 * null and both counts at 0.
 */
@Entity
public class UploadPassData {

    @Id
    private String statusTime;
    private int testTimes;
    private int accuracy;

    @Generated(hash = 1549478431)
    public UploadPassData(String statusTime, int testTimes, int accuracy) {
        this.statusTime = statusTime;
        this.testTimes = testTimes;
        this.accuracy = accuracy;
    }

    @Generated(hash = 1867146325)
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
