package com.alrelio.english.model.recite_words;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Transient;

import java.io.Serializable;

/**
 * 背单词的词书状态: one row per book, copied from EnglishBook and kept with the user's choice
 * (isSelected) and practice count. The @Transient fields are filled for the lists: type 1 is a
 * title row, 3 a divider, anything else a book.
 */
@Entity
public class EnglishBookStatus implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    private String number;
    private Integer materialId;
    private String title;
    private Integer price;
    private Integer wordCount;
    private String mainIcon;
    private Integer baseNumber;
    private Boolean picture;
    private String grade;
    private String difficulty;
    private String category;
    private boolean isSelected;
    private Integer rank;
    private int practiceTimes;
    private boolean isUsed;

    @Transient
    private int type;
    @Transient
    private boolean purchased;
    @Transient
    private int strangerNum;
    @Transient
    private int familiarNum;
    @Transient
    private int graspedNum;
    @Transient
    private boolean learned;
    @Transient
    private boolean completedToday;

    @Generated(hash = 1436352151)
    public EnglishBookStatus(String number, Integer materialId, String title, Integer price, Integer wordCount, String mainIcon, Integer baseNumber, Boolean picture, String grade, String difficulty, String category, boolean isSelected, Integer rank, int practiceTimes, boolean isUsed) {
        this.number = number;
        this.materialId = materialId;
        this.title = title;
        this.price = price;
        this.wordCount = wordCount;
        this.mainIcon = mainIcon;
        this.baseNumber = baseNumber;
        this.picture = picture;
        this.grade = grade;
        this.difficulty = difficulty;
        this.category = category;
        this.isSelected = isSelected;
        this.rank = rank;
        this.practiceTimes = practiceTimes;
        this.isUsed = isUsed;
    }

    @Generated(hash = 1393960745)
    public EnglishBookStatus() {
    }

    public String getNumber() {
        return this.number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public Integer getMaterialId() {
        return this.materialId;
    }

    public void setMaterialId(Integer materialId) {
        this.materialId = materialId;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getPrice() {
        return this.price;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }

    public Integer getWordCount() {
        return this.wordCount;
    }

    public void setWordCount(Integer wordCount) {
        this.wordCount = wordCount;
    }

    public String getMainIcon() {
        return this.mainIcon;
    }

    public void setMainIcon(String mainIcon) {
        this.mainIcon = mainIcon;
    }

    public Integer getBaseNumber() {
        return this.baseNumber;
    }

    public void setBaseNumber(Integer baseNumber) {
        this.baseNumber = baseNumber;
    }

    public Boolean getPicture() {
        return this.picture;
    }

    public void setPicture(Boolean picture) {
        this.picture = picture;
    }

    public String getGrade() {
        return this.grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getDifficulty() {
        return this.difficulty;
    }

    public void setDifficulty(String difficulty) {
        this.difficulty = difficulty;
    }

    public String getCategory() {
        return this.category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public boolean getIsSelected() {
        return this.isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public Integer getRank() {
        return this.rank;
    }

    public void setRank(Integer rank) {
        this.rank = rank;
    }

    public int getPracticeTimes() {
        return this.practiceTimes;
    }

    public void setPracticeTimes(int practiceTimes) {
        this.practiceTimes = practiceTimes;
    }

    public boolean getIsUsed() {
        return this.isUsed;
    }

    public void setIsUsed(boolean isUsed) {
        this.isUsed = isUsed;
    }

    /** Same column as getIsSelected. */
    public boolean isSelected() {
        return this.isSelected;
    }

    /** Same column as setIsSelected. */
    public void setSelected(boolean selected) {
        this.isSelected = selected;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isPurchased() {
        return this.purchased;
    }

    public void setPurchased(boolean purchased) {
        this.purchased = purchased;
    }

    public int getStrangerNum() {
        return this.strangerNum;
    }

    public void setStrangerNum(int strangerNum) {
        this.strangerNum = strangerNum;
    }

    public int getFamiliarNum() {
        return this.familiarNum;
    }

    public void setFamiliarNum(int familiarNum) {
        this.familiarNum = familiarNum;
    }

    public int getGraspedNum() {
        return this.graspedNum;
    }

    public void setGraspedNum(int graspedNum) {
        this.graspedNum = graspedNum;
    }

    public boolean isLearned() {
        return this.learned;
    }

    public void setLearned(boolean learned) {
        this.learned = learned;
    }

    public boolean isCompletedToday() {
        return this.completedToday;
    }

    public void setCompletedToday(boolean completedToday) {
        this.completedToday = completedToday;
    }
}
