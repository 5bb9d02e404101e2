/*
 * Holds paging and filter criteria for a custom-paper request as plain getters and setters with no
 * validation. Its lists start as empty ArrayLists and are handed out by reference, so callers can
 * fill them through the getters. A setter swaps in the given reference and may store null.
 */
package com.garneno.brushquestionhelper.model;

import java.util.ArrayList;
import java.util.List;

public class CustomPaperUploadBody {
    private List<Integer> bookIDs = new ArrayList<>();//	教材版本ID
    private List<Integer> chapterIDs = new ArrayList<>();//	章节ID
    /**
     * Defaults to true, whereas UploadBody's primitive noLimit starts as false.
     */
    boolean noLimit = true;//	是否不限

    /**
     * Package-private ints that stay 0 until setPage and setPageSize are called.
     */
    int page;//	当前页数
    int pageSize;//页大小

    /**
     * Like the other lists, starts empty, so getSectionIDs is non-null unless setSectionIDs(null)
     * is called.
     */
    private List<Integer> sectionIDs = new ArrayList<>();
    private List<Integer> thematicIDs = new ArrayList<>();//	专题列表ID集
    private List<Integer> thematicInfoIDs = new ArrayList<>();//	专题信息列表

    public List<Integer> getBookIDs() {
        return bookIDs;
    }

    public void setBookIDs(List<Integer> bookIDs) {
        this.bookIDs = bookIDs;
    }

    public List<Integer> getChapterIDs() {
        return chapterIDs;
    }

    public void setChapterIDs(List<Integer> chapterIDs) {
        this.chapterIDs = chapterIDs;
    }

    public boolean isNoLimit() {
        return noLimit;
    }

    public void setNoLimit(boolean noLimit) {
        this.noLimit = noLimit;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public List<Integer> getSectionIDs() {
        return sectionIDs;
    }

    public void setSectionIDs(List<Integer> sectionIDs) {
        this.sectionIDs = sectionIDs;
    }

    public List<Integer> getThematicIDs() {
        return thematicIDs;
    }

    public void setThematicIDs(List<Integer> thematicIDs) {
        this.thematicIDs = thematicIDs;
    }

    public List<Integer> getThematicInfoIDs() {
        return thematicInfoIDs;
    }

    public void setThematicInfoIDs(List<Integer> thematicInfoIDs) {
        this.thematicInfoIDs = thematicInfoIDs;
    }
}
