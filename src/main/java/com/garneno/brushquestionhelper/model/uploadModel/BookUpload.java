/*
 * Request body carrying a position in the textbook catalogue (version, book, chapter, section)
 * plus the hasPoint flag; it is sent as the JSON body of bookPointTree. Every field is a boxed
 * type, so any level may be left null.
 */
package com.garneno.brushquestionhelper.model.uploadModel;

/**
 * 传参：教材目录树
 * 1.versionID 一级目录
 * 2.bookID 二级目录
 * 3.chapterID 三级目录
 * 4.sectionID 四级目录
 * 5.hasPoint Boolean是否包含层级中的知识点结构，true或false
 */
public class BookUpload {
    private Integer versionID;
    private Integer bookID;
    private Integer chapterID;
    private Integer sectionID;
    /**
     * Boolean rather than boolean, so null is a third state besides true and false and is returned
     * as is by the getter.
     */
    private Boolean hasPoint;

    public Integer getBookID() {
        return this.bookID;
    }

    public void setBookID(Integer bookID) {
        this.bookID = bookID;
    }

    public Integer getChapterID() {
        return this.chapterID;
    }

    public void setChapterID(Integer chapterID) {
        this.chapterID = chapterID;
    }

    public Boolean getHasPoint() {
        return this.hasPoint;
    }

    public void setHasPoint(Boolean hasPoint) {
        this.hasPoint = hasPoint;
    }

    public Integer getSectionID() {
        return this.sectionID;
    }

    public void setSectionID(Integer sectionID) {
        this.sectionID = sectionID;
    }

    public Integer getVersionID() {
        return this.versionID;
    }

    public void setVersionID(Integer versionID) {
        this.versionID = versionID;
    }

}
