/*
 * Groups a list of questions, a list of materials and an Integer count. Nothing here ties count to
 * the list sizes, so count can differ from questions.size().
 */
package com.garneno.brushquestionhelper.model.app;

import java.util.List;

/**
 * The questions, their materials and the total count of a question reply.
 */
public class QuestionDataApp {
    private List<QuestionApp> questions;
    private List<MaterialApp> materials;
    /**
     * Boxed, so it is null until set and must be checked before unboxing.
     */
    private Integer count;

    public List<QuestionApp> getQuestions() {
        return questions;
    }

    public void setQuestions(List<QuestionApp> questions) {
        this.questions = questions;
    }

    public List<MaterialApp> getMaterials() {
        return materials;
    }

    public void setMaterials(List<MaterialApp> materials) {
        this.materials = materials;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }
}
