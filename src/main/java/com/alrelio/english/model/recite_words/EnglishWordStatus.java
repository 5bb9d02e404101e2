package com.alrelio.english.model.recite_words;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Transient;

import java.io.Serializable;
import java.util.List;

/**
 * 背单词的单词状态: one row per word of every book, copied from the word table of je84e.db and then
 * kept up to date while the user studies. status runs from -1 (never seen) up to 5, statusTime is
 * the yyyy-MM-dd day of the last change. The @Transient fields only live while a study or
 * challenge session runs (and in the JSON of EnglishTempWord).
 */
@Entity
public class EnglishWordStatus implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    private String number;
    private String word;
    private String bookNum;
    private String symbol;
    private String translation;
    private String sentence;
    private Boolean picture;
    private String material;
    private String section;
    private String unit;
    private String level;
    private String type;
    private String grade;
    private int status;
    private String statusTime;
    private boolean isCollected;
    private boolean isConsolidated;

    @Transient
    private int tempStatus;
    @Transient
    private int tempShowStatus;
    @Transient
    private String question1;
    @Transient
    private String question2;
    @Transient
    private List<String> answer1;
    @Transient
    private List<String> answer2;
    @Transient
    private int status4Type;
    @Transient
    private int passStage;
    @Transient
    private boolean correct;

    @Generated(hash = 1523744921)
    public EnglishWordStatus(String number, String word, String bookNum, String symbol, String translation, String sentence, Boolean picture, String material, String section, String unit, String level, String type, String grade, int status, String statusTime, boolean isCollected, boolean isConsolidated) {
        this.number = number;
        this.word = word;
        this.bookNum = bookNum;
        this.symbol = symbol;
        this.translation = translation;
        this.sentence = sentence;
        this.picture = picture;
        this.material = material;
        this.section = section;
        this.unit = unit;
        this.level = level;
        this.type = type;
        this.grade = grade;
        this.status = status;
        this.statusTime = statusTime;
        this.isCollected = isCollected;
        this.isConsolidated = isConsolidated;
    }

    @Generated(hash = 1093585178)
    public EnglishWordStatus() {
    }

    public String getNumber() {
        return this.number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getWord() {
        return this.word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getBookNum() {
        return this.bookNum;
    }

    public void setBookNum(String bookNum) {
        this.bookNum = bookNum;
    }

    public String getSymbol() {
        return this.symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getTranslation() {
        return this.translation;
    }

    public void setTranslation(String translation) {
        this.translation = translation;
    }

    public String getSentence() {
        return this.sentence;
    }

    public void setSentence(String sentence) {
        this.sentence = sentence;
    }

    public Boolean getPicture() {
        return this.picture;
    }

    public void setPicture(Boolean picture) {
        this.picture = picture;
    }

    public String getMaterial() {
        return this.material;
    }

    public void setMaterial(String material) {
        this.material = material;
    }

    public String getSection() {
        return this.section;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public String getUnit() {
        return this.unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getLevel() {
        return this.level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getGrade() {
        return this.grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatusTime() {
        return this.statusTime;
    }

    public void setStatusTime(String statusTime) {
        this.statusTime = statusTime;
    }

    public boolean getIsCollected() {
        return this.isCollected;
    }

    public void setIsCollected(boolean isCollected) {
        this.isCollected = isCollected;
    }

    public boolean getIsConsolidated() {
        return this.isConsolidated;
    }

    public void setIsConsolidated(boolean isConsolidated) {
        this.isConsolidated = isConsolidated;
    }

    public int getTempStatus() {
        return this.tempStatus;
    }

    public void setTempStatus(int tempStatus) {
        this.tempStatus = tempStatus;
    }

    public int getTempShowStatus() {
        return this.tempShowStatus;
    }

    public void setTempShowStatus(int tempShowStatus) {
        this.tempShowStatus = tempShowStatus;
    }

    public String getQuestion1() {
        return this.question1;
    }

    public void setQuestion1(String question1) {
        this.question1 = question1;
    }

    public String getQuestion2() {
        return this.question2;
    }

    public void setQuestion2(String question2) {
        this.question2 = question2;
    }

    public List<String> getAnswer1() {
        return this.answer1;
    }

    public void setAnswer1(List<String> answer1) {
        this.answer1 = answer1;
    }

    public List<String> getAnswer2() {
        return this.answer2;
    }

    public void setAnswer2(List<String> answer2) {
        this.answer2 = answer2;
    }

    public int getStatus4Type() {
        return this.status4Type;
    }

    public void setStatus4Type(int status4Type) {
        this.status4Type = status4Type;
    }

    public int getPassStage() {
        return this.passStage;
    }

    public void setPassStage(int passStage) {
        this.passStage = passStage;
    }

    public boolean isCorrect() {
        return this.correct;
    }

    public void setCorrect(boolean correct) {
        this.correct = correct;
    }

    /**
     * Two instances stand for the same word when their numbers match: the lists are rebuilt from
     * Intent extras and JSON, so the same word often arrives as another object.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof EnglishWordStatus)) return false;
        EnglishWordStatus that = (EnglishWordStatus) o;
        return number != null ? number.equals(that.number) : that.number == null;
    }

    @Override
    public int hashCode() {
        return number != null ? number.hashCode() : 0;
    }
}
