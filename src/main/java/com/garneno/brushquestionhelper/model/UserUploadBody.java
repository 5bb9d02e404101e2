/*
 * Holds a request's parameters in a mutable bean with no validation. Each field has a getter and
 * every field except isLand has a setter. Unset int fields read 0, and unset String, Integer and
 * List fields read null.
 */
package com.garneno.brushquestionhelper.model;

import java.util.List;

/**
 * What the app asks of the question bank: who asks, from where (questionFromType, someId, someIds, moduleId), which questions and how they are shown. The H5 page URLs are built from it.
 */
public class UserUploadBody {
    /**
     * Null until set; the class applies no default.
     */
    private String studentId;
    /**
     * Unset, this and every other int field read 0, so an absent value cannot be told from an
     * explicit 0.
     */
    private int vipType;
    private int questionFromType;
    private int someId;
    /**
     * Holds String elements, while sonIds, years and noVipPaperId hold Integer.
     */
    private List<String> someIds;
    private int moduleId;
    private int answerMethod;
    private int difficulty;
    private int examType;
    private String source;
    /**
     * Stored as given; no trimming or check against a list of areas happens here.
     */
    private String area;
    private int showArea;
    private int questionType;
    private int gradeID;
    /**
     * The only boxed number field, so it alone can be null; unboxing an unset value into an int
     * throws NullPointerException.
     */
    private Integer paperId;
    private int questionBaseTypeId;
    private int sourcePaper;
    /**
     * An int, not a boolean, returned as stored by getIsPaper.
     */
    private int isPaper;
    private int needQuestionNumbers;
    private int page;
    private int reviewType;
    private String sectionName;
    private String cover;
    private String bookName;
    private String chapterName;
    private String version;
    private int pointRealQuestion;
    private int parentId;
    /**
     * Null until set.
     */
    private List<Integer> sonIds;
    private int rank;
    private List<Integer> years;
    /**
     * Null until set, like the other three list fields.
     */
    private List<Integer> noVipPaperId;

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public int getVipType() {
        return vipType;
    }

    public void setVipType(int vipType) {
        this.vipType = vipType;
    }

    public int getQuestionFromType() {
        return questionFromType;
    }

    public void setQuestionFromType(int questionFromType) {
        this.questionFromType = questionFromType;
    }

    public int getSomeId() {
        return someId;
    }

    public void setSomeId(int someId) {
        this.someId = someId;
    }

    public List<String> getSomeIds() {
        return someIds;
    }

    public void setSomeIds(List<String> someIds) {
        // Keeps the caller's list itself, not a copy, so later changes to that list show through
        // this body; setSonIds, setYears and setNoVipPaperId work the same way.
        this.someIds = someIds;
    }

    public int getModuleId() {
        return moduleId;
    }

    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }

    public int getAnswerMethod() {
        return answerMethod;
    }

    public void setAnswerMethod(int answerMethod) {
        this.answerMethod = answerMethod;
    }

    public int getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(int difficulty) {
        this.difficulty = difficulty;
    }

    public int getExamType() {
        return examType;
    }

    public void setExamType(int examType) {
        this.examType = examType;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public int getShowArea() {
        return showArea;
    }

    public void setShowArea(int showArea) {
        this.showArea = showArea;
    }

    public int getQuestionType() {
        return questionType;
    }

    public void setQuestionType(int questionType) {
        this.questionType = questionType;
    }

    public int getGradeID() {
        return gradeID;
    }

    public void setGradeID(int gradeID) {
        this.gradeID = gradeID;
    }

    /**
     * May return null, so callers reading it into an int must check first.
     */
    public Integer getPaperId() {
        return paperId;
    }

    public void setPaperId(Integer paperId) {
        // Accepts null, which clears a previously set value.
        this.paperId = paperId;
    }

    public int getQuestionBaseTypeId() {
        return questionBaseTypeId;
    }

    public void setQuestionBaseTypeId(int questionBaseTypeId) {
        this.questionBaseTypeId = questionBaseTypeId;
    }

    public int getSourcePaper() {
        return sourcePaper;
    }

    public void setSourcePaper(int sourcePaper) {
        this.sourcePaper = sourcePaper;
    }

    public int getIsPaper() {
        return isPaper;
    }

    public void setIsPaper(int isPaper) {
        this.isPaper = isPaper;
    }

    public int getNeedQuestionNumbers() {
        return needQuestionNumbers;
    }

    public void setNeedQuestionNumbers(int needQuestionNumbers) {
        this.needQuestionNumbers = needQuestionNumbers;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getReviewType() {
        return reviewType;
    }

    public void setReviewType(int reviewType) {
        this.reviewType = reviewType;
    }

    public String getSectionName() {
        return sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public int getPointRealQuestion() {
        return pointRealQuestion;
    }

    public void setPointRealQuestion(int pointRealQuestion) {
        this.pointRealQuestion = pointRealQuestion;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    /**
     * Returns the stored list itself; changes made through it alter this body.
     */
    public List<Integer> getSonIds() {
        return sonIds;
    }

    public void setSonIds(List<Integer> sonIds) {
        this.sonIds = sonIds;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public List<Integer> getYears() {
        return years;
    }

    public void setYears(List<Integer> years) {
        // Stores the list by reference; null clears it.
        this.years = years;
    }

    public List<Integer> getNoVipPaperId() {
        // Returns the list as stored, or null if never set.
        return noVipPaperId;
    }

    public void setNoVipPaperId(List<Integer> noVipPaperId) {
        this.noVipPaperId = noVipPaperId;
    }

    /**
     * Whether the landscape pages are used. No setter: this app opens the portrait pages.
     */
    private boolean isLand;

    /**
     * Without a setter the field stays false unless it is written reflectively.
     */
    public boolean isLand() {
        return isLand;
    }
}
