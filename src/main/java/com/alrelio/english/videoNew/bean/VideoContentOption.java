package com.alrelio.english.videoNew.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;

import java.io.Serializable;

/**
 * One exercise question of a lesson (Video/options). Columns follow VideoContentOptionDao.
 */
@Entity
public class VideoContentOption implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer optionId;
    // the VideoContent.i this question belongs to
    private String contentId;
    private Integer subjectId;
    // question id, also the base name of its images
    private String number;
    // 4 takes analysis images from the formula host
    private Integer item;
    // "text" or "text@imageName"
    private String title;
    // "@" means the four options are images
    private String optionA;
    private String optionB;
    private String optionC;
    private String optionD;
    // "A" to "D"
    private String answer;
    // text and image names separated by "@"
    private String analysis;
    // knowledge point label
    private String type;
    private String module;
    private String topic;
    private String section;
    private String material;
    private String difficulty;
    private String category;
    private String source;
    private String year;
    private String area;
    private Integer point;
    private Boolean challenge;
    private String tag;

    @Generated(hash = 1188740950)
    public VideoContentOption(Integer optionId, String contentId, Integer subjectId, String number, Integer item, String title, String optionA, String optionB, String optionC, String optionD, String answer, String analysis, String type, String module, String topic, String section, String material, String difficulty, String category, String source, String year, String area, Integer point, Boolean challenge, String tag) {
        this.optionId = optionId;
        this.contentId = contentId;
        this.subjectId = subjectId;
        this.number = number;
        this.item = item;
        this.title = title;
        this.optionA = optionA;
        this.optionB = optionB;
        this.optionC = optionC;
        this.optionD = optionD;
        this.answer = answer;
        this.analysis = analysis;
        this.type = type;
        this.module = module;
        this.topic = topic;
        this.section = section;
        this.material = material;
        this.difficulty = difficulty;
        this.category = category;
        this.source = source;
        this.year = year;
        this.area = area;
        this.point = point;
        this.challenge = challenge;
        this.tag = tag;
    }

    @Generated(hash = 1459823472)
    public VideoContentOption() {
    }

    public Integer getOptionId() {
        return this.optionId;
    }

    public void setOptionId(Integer optionId) {
        this.optionId = optionId;
    }

    public String getContentId() {
        return this.contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public Integer getSubjectId() {
        return this.subjectId;
    }

    public void setSubjectId(Integer subjectId) {
        this.subjectId = subjectId;
    }

    public String getNumber() {
        return this.number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public Integer getItem() {
        return this.item;
    }

    public void setItem(Integer item) {
        this.item = item;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getOptionA() {
        return this.optionA;
    }

    public void setOptionA(String optionA) {
        this.optionA = optionA;
    }

    public String getOptionB() {
        return this.optionB;
    }

    public void setOptionB(String optionB) {
        this.optionB = optionB;
    }

    public String getOptionC() {
        return this.optionC;
    }

    public void setOptionC(String optionC) {
        this.optionC = optionC;
    }

    public String getOptionD() {
        return this.optionD;
    }

    public void setOptionD(String optionD) {
        this.optionD = optionD;
    }

    public String getAnswer() {
        return this.answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getAnalysis() {
        return this.analysis;
    }

    public void setAnalysis(String analysis) {
        this.analysis = analysis;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getModule() {
        return this.module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public String getTopic() {
        return this.topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getSection() {
        return this.section;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public String getMaterial() {
        return this.material;
    }

    public void setMaterial(String material) {
        this.material = material;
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

    public String getSource() {
        return this.source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getYear() {
        return this.year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getArea() {
        return this.area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public Integer getPoint() {
        return this.point;
    }

    public void setPoint(Integer point) {
        this.point = point;
    }

    public Boolean getChallenge() {
        return this.challenge;
    }

    public void setChallenge(Boolean challenge) {
        this.challenge = challenge;
    }

    public String getTag() {
        return this.tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
