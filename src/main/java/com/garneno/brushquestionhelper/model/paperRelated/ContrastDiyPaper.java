/*
 * Pairs someId with a diyPaperId under a Long id, and both ints default to zero after the empty
 * constructor.
 */
package com.garneno.brushquestionhelper.model.paperRelated;

/**
 *  快速组卷的 试卷id 和 自定义试卷id的对接  (组一友来回组卷  最开始进入组卷的人  始终只有一个对应的自定义试卷id)
 */
public class ContrastDiyPaper {//考试记录关联表
    private Long id;

    /**
     * This is a single int, so if a student id and a category id are combined into it, the result
     * must fit within the int range.
     */
    private int someId;//标记powerId   学生id+分类id
    private int diyPaperId;//自定义试卷id

    public ContrastDiyPaper(Long id, int someId, int diyPaperId) {
        this.id = id;
        this.someId = someId;
        this.diyPaperId = diyPaperId;
    }

    public ContrastDiyPaper() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getSomeId() {
        return this.someId;
    }

    public void setSomeId(int someId) {
        this.someId = someId;
    }

    public int getDiyPaperId() {
        return this.diyPaperId;
    }

    public void setDiyPaperId(int diyPaperId) {
        this.diyPaperId = diyPaperId;
    }

    

}
