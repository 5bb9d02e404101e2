/*
 * Request-body bean of filter and paging fields, with plain accessors and no validation or
 * cross-field logic. Every list getter returns a new empty ArrayList when its field is null, so
 * additions made to that returned list are lost; a list must be set before it can be filled
 * through its getter. Scalar getters return null until set. Singular/plural pairs such as year and
 * years, or paperCategoryID and paperCategoryIDs, are separate fields that nothing keeps in step.
 */
package com.garneno.brushquestionhelper.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Post 接口请求体
 **/
public class UploadBody {
    /**
     * Separate from the answerMethods list declared below; setting one leaves the other unchanged.
     */
    private Integer answerMethod;

    /**
     * For example, with answerMethods null, getAnswerMethods().add(1) adds to a throwaway list,
     * and a second call still returns an empty one.
     */
    public List<Integer> getAnswerMethods() {
        return this.answerMethods == null ? new ArrayList<>() : this.answerMethods;
    }

    public void setAnswerMethods(List<Integer> answerMethods) {
        this.answerMethods = answerMethods;
    }

    private List<Integer> answerMethods;

    public List<Integer> getQuestionBaseTypeIDs() {
        return this.questionBaseTypeIDs == null ? new ArrayList<>() : this.questionBaseTypeIDs;
    }

    public void setQuestionBaseTypeIDs(List<Integer> questionBaseTypeIDs) {
        this.questionBaseTypeIDs = questionBaseTypeIDs;
    }

    public List<Integer> getPaperCategoryIDs() {
        return this.paperCategoryIDs == null ? new ArrayList<>() : this.paperCategoryIDs;
    }

    public void setPaperCategoryIDs(List<Integer> paperCategoryIDs) {
        this.paperCategoryIDs = paperCategoryIDs;
    }

    public List<Integer> getYears() {
        return this.years == null ? new ArrayList<>() : this.years;
    }

    public void setYears(List<Integer> years) {
        this.years = years;
    }

    private List<Integer> questionBaseTypeIDs;
    /**
     * Primitive, so it reads false until set, whereas CustomPaperUploadBody starts its noLimit at
     * true.
     */
    private boolean noLimit;
    private Integer year;
    private List<Integer> years;
    private List<Integer> paperCategoryIDs;
    private Integer difficulty;
    private Integer gradeID;
    /**
     * questionIDs holds Integers, while the book, thematic, chapter, point and section ID lists
     * below hold Strings, so IDs for those must be passed as text.
     */
    private List<Integer> questionIDs;
    private List<String> bookIDs;
    private Integer orderBy;
    private List<String> thematicIDs;
    private List<String> thematicInfoIDs;
    private List<String> chapterIDs;
    /**
     * Boxed page and pageSize stay null until set, unlike the int 0 defaults in
     * CustomPaperUploadBody.
     */
    private Integer page;
    private Integer pageSize;
    private List<String> pointIDs;
    private Integer provinceID;
    private Integer questionBaseTypeID;
    private List<String> sectionIDs;
    private Integer paperCategoryID;
    private Integer subjectID;
    private Integer versionID;

    public Integer getAnswerMethod() {
        return this.answerMethod;
    }

    public void setAnswerMethod(Integer answerMethod) {
        this.answerMethod = answerMethod;
    }

    /**
     * year is unrelated to getYears(); it stays null when only years is set.
     */
    public Integer getYear() {
        return this.year;
    }

    public void setYear(Integer year) {
        this.year = year;
    }

    public Integer getDifficulty() {
        return this.difficulty;
    }

    public void setDifficulty(Integer difficulty) {
        this.difficulty = difficulty;
    }

    public Integer getGradeID() {
        return this.gradeID;
    }

    public void setGradeID(Integer gradeID) {
        this.gradeID = gradeID;
    }

    /**
     * Returns the stored list itself when set, so callers' edits go straight into this body; only
     * the null case yields a detached empty list.
     */
    public List<Integer> getQuestionIDs() {
        if (this.questionIDs == null) {
            return new ArrayList<>();
        }
        return this.questionIDs;
    }

    public void setQuestionIDs(List<Integer> questionIDs) {
        this.questionIDs = questionIDs;
    }

    /**
     * Stores the caller's list reference, so later changes the caller makes to that list show up
     * in this body.
     */
    public void setBookIDs(List<String> bookIDs) {
        this.bookIDs = bookIDs;
    }

    public List<String> getBookIDs() {
        if (this.bookIDs == null) {
            return new ArrayList<>();
        }
        return this.bookIDs;
    }

    public Integer getOrderBy() {
        return this.orderBy;
    }

    public void setOrderBy(Integer orderBy) {
        this.orderBy = orderBy;
    }

    public List<String> getThematicIDs() {
        if (this.thematicIDs == null) {
            return new ArrayList<>();
        }
        return this.thematicIDs;
    }

    public void setThematicIDs(List<String> thematicIDs) {
        this.thematicIDs = thematicIDs;
    }

    public List<String> getThematicInfoIDs() {
        if (this.thematicInfoIDs == null) {
            return new ArrayList<>();
        }
        return this.thematicInfoIDs;
    }

    public void setThematicInfoIDs(List<String> thematicInfoIDs) {
        this.thematicInfoIDs = thematicInfoIDs;
    }

    public List<String> getChapterIDs() {
        if (this.chapterIDs == null) {
            return new ArrayList<>();
        }
        return this.chapterIDs;
    }

    public void setChapterIDs(List<String> chapterIDs) {
        this.chapterIDs = chapterIDs;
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

    /**
     * Point IDs exist here only as Strings; UploadBodyApp also keeps a separate Integer pointIds
     * list.
     */
    public List<String> getPointIDs() {
        if (this.pointIDs == null) {
            return new ArrayList<>();
        }
        return this.pointIDs;
    }

    public void setPointIDs(List<String> pointIDs) {
        this.pointIDs = pointIDs;
    }

    public Integer getProvinceID() {
        return this.provinceID;
    }

    public void setProvinceID(Integer provinceID) {
        this.provinceID = provinceID;
    }

    /**
     * The single questionBaseTypeID is independent of the questionBaseTypeIDs list; setting one
     * does not change the other.
     */
    public Integer getQuestionBaseTypeID() {
        return this.questionBaseTypeID;
    }

    public void setQuestionBaseTypeID(Integer questionBaseTypeID) {
        this.questionBaseTypeID = questionBaseTypeID;
    }

    public List<String> getSectionIDs() {
        if (this.sectionIDs == null) {
            return new ArrayList<>();
        }
        return this.sectionIDs;
    }

    public void setSectionIDs(List<String> sectionIDs) {
        this.sectionIDs = sectionIDs;
    }

    public Integer getPaperCategoryID() {
        return this.paperCategoryID;
    }

    public void setPaperCategoryID(Integer paperCategoryID) {
        this.paperCategoryID = paperCategoryID;
    }

    public Integer getSubjectID() {
        return this.subjectID;
    }

    public void setSubjectID(Integer subjectID) {
        this.subjectID = subjectID;
    }

    public Integer getVersionID() {
        return this.versionID;
    }

    public void setVersionID(Integer versionID) {
        this.versionID = versionID;
    }

    /**
     * Reads the primitive field, so it never returns null.
     */
    public boolean isNoLimit() {
        return this.noLimit;
    }

    public void setNoLimit(boolean noLimit) {
        this.noLimit = noLimit;
    }
}
