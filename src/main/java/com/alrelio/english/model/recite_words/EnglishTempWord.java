package com.alrelio.english.model.recite_words;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * 临时背单词数据
 */
@Entity
public class EnglishTempWord {

    @Id
    private String number;
//    单词在后台的下标
    private int index;
//    当前在第几组
    private int stage;
//   临时列表的下标
    private int tempIndex;
//    背单词的类型
    private int reciteWordType;
//    总共几个单词
    private int totalLength;
    private int currentIndex;
//    开始复习
    private boolean isStartReviewWord;
//    默认列表存本地
    private String mListJson;
//    临时列表存本地
    private String tempListJson;
//    当前单词数据
    private String currentEnglishWordJson;
    private int type;
//    默认删除列表
    private String mDeleteListJson;
//    总共有多少个单词
    private int totalListLength;

    @Generated(hash = 2145460229)
    public EnglishTempWord(String number, int index, int stage, int tempIndex,
            int reciteWordType, int totalLength, int currentIndex,
            boolean isStartReviewWord, String mListJson, String tempListJson,
            String currentEnglishWordJson, int type, String mDeleteListJson,
            int totalListLength) {
        this.number = number;
        this.index = index;
        this.stage = stage;
        this.tempIndex = tempIndex;
        this.reciteWordType = reciteWordType;
        this.totalLength = totalLength;
        this.currentIndex = currentIndex;
        this.isStartReviewWord = isStartReviewWord;
        this.mListJson = mListJson;
        this.tempListJson = tempListJson;
        this.currentEnglishWordJson = currentEnglishWordJson;
        this.type = type;
        this.mDeleteListJson = mDeleteListJson;
        this.totalListLength = totalListLength;
    }

    @Generated(hash = 951059178)
    public EnglishTempWord() {
    }

    public String getNumber() {
        return this.number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public int getIndex() {
        return this.index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getStage() {
        return this.stage;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }

    public int getTempIndex() {
        return this.tempIndex;
    }

    public void setTempIndex(int tempIndex) {
        this.tempIndex = tempIndex;
    }

    public int getReciteWordType() {
        return this.reciteWordType;
    }

    public void setReciteWordType(int reciteWordType) {
        this.reciteWordType = reciteWordType;
    }

    public int getTotalLength() {
        return this.totalLength;
    }

    public void setTotalLength(int totalLength) {
        this.totalLength = totalLength;
    }

    public int getCurrentIndex() {
        return this.currentIndex;
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    public boolean getIsStartReviewWord() {
        return isStartReviewWord;
    }

    public void setIsStartReviewWord(boolean isStartReviewWord) {
        this.isStartReviewWord = isStartReviewWord;
    }


    public String getMListJson() {
        return this.mListJson;
    }

    public void setMListJson(String mListJson) {
        this.mListJson = mListJson;
    }

    public String getTempListJson() {
        return this.tempListJson;
    }

    public void setTempListJson(String tempListJson) {
        this.tempListJson = tempListJson;
    }

    public String getCurrentEnglishWordJson() {
        return this.currentEnglishWordJson;
    }

    public void setCurrentEnglishWordJson(String currentEnglishWordJson) {
        this.currentEnglishWordJson = currentEnglishWordJson;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMDeleteListJson() {
        return this.mDeleteListJson;
    }

    public void setMDeleteListJson(String mDeleteListJson) {
        this.mDeleteListJson = mDeleteListJson;
    }

    public int getTotalListLength() {
        return this.totalListLength;
    }

    public void setTotalListLength(int totalListLength) {
        this.totalListLength = totalListLength;
    }


}
