/*
 * Holds a reply as a result code plus a list of DataDTO rows, each with an id, a name and a count,
 * with plain getters and setters only.
 */
package com.garneno.brushquestionhelper.model;

import java.util.List;

/**
 * Reply of doQuestionTypeCount: the done count per question type.
 */
public class DoQuestionEntity {
    /**
     * Boxed, so an absent code stays null; unboxing it into an int throws NullPointerException.
     */
    private Integer code;
    /**
     * Stays null when absent; no empty list is put in its place.
     */
    private List<DataDTO> data;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO {
        private Integer id;
        private String name;
        /**
         * Also boxed: a missing count is null, not 0.
         */
        private Integer doQuestionCount;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Integer getDoQuestionCount() {
            return doQuestionCount;
        }

        public void setDoQuestionCount(Integer doQuestionCount) {
            this.doQuestionCount = doQuestionCount;
        }
    }
}
