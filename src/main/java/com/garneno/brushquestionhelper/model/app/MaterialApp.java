/*
 * Holds one material record with plain getters and setters and no logic. The 24-argument
 * constructor copies each stored field from the argument in the same position, and the no-argument
 * constructor leaves them at Java defaults. Neither constructor sets points, so it starts null
 * until setPoints is called. Nothing keeps points and pointJson in step: setting one leaves the
 * other unchanged.
 */
package com.garneno.brushquestionhelper.model.app;

import java.util.List;

import com.garneno.brushquestionhelper.model.Point;

public class MaterialApp {
    /**
     * A boxed Long, separate from the Integer id further down; each can be null on its own.
     */
    private Long zid;
    private Integer bindQuestionID;
    private Integer bookID;
    private String bookName;
    private Integer chapterID;
    private String chapterName;
    /**
     * A primitive float, so unlike the boxed fields it reads 0.0 rather than null when unset.
     */
    private float difficulty;
    private Integer difficultyLevel;
    private Integer examPaperID;
    private String examPaperName;
    private Integer extractSort;
    private Integer id;
    private String material;
    /**
     * Kept as one String; the class neither splits nor checks it.
     */
    private String pointIDs;
    /**
     * Setting this does not update points, and setting points does not update it.
     */
    private String pointJson;
    private Integer qorder;
    private Integer qtOrder;
    private Integer questionNumber;
    private Integer questionTypeID;
    private String questionTypeName;
    /**
     * Also a primitive float, 0.0 on an object from the no-argument constructor.
     */
    private float score;
    private Integer sectionID;
    private String sectionName;
    private String uuid;

    /** The points of the reply; stored as JSON in pointJson, not as a column. */
    private List<Point> points;

    /**
     * Returns the stored list itself, or null until setPoints runs.
     */
    public List<Point> getPoints() {
        return points;
    }

    /**
     * Keeps the caller's list by reference, so later changes to it show here.
     */
    public void setPoints(List<Point> points) {
        this.points = points;
    }

    /**
     * Arguments bind by position, so swapping two of the same type compiles silently, e.g. among
     * qorder, qtOrder, questionNumber and questionTypeID, four Integers in a row.
     */
    public MaterialApp(Long zid, Integer bindQuestionID, Integer bookID, String bookName, Integer chapterID, String chapterName, float difficulty, Integer difficultyLevel, Integer examPaperID, String examPaperName, Integer extractSort, Integer id, String material, String pointIDs, String pointJson, Integer qorder, Integer qtOrder, Integer questionNumber, Integer questionTypeID, String questionTypeName, float score, Integer sectionID, String sectionName, String uuid) {
        this.zid = zid;
        this.bindQuestionID = bindQuestionID;
        this.bookID = bookID;
        this.bookName = bookName;
        this.chapterID = chapterID;
        this.chapterName = chapterName;
        this.difficulty = difficulty;
        this.difficultyLevel = difficultyLevel;
        this.examPaperID = examPaperID;
        this.examPaperName = examPaperName;
        this.extractSort = extractSort;
        this.id = id;
        this.material = material;
        this.pointIDs = pointIDs;
        this.pointJson = pointJson;
        this.qorder = qorder;
        this.qtOrder = qtOrder;
        this.questionNumber = questionNumber;
        this.questionTypeID = questionTypeID;
        this.questionTypeName = questionTypeName;
        this.score = score;
        this.sectionID = sectionID;
        this.sectionName = sectionName;
        this.uuid = uuid;
    }

    /**
     * Leaves every Integer, Long, String and List field null and both floats at 0.0.
     */
    public MaterialApp() {
    }

    public Long getZid() {
        return this.zid;
    }

    /**
     * Accepts null; no link to id is kept.
     */
    public void setZid(Long zid) {
        this.zid = zid;
    }

    public Integer getBindQuestionID() {
        return this.bindQuestionID;
    }

    public void setBindQuestionID(Integer bindQuestionID) {
        this.bindQuestionID = bindQuestionID;
    }

    public Integer getBookID() {
        return this.bookID;
    }

    public void setBookID(Integer bookID) {
        this.bookID = bookID;
    }

    public String getBookName() {
        return this.bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public Integer getChapterID() {
        return this.chapterID;
    }

    public void setChapterID(Integer chapterID) {
        this.chapterID = chapterID;
    }

    public String getChapterName() {
        return this.chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    /**
     * Never null: an unset value reads 0.0.
     */
    public float getDifficulty() {
        return this.difficulty;
    }

    public void setDifficulty(float difficulty) {
        this.difficulty = difficulty;
    }

    public Integer getDifficultyLevel() {
        return this.difficultyLevel;
    }

    public void setDifficultyLevel(Integer difficultyLevel) {
        this.difficultyLevel = difficultyLevel;
    }

    public Integer getExamPaperID() {
        return this.examPaperID;
    }

    public void setExamPaperID(Integer examPaperID) {
        this.examPaperID = examPaperID;
    }

    public String getExamPaperName() {
        return this.examPaperName;
    }

    public void setExamPaperName(String examPaperName) {
        this.examPaperName = examPaperName;
    }

    public Integer getExtractSort() {
        return this.extractSort;
    }

    public void setExtractSort(Integer extractSort) {
        this.extractSort = extractSort;
    }

    /**
     * The Integer id, separate from zid and possibly null.
     */
    public Integer getId() {
        return this.id;
    }

    /**
     * Changing id does not touch zid.
     */
    public void setId(Integer id) {
        this.id = id;
    }

    public String getMaterial() {
        return this.material;
    }

    public void setMaterial(String material) {
        this.material = material;
    }

    public String getPointIDs() {
        return this.pointIDs;
    }

    public void setPointIDs(String pointIDs) {
        // Stored unchecked; may be null.
        this.pointIDs = pointIDs;
    }

    public String getPointJson() {
        return this.pointJson;
    }

    public void setPointJson(String pointJson) {
        // Points are not parsed from this string here.
        this.pointJson = pointJson;
    }

    public Integer getQorder() {
        // May be null on a record built without it.
        return this.qorder;
    }

    public void setQorder(Integer qorder) {
        this.qorder = qorder;
    }

    public Integer getQtOrder() {
        return this.qtOrder;
    }

    public void setQtOrder(Integer qtOrder) {
        this.qtOrder = qtOrder;
    }

    public Integer getQuestionNumber() {
        return this.questionNumber;
    }

    public void setQuestionNumber(Integer questionNumber) {
        this.questionNumber = questionNumber;
    }

    public Integer getQuestionTypeID() {
        return this.questionTypeID;
    }

    public void setQuestionTypeID(Integer questionTypeID) {
        this.questionTypeID = questionTypeID;
    }

    public String getQuestionTypeName() {
        return this.questionTypeName;
    }

    public void setQuestionTypeName(String questionTypeName) {
        this.questionTypeName = questionTypeName;
    }

    /**
     * Returns 0.0 when never set.
     */
    public float getScore() {
        return this.score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public Integer getSectionID() {
        return this.sectionID;
    }

    public void setSectionID(Integer sectionID) {
        this.sectionID = sectionID;
    }

    /**
     * May be null; sectionID is not checked against it.
     */
    public String getSectionName() {
        return this.sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public String getUuid() {
        return this.uuid;
    }

    /**
     * Stored unchecked; null and duplicate values are accepted.
     */
    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
