package com.alrelio.english.model.recite_words;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;

/**
 * 词书: a row of the book table shipped in je84e.db (read only).
 */
@Entity(nameInDb = "ie_english_book", createInDb = false)
public class EnglishBook {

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
    private Integer rank;

    @Generated(hash = 2074393150)
    public EnglishBook(String number, Integer materialId, String title, Integer price, Integer wordCount, String mainIcon, Integer baseNumber, Boolean picture, String grade, String difficulty, String category, Integer rank) {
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
        this.rank = rank;
    }

    @Generated(hash = 1140374787)
    public EnglishBook() {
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

    public Integer getRank() {
        return this.rank;
    }

    public void setRank(Integer rank) {
        this.rank = rank;
    }
}
