/*
 * Carries one paper: a Long _id beside an Integer id, a name, and two int counters, score and
 * wrongCount. It implements Serializable with a fixed serialVersionUID. One constructor sets all
 * five fields in declared order, and the empty one leaves everything for the setters.
 */
package com.garneno.brushquestionhelper.model.app;

import java.io.Serializable;

public class PaperApp implements Serializable {
    /**
     * Kept fixed so a changed class still accepts earlier serialized instances, as long as its
     * field changes stay compatible.
     */
    private static final long serialVersionUID = 1L;
    private Long _id;
    private Integer id;
    private String name;
    /**
     * score and wrongCount are primitives, so an unset value reads as 0 rather than null, unlike
     * _id and id.
     */
    private int score;
    private int wrongCount;

    public PaperApp(Long _id, Integer id, String name, int score, int wrongCount) {
        this._id = _id;
        this.id = id;
        this.name = name;
        this.score = score;
        this.wrongCount = wrongCount;
    }

    public PaperApp() {
    }

    public Long get_id() {
        return this._id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public Integer getId() {
        return this.id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getScore() {
        return this.score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getWrongCount() {
        return this.wrongCount;
    }

    public void setWrongCount(int wrongCount) {
        this.wrongCount = wrongCount;
    }
}
