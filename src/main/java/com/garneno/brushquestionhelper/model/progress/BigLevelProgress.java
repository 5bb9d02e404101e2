/*
 * Holds one group's progress record: an id, someId, the number of finished sub-levels, and the
 * contained level IDs kept twice, once as JSON text such as [1,2] and once as a list. Nothing here
 * converts between the JSON text and the list, so setting one leaves the other unchanged.
 */
package com.garneno.brushquestionhelper.model.progress;

import java.util.ArrayList;
import java.util.List;

/**
 * 小关表
 */
public class BigLevelProgress {
    private Long id;
    private Integer someId;
    /**
     * 当前小关已完成的小关卡个数
     */
    private int completeSonNumbers;
    /**
     * 以 JSON 字符串存储的 ID 列表
     */
    private String jsonContainId;//里面存储的ID形如[1,2]
    private List<Integer> containIds;

    public List<Integer> getContainIds() {
        // A null list yields a new empty list on every call, so items added to that result are
        // lost; call setContainIds to keep a list.
        return containIds==null?new ArrayList<Integer>():containIds;
    }

    public void setContainIds(List<Integer> containIds) {
        this.containIds = containIds;
    }

    /**
     * Only the JSON form is filled here; containIds stays null, so getContainIds returns an empty
     * list until setContainIds is called.
     */
    public BigLevelProgress(Long id, Integer someId, int completeSonNumbers, String jsonContainId) {
        this.id = id;
        this.someId = someId;
        this.completeSonNumbers = completeSonNumbers;
        this.jsonContainId = jsonContainId;
    }

    public BigLevelProgress() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getSomeId() {
        return this.someId;
    }

    public void setSomeId(Integer someId) {
        this.someId = someId;
    }

    public int getCompleteSonNumbers() {
        return this.completeSonNumbers;
    }

    public void setCompleteSonNumbers(int completeSonNumbers) {
        this.completeSonNumbers = completeSonNumbers;
    }

    public String getJsonContainId() {
        return this.jsonContainId;
    }

    public void setJsonContainId(String jsonContainId) {
        this.jsonContainId = jsonContainId;
    }

}
