/*
 * Holds one question as a flat bean: ids, text such as content, options, answer and analysis,
 * placement by book, chapter, section and paper, ordering numbers, type data, scores and two
 * Boolean flags. A full constructor sets every field except points in declared order, and a no-arg
 * constructor leaves all of them for the setters. points and pointsJson sit side by side with
 * nothing here linking them, so only the one a caller fills is set. isCollect has two setters, one
 * taking a boxed value and one a primitive.
 */
package com.garneno.brushquestionhelper.model.app;

import java.util.List;

import com.garneno.brushquestionhelper.model.Point;

/**
 * Boxed fields default to null and the two floats to 0, so a caller reading an unset Integer or
 * Boolean must handle null before unboxing it.
 */
public class QuestionApp {
    /**
     * zid is a Long kept apart from the Integer id, and the class never derives one from the
     * other.
     */
    private Long zid;
    private Integer id;
    private String analysis;
    private String answer;
    private Integer answerMethod;
    private Integer bindQuestionID;
    private Integer bookID;
    private String bookName;
    private Integer chapterID;
    private String chapterName;
    private String comment;
    private String content;
    /**
     * difficulty is a float beside the Integer difficultyLevel; neither is computed from the other
     * here, so each must be set on its own.
     */
    private float difficulty;
    private Integer difficultyLevel;
    private Integer examPaperID;
    private String examPaperName;
    private Integer extractSort;
    private String materialUUID;
    /**
     * options is held as one String; any structure inside it is left to whoever reads it.
     */
    private String options;
    /**
     * pointIDs and pointsJson are both plain Strings, and this class never parses them or checks
     * them against points.
     */
    private String pointIDs;
    private String pointsJson;
    /**
     * qorder, qtOrder, questionNumber and extractSort are separate Integers; none is derived from
     * another here, so setting one leaves the others unchanged.
     */
    private Integer qorder;
    private Integer qtOrder;
    private Integer questionNumber;
    private Integer questionTypeAttr;
    private Integer questionTypeID;
    private String questionTypeName;
    /**
     * score is a primitive float, so it reads 0 when unset and cannot hold null.
     */
    private float score;
    private Integer sectionID;
    private String sectionName;
    private String solution;
    private Integer subjectID;
    private String uuid;
    /**
     * isCollect and isMaterial are Boolean, so besides true and false they can be null when never
     * set.
     */
    private Boolean isCollect;
    private Boolean isMaterial;

    /** The points of the reply; stored as JSON in pointsJson, not as a column. */
    private List<Point> points;

    /**
     * Returns the same list reference that was stored, so changes made through it show in this
     * object.
     */
    public List<Point> getPoints() {
        return points;
    }

    /**
     * Stores the given list reference as is; neither constructor fills points, so it stays null
     * until this is called.
     */
    public void setPoints(List<Point> points) {
        this.points = points;
    }

    /**
     * Takes a primitive, so it can only store true or false; setIsCollect writes the same field
     * and can also store null.
     */
    public void setCollect(boolean collect) {
        this.isCollect = collect;
    }

    /**
     * Arguments bind by position, in the same order as the fields. Many neighbours share a type,
     * such as bookID and chapterID or bookName and chapterName, so swapped values compile without
     * error. points is not a parameter and stays null.
     */
    public QuestionApp(Long zid, Integer id, String analysis, String answer, Integer answerMethod, Integer bindQuestionID, Integer bookID, String bookName, Integer chapterID, String chapterName, String comment, String content, float difficulty, Integer difficultyLevel, Integer examPaperID, String examPaperName, Integer extractSort, String materialUUID, String options, String pointIDs, String pointsJson, Integer qorder, Integer qtOrder, Integer questionNumber, Integer questionTypeAttr, Integer questionTypeID, String questionTypeName, float score, Integer sectionID, String sectionName, String solution, Integer subjectID, String uuid, Boolean isCollect, Boolean isMaterial) {
        this.zid = zid;
        this.id = id;
        this.analysis = analysis;
        this.answer = answer;
        this.answerMethod = answerMethod;
        this.bindQuestionID = bindQuestionID;
        this.bookID = bookID;
        this.bookName = bookName;
        this.chapterID = chapterID;
        this.chapterName = chapterName;
        this.comment = comment;
        this.content = content;
        this.difficulty = difficulty;
        this.difficultyLevel = difficultyLevel;
        this.examPaperID = examPaperID;
        this.examPaperName = examPaperName;
        this.extractSort = extractSort;
        this.materialUUID = materialUUID;
        this.options = options;
        this.pointIDs = pointIDs;
        this.pointsJson = pointsJson;
        this.qorder = qorder;
        this.qtOrder = qtOrder;
        this.questionNumber = questionNumber;
        this.questionTypeAttr = questionTypeAttr;
        this.questionTypeID = questionTypeID;
        this.questionTypeName = questionTypeName;
        this.score = score;
        this.sectionID = sectionID;
        this.sectionName = sectionName;
        this.solution = solution;
        this.subjectID = subjectID;
        this.uuid = uuid;
        this.isCollect = isCollect;
        this.isMaterial = isMaterial;
    }

    /**
     * Leaves every boxed field null and both floats at 0, to be filled through setters.
     */
    public QuestionApp() {
    }

    public Long getZid() {
        return this.zid;
    }

    public void setZid(Long zid) {
        this.zid = zid;
    }

    public Integer getId() {
        return this.id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getAnalysis() {
        return this.analysis;
    }

    public void setAnalysis(String analysis) {
        this.analysis = analysis;
    }

    public String getAnswer() {
        return this.answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public Integer getAnswerMethod() {
        return this.answerMethod;
    }

    public void setAnswerMethod(Integer answerMethod) {
        this.answerMethod = answerMethod;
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

    public String getComment() {
        return this.comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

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

    public String getMaterialUUID() {
        return this.materialUUID;
    }

    public void setMaterialUUID(String materialUUID) {
        this.materialUUID = materialUUID;
    }

    public String getOptions() {
        return this.options;
    }

    public void setOptions(String options) {
        this.options = options;
    }

    public String getPointIDs() {
        return this.pointIDs;
    }

    public void setPointIDs(String pointIDs) {
        this.pointIDs = pointIDs;
    }

    public String getPointsJson() {
        return this.pointsJson;
    }

    public void setPointsJson(String pointsJson) {
        this.pointsJson = pointsJson;
    }

    public Integer getQorder() {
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

    public Integer getQuestionTypeAttr() {
        return this.questionTypeAttr;
    }

    public void setQuestionTypeAttr(Integer questionTypeAttr) {
        this.questionTypeAttr = questionTypeAttr;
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

    public String getSectionName() {
        return this.sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public String getSolution() {
        return this.solution;
    }

    public void setSolution(String solution) {
        this.solution = solution;
    }

    public Integer getSubjectID() {
        return this.subjectID;
    }

    public void setSubjectID(Integer subjectID) {
        this.subjectID = subjectID;
    }

    public String getUuid() {
        return this.uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * May return null if isCollect was never set, or was set to null through setIsCollect or the
     * full constructor.
     */
    public Boolean getIsCollect() {
        return this.isCollect;
    }

    public void setIsCollect(Boolean isCollect) {
        this.isCollect = isCollect;
    }

    public Boolean getIsMaterial() {
        return this.isMaterial;
    }

    public void setIsMaterial(Boolean isMaterial) {
        this.isMaterial = isMaterial;
    }
}
