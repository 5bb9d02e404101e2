/*
 * Has the same code, message and QuestionDataApp layout as OriQuestionEntityApp but is a separate
 * class, so an instance of one cannot be assigned to the other.
 */
package com.garneno.brushquestionhelper.model.app;

/**
 * Reply of pointAvgDistribution and the wrong and collected question lists.
 */
public class QuestionEntityApp {
    private Integer code;
    private String msg;
    private QuestionDataApp data;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public QuestionDataApp getData() {
        return data;
    }

    public void setData(QuestionDataApp data) {
        this.data = data;
    }
}
