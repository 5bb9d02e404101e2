/*
 * Keeps the parameters of one question request as plain fields: a type, a module, a parent and son
 * id, a list of son ids and a rank. All ints default to 0 and sonIds to null, so a fresh instance
 * must be filled before use. Nothing here checks type against the range in the class comment.
 */
package com.garneno.brushquestionhelper.model.progress;

import java.util.List;

/**
 * What the current question request is for (type 6 to 10), kept until its result is saved.
 */
public class CurrentGetQuestionState {
    private int type;
    private int moduleId;
    private int parentId;
    private int sonId;
    /**
     * Held beside the single sonId; neither is derived from the other, so a caller sets whichever
     * one the request uses.
     */
    private List<Integer> sonIds;
    private int rank;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getModuleId() {
        return moduleId;
    }

    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public int getSonId() {
        return sonId;
    }

    public void setSonId(int sonId) {
        this.sonId = sonId;
    }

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
}
