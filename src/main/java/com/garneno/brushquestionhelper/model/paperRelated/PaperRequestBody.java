/*
 * Collects the parameters of a paper request: page and pageSize for paging, filters for subject,
 * year, province, city, grade and paper category, and a studentId. All fields are boxed and start
 * null, so a caller sets only the filters it needs and leaves the rest unset.
 */
package com.garneno.brushquestionhelper.model.paperRelated;

/**
 * information: 试卷请求参数
 */
public class PaperRequestBody {
    /**
     * None of the getters supply defaults, so unboxing an unset page or pageSize into an int
     * throws NullPointerException.
     */
    private Integer page;
    private Integer pageSize;
    private Integer subjectID;
    private Integer year;
    private Integer provinceID;
    private Integer gradeID;
    /**
     * studentId is a String, while every other id in this class is an Integer.
     */
    private String studentId;
    private Integer cityID;
    private Integer paperCategoryID;

    public Integer getPage() {
        return page;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public Integer getSubjectID() {
        return subjectID;
    }

    public void setSubjectID(Integer subjectID) {
        this.subjectID = subjectID;
    }

    public Integer getYear() {
        return year;
    }

    public void setYear(Integer year) {
        this.year = year;
    }

    public Integer getProvinceID() {
        return provinceID;
    }

    public void setProvinceID(Integer provinceID) {
        this.provinceID = provinceID;
    }

    public Integer getGradeID() {
        return gradeID;
    }

    public void setGradeID(Integer gradeID) {
        this.gradeID = gradeID;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public Integer getCityID() {
        return cityID;
    }

    public void setCityID(Integer cityID) {
        this.cityID = cityID;
    }

    public Integer getPaperCategoryID() {
        return paperCategoryID;
    }

    public void setPaperCategoryID(Integer paperCategoryID) {
        this.paperCategoryID = paperCategoryID;
    }
}
