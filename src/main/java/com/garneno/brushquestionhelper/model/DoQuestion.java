/*
 * Serializable bean pairing a name and an Integer id with a Long _id and a doQuestionCount. Every
 * field is boxed, so any of them may be null.
 */
package com.garneno.brushquestionhelper.model;

import java.io.Serializable;

public class DoQuestion implements Serializable {
    private Long _id;
    /**
     * Fixed so that serialized copies stay readable after edits to the class; changing it makes
     * reading older copies fail with InvalidClassException.
     */
    private static final long serialVersionUID = 2983224000882668674L;
    private String name;
    private Integer id;
    private Integer doQuestionCount;
    public DoQuestion(String name, Integer id, Long _id, Integer doQuestionCount) {
        this.name = name;
        this.id = id;
        this._id = _id;
        this.doQuestionCount = doQuestionCount;
    }
    /**
     * Leaves all four fields null until the setters run.
     */
    public DoQuestion() {
    }
    public String getName() {
        return this.name;
    }
    public void setName(String name) {
        this.name = name;
    }
    public Integer getId() {
        return this.id;
    }
    public void setId(Integer id) {
        this.id = id;
    }
    public Long get_id() {
        return this._id;
    }
    public void set_id(Long _id) {
        this._id = _id;
    }
    public Integer getDoQuestionCount() {
        return this.doQuestionCount;
    }
    public void setDoQuestionCount(Integer doQuestionCount) {
        this.doQuestionCount = doQuestionCount;
    }

}
