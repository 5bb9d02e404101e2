package com.alrelio.english.videoNew.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Transient;

import java.io.Serializable;

/**
 * A video course of the catalog (Video/catalog). Rows are replaced as a whole whenever a new catalog
 * version is fetched. rank is computed on the device for sorting and is not stored.
 */
@Entity
public class Video implements Serializable {

    private static final long serialVersionUID = 1L;

    // catalog number of the course; content rows point at it through VideoContent.n
    private String number;
    private String title;
    private String subtitle;
    // 3 english, see SubjectUtils
    private Integer subjectId;
    // 7, 8 or 9
    private int grade;
    // 1 上册, 2 下册
    private int copy;
    // 1 to 5
    private int difficulty;
    // cover image name under the subject's newVideoImages folder
    private String icon;
    // "off" hides the first list
    private String firstTitle;
    private String firstSubtitle;
    // "off" hides the second list
    private String secondTitle;
    private String secondSubtitle;
    private int firstCount;
    private int secondCount;
    // viewer count shown before the random part is added
    private int baseNum;
    // decimal rating from 0 to 5, e.g. "4.5"
    private String satisfaction;

    // sort rank, set by VideoContentModel.getVideosSorted
    @Transient
    private int rank;

    @Generated(hash = 1622459386)
    public Video(String number, String title, String subtitle, Integer subjectId, int grade, int copy, int difficulty, String icon, String firstTitle, String firstSubtitle, String secondTitle, String secondSubtitle, int firstCount, int secondCount, int baseNum, String satisfaction) {
        this.number = number;
        this.title = title;
        this.subtitle = subtitle;
        this.subjectId = subjectId;
        this.grade = grade;
        this.copy = copy;
        this.difficulty = difficulty;
        this.icon = icon;
        this.firstTitle = firstTitle;
        this.firstSubtitle = firstSubtitle;
        this.secondTitle = secondTitle;
        this.secondSubtitle = secondSubtitle;
        this.firstCount = firstCount;
        this.secondCount = secondCount;
        this.baseNum = baseNum;
        this.satisfaction = satisfaction;
    }

    @Generated(hash = 237322902)
    public Video() {
    }

    public String getNumber() {
        return this.number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return this.subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public Integer getSubjectId() {
        return this.subjectId;
    }

    public void setSubjectId(Integer subjectId) {
        this.subjectId = subjectId;
    }

    public int getGrade() {
        return this.grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public int getCopy() {
        return this.copy;
    }

    public void setCopy(int copy) {
        this.copy = copy;
    }

    public int getDifficulty() {
        return this.difficulty;
    }

    public void setDifficulty(int difficulty) {
        this.difficulty = difficulty;
    }

    public String getIcon() {
        return this.icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getFirstTitle() {
        return this.firstTitle;
    }

    public void setFirstTitle(String firstTitle) {
        this.firstTitle = firstTitle;
    }

    public String getFirstSubtitle() {
        return this.firstSubtitle;
    }

    public void setFirstSubtitle(String firstSubtitle) {
        this.firstSubtitle = firstSubtitle;
    }

    public String getSecondTitle() {
        return this.secondTitle;
    }

    public void setSecondTitle(String secondTitle) {
        this.secondTitle = secondTitle;
    }

    public String getSecondSubtitle() {
        return this.secondSubtitle;
    }

    public void setSecondSubtitle(String secondSubtitle) {
        this.secondSubtitle = secondSubtitle;
    }

    public int getFirstCount() {
        return this.firstCount;
    }

    public void setFirstCount(int firstCount) {
        this.firstCount = firstCount;
    }

    public int getSecondCount() {
        return this.secondCount;
    }

    public void setSecondCount(int secondCount) {
        this.secondCount = secondCount;
    }

    public int getBaseNum() {
        return this.baseNum;
    }

    public void setBaseNum(int baseNum) {
        this.baseNum = baseNum;
    }

    public String getSatisfaction() {
        return this.satisfaction;
    }

    public void setSatisfaction(String satisfaction) {
        this.satisfaction = satisfaction;
    }

    public int getRank() {
        return this.rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }
}
