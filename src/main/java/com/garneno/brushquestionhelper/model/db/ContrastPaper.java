/*
 * Records a paper against a module: a Long id, an int moduleId, an Integer paperId, and two int
 * counters, status and exerciseTimes. The full constructor sets all five fields; the empty one
 * leaves the boxed ids null and the ints at 0.
 */
package com.garneno.brushquestionhelper.model.db;

public class ContrastPaper {
    private Long id;
    private int moduleId;
    private Integer paperId;
    private int status;
    /**
     * Nothing here increments it, so a caller must read it, add to it and set it back.
     */
    private int exerciseTimes;

    public ContrastPaper(Long id, int moduleId, Integer paperId, int status, int exerciseTimes) {
        this.id = id;
        this.moduleId = moduleId;
        this.paperId = paperId;
        this.status = status;
        this.exerciseTimes = exerciseTimes;
    }

    public ContrastPaper() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getModuleId() {
        return this.moduleId;
    }

    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }

    public Integer getPaperId() {
        return this.paperId;
    }

    public void setPaperId(Integer paperId) {
        this.paperId = paperId;
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getExerciseTimes() {
        return this.exerciseTimes;
    }

    public void setExerciseTimes(int exerciseTimes) {
        this.exerciseTimes = exerciseTimes;
    }
}
