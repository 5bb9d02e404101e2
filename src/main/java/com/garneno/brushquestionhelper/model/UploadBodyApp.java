/*
 * Request-body bean for app-side question queries, made only of fields and accessors with no
 * validation. Every list getter except getPointIDs, along with the search and studentId getters,
 * replaces null with a new empty list or "". Additions to a list obtained while its field is null
 * are therefore lost. getPointIDs and the scalar getters return the raw value, which may be null.
 * Several properties exist twice under names that differ only in case or element type, such as
 * subjectID and subjectId, or thematicIDs (String) and thematicIds (Integer). Nothing copies
 * values between these twins, so each must be set separately.
 */
package com.garneno.brushquestionhelper.model;

import java.util.ArrayList;
import java.util.List;

public class UploadBodyApp {
    /**
     * Integer list whose getter substitutes an empty list for null, like the other Integer-list
     * getters here.
     */
    private List<Integer> sectionIds;
    /**
     * Held as an Integer rather than a Boolean, so its getter can return null, and unboxing that
     * to int throws NullPointerException.
     */
    private Integer hasNoPointNode;//	Integer(integer)	否	是否有无知识点节点
    private Integer provinceID;//	Integer(integer)	否	省份ID
    private Integer cityID;//	Integer(integer)	否	城市ID
    private Integer districtID;//	Integer(integer)	否	地区ID
    private Integer page;//	Integer(integer)	否	当前页数
    private Integer pageSize;//	Integer(integer)	否	页大小
    private Integer gradeID;//	Integer(integer)	否	年级ID
    private Integer subjectID;//	Integer(integer)	否	科目ID
    private Integer paperCategoryID;//	Integer(integer)	否	试卷属性ID
    private List<Integer> paperCategoryIDs;//	试卷属性ID
    private List<Integer> questionBaseTypeIDs;//	题型ID
    private Integer versionID;
    private Integer difficulty;//	Integer(integer)	否	难度
    private List<Integer> bookIds; //教材
    /**
     * Boxed Boolean that starts null, unlike UploadBody's primitive noLimit (starts false) and
     * CustomPaperUploadBody's (starts true). Unboxing getNoLimit() while it is unset throws
     * NullPointerException.
     */
    private Boolean noLimit;//	Boolean(boolean)	否	是否不限
    private Integer pickMode;
    /**
     * These three String lists sit beside the Integer lists thematicIds, thematicInfoIds and
     * pointIds below. The pairs are separate fields, so filling one leaves its twin empty or null.
     */
    private List<String> thematicIDs;
    private List<String> thematicInfoIDs;
    private List<String> pointIDs;
    private List<Integer> thematicIds;//	专题
    private List<Integer> thematicInfoIds;//	专题信息
    private List<Integer> chapterIds;//	章节
    private List<Integer> pointIds;//	知识点
    private Integer answerMethod;//	Integer(integer)	否	题目来源
    /**
     * Distinct from subjectID above even though the names differ only in case; each has its own
     * accessors.
     */
    private Integer subjectId;//	Integer(integer)	否	科目
    private Integer year;//	Integer(integer)	否	年份
    private List<Integer> years;//	年份

    private List<Integer> answerMethods;//	题目来源
    private String search;//	String	否	搜索关键词
    /**
     * The accessors are getFilterBeyond/setFilterBeyond, so JavaBeans tools see a property named
     * filterBeyond while tools that read fields see isFilterBeyond. isHideUse works the same way,
     * as hideUse.
     */
    private Boolean isFilterBeyond;//	Boolean(boolean)	否	是否过滤超纲
    private Boolean isHideUse;//	Boolean(boolean)	否	是否隐藏已使用的题目
    private Integer orderBy;//	Integer(integer)	否	排序方式
    private String studentId;//	String	否	学生ID
    private Integer examPaperID;//	Integer(integer)	否	试卷ID
    /**
     * The only primitive number here, so it reads 0 until setSource is called and can never be
     * null.
     */
    private int source;

    /**
     * questionTypeId is a separate field from questionBaseTypeIDs; nothing here links them.
     */
    private Integer questionTypeId; //试题类型


    /**
     * Null until set, so callers treating it as a boolean must check for null first.
     */
    private Boolean ignoreRepeat; //忽略是否题目重复


    public Integer getSubjectID() {
        return subjectID;
    }

    public void setSubjectID(Integer subjectID) {
        this.subjectID = subjectID;
    }

    /**
     * Unlike the other list getters here, it returns the field unchanged, so it yields null until
     * setPointIDs is called.
     */
    public List<String> getPointIDs() {
        return pointIDs;
    }

    public void setPointIDs(List<String> pointIDs) {
        this.pointIDs = pointIDs;
    }

    public Integer getExamPaperID() {
        return examPaperID;
    }

    public void setExamPaperID(Integer examPaperID) {
        this.examPaperID = examPaperID;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    /**
     * For example, with thematicIds unset, getThematicIds().add(5) changes a temporary list and
     * the next call again returns an empty one; call setThematicIds first to keep additions.
     */
    public List<Integer> getThematicIds() {
        return this.thematicIds == null ? new ArrayList<>() : this.thematicIds;
    }

    public void setThematicIds(List<Integer> thematicIds) {
        this.thematicIds = thematicIds;
    }

    public List<Integer> getThematicInfoIds() {
        return this.thematicInfoIds == null ? new ArrayList<>() : this.thematicInfoIds;
    }

    public void setThematicInfoIds(List<Integer> thematicInfoIds) {
        this.thematicInfoIds = thematicInfoIds;
    }

    /**
     * Returns "" for null, so setStudentId(null) and setStudentId("") read back the same.
     */
    public String getStudentId() {
        return this.studentId == null ? "" : this.studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public Integer getAnswerMethod() {
        return this.answerMethod;
    }

    public void setAnswerMethod(Integer answerMethod) {
        this.answerMethod = answerMethod;
    }

    public List<Integer> getAnswerMethods() {
        return this.answerMethods == null ? new ArrayList<>() : this.answerMethods;
    }

    public void setAnswerMethods(List<Integer> answerMethods) {
        this.answerMethods = answerMethods;
    }

    /**
     * Book IDs here are Integers, while UploadBody keeps them as Strings, so the two classes
     * cannot share one list.
     */
    public List<Integer> getBookIds() {
        return this.bookIds == null ? new ArrayList<>() : this.bookIds;
    }

    public void setBookIds(List<Integer> bookIds) {
        this.bookIds = bookIds;
    }

    public List<Integer> getChapterIds() {
        return this.chapterIds == null ? new ArrayList<>() : this.chapterIds;
    }

    public void setChapterIds(List<Integer> chapterIds) {
        this.chapterIds = chapterIds;
    }

    public Integer getCityID() {
        return this.cityID;
    }

    public void setCityID(Integer cityID) {
        this.cityID = cityID;
    }

    public Integer getDifficulty() {
        return this.difficulty;
    }

    public void setDifficulty(Integer difficulty) {
        this.difficulty = difficulty;
    }

    public Integer getDistrictID() {
        return this.districtID;
    }

    public void setDistrictID(Integer districtID) {
        this.districtID = districtID;
    }

    public Integer getGradeID() {
        return this.gradeID;
    }

    public void setGradeID(Integer gradeID) {
        this.gradeID = gradeID;
    }

    public Integer getHasNoPointNode() {
        return this.hasNoPointNode;
    }

    public void setHasNoPointNode(Integer hasNoPointNode) {
        this.hasNoPointNode = hasNoPointNode;
    }

    /**
     * Returns the raw Boolean; with the field unset, a test such as if (getIgnoreRepeat()) unboxes
     * null and throws NullPointerException.
     */
    public Boolean getIgnoreRepeat() {
        return this.ignoreRepeat;
    }

    public void setIgnoreRepeat(Boolean ignoreRepeat) {
        this.ignoreRepeat = ignoreRepeat;
    }

    public Boolean getFilterBeyond() {
        return this.isFilterBeyond;
    }

    public void setFilterBeyond(Boolean isFilterBeyond) {
        this.isFilterBeyond = isFilterBeyond;
    }

    public Boolean getHideUse() {
        return this.isHideUse;
    }

    public void setHideUse(Boolean isHideUse) {
        this.isHideUse = isHideUse;
    }

    public Boolean getNoLimit() {
        return this.noLimit;
    }

    public void setNoLimit(Boolean noLimit) {
        this.noLimit = noLimit;
    }

    public Integer getOrderBy() {
        return this.orderBy;
    }

    public void setOrderBy(Integer orderBy) {
        this.orderBy = orderBy;
    }

    public Integer getPage() {
        return this.page;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public Integer getPageSize() {
        return this.pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public Integer getPaperCategoryID() {
        return this.paperCategoryID;
    }

    public void setPaperCategoryID(Integer paperCategoryID) {
        this.paperCategoryID = paperCategoryID;
    }

    public List<Integer> getPaperCategoryIDs() {
        return this.paperCategoryIDs == null ? new ArrayList<>() : this.paperCategoryIDs;
    }

    public void setPaperCategoryIDs(List<Integer> paperCategoryIDs) {
        this.paperCategoryIDs = paperCategoryIDs;
    }

    public Integer getPickMode() {
        return this.pickMode;
    }

    public void setPickMode(Integer pickMode) {
        this.pickMode = pickMode;
    }

    /**
     * Integer point IDs with a null-safe getter, whereas getPointIDs for the String list can
     * return null.
     */
    public List<Integer> getPointIds() {
        return this.pointIds == null ? new ArrayList<>() : this.pointIds;
    }

    public void setPointIds(List<Integer> pointIds) {
        this.pointIds = pointIds;
    }

    public Integer getProvinceID() {
        return this.provinceID;
    }

    public void setProvinceID(Integer provinceID) {
        this.provinceID = provinceID;
    }

    public List<Integer> getQuestionBaseTypeIDs() {
        return this.questionBaseTypeIDs == null ? new ArrayList<>() : this.questionBaseTypeIDs;
    }

    public void setQuestionBaseTypeIDs(List<Integer> questionBaseTypeIDs) {
        this.questionBaseTypeIDs = questionBaseTypeIDs;
    }

    public Integer getQuestionTypeId() {
        return this.questionTypeId;
    }

    public void setQuestionTypeId(Integer questionTypeId) {
        this.questionTypeId = questionTypeId;
    }

    /**
     * Returns "" for null, like getStudentId; the stored field itself stays null.
     */
    public String getSearch() {
        return this.search == null ? "" : this.search;
    }

    public void setSearch(String search) {
        this.search = search;
    }

    public List<Integer> getSectionIds() {
        return this.sectionIds == null ? new ArrayList<>() : this.sectionIds;
    }

    public void setSectionIds(List<Integer> sectionIds) {
        this.sectionIds = sectionIds;
    }

    public Integer getSubjectId() {
        return this.subjectId;
    }

    public void setSubjectId(Integer subjectId) {
        this.subjectId = subjectId;
    }

    /**
     * The String thematic list defaults to empty here, while the String pointIDs list does not.
     */
    public List<String> getThematicIDs() {
        return this.thematicIDs == null ? new ArrayList<>() : this.thematicIDs;
    }

    public void setThematicIDs(List<String> thematicIDs) {
        this.thematicIDs = thematicIDs;
    }

    public List<String> getThematicInfoIDs() {
        return this.thematicInfoIDs == null ? new ArrayList<>() : this.thematicInfoIDs;
    }

    public void setThematicInfoIDs(List<String> thematicInfoIDs) {
        this.thematicInfoIDs = thematicInfoIDs;
    }

    public Integer getVersionID() {
        return this.versionID;
    }

    public void setVersionID(Integer versionID) {
        this.versionID = versionID;
    }

    public Integer getYear() {
        return this.year;
    }

    public void setYear(Integer year) {
        this.year = year;
    }

    /**
     * years is independent of the single year field; setting the list leaves getYear() as it was.
     */
    public List<Integer> getYears() {
        return this.years == null ? new ArrayList<>() : this.years;
    }

    public void setYears(List<Integer> years) {
        this.years = years;
    }
}
