package com.alrelio.english.model.recite_words;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Index;

@Entity
public class MyReciteWordData {

    @Id
    @Index(value = "userId", unique = true)
    private String userId;
    private int totalFamiliarNum;
    private int totalGraspedNum;
    private int totalCollectNum;
    private int totalPassNum;
//    总共学习的单词数
    private int totalWordNum;

    private int totalAccuracy;
//巩固的单词数
    private int strengthenNum;

    @Generated(hash = 259527001)
    public MyReciteWordData(String userId, int totalFamiliarNum,
            int totalGraspedNum, int totalCollectNum, int totalPassNum,
            int totalAccuracy, int totalWordNum, int strengthenNum) {
        this.userId = userId;
        this.totalFamiliarNum = totalFamiliarNum;
        this.totalGraspedNum = totalGraspedNum;
        this.totalCollectNum = totalCollectNum;
        this.totalPassNum = totalPassNum;
        this.totalAccuracy = totalAccuracy;
        this.totalWordNum = totalWordNum;
        this.strengthenNum = strengthenNum;
    }

    @Generated(hash = 194332461)
    public MyReciteWordData() {
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getTotalFamiliarNum() {
        return this.totalFamiliarNum;
    }

    public void setTotalFamiliarNum(int totalFamiliarNum) {
        this.totalFamiliarNum = totalFamiliarNum;
    }

    public int getTotalGraspedNum() {
        return this.totalGraspedNum;
    }

    public void setTotalGraspedNum(int totalGraspedNum) {
        this.totalGraspedNum = totalGraspedNum;
    }

    public int getTotalCollectNum() {
        return this.totalCollectNum;
    }

    public void setTotalCollectNum(int totalCollectNum) {
        this.totalCollectNum = totalCollectNum;
    }

    public int getTotalPassNum() {
        return this.totalPassNum;
    }

    public void setTotalPassNum(int totalPassNum) {
        this.totalPassNum = totalPassNum;
    }

    public int getTotalWordNum() {
        return this.totalWordNum;
    }

    public void setTotalWordNum(int totalWordNum) {
        this.totalWordNum = totalWordNum;
    }

    public int getTotalAccuracy() {
        return this.totalAccuracy;
    }

    public void setTotalAccuracy(int totalAccuracy) {
        this.totalAccuracy = totalAccuracy;
    }

    public int getStrengthenNum() {
        return this.strengthenNum;
    }

    public void setStrengthenNum(int strengthenNum) {
        this.strengthenNum = strengthenNum;
    }

}
