package com.alrelio.english.model.recite_words;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;

/**
 * 单词: a row of the word table shipped in je84e.db (read only), also the item of
 * CodeWordEntity.englishWords from courses/getLatestMaterial.
 */
@Entity(nameInDb = "ie_english_word", createInDb = false)
public class EnglishWord {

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

    @Generated(hash = 1867370364)
    public EnglishWord(String number, String word, String bookNum, String symbol, String translation, String sentence, Boolean picture, String material, String section, String unit, String level, String type, String grade) {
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
    }

    @Generated(hash = 1325924337)
    public EnglishWord() {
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
}
