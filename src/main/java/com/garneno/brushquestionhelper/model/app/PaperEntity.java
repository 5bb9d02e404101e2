/*
 * Wraps a list of PaperApp entries with the reply's code and message. The list is stored and
 * returned as the same reference, is null until set, and may hold no entries.
 */
package com.garneno.brushquestionhelper.model.app;

import java.util.List;

/**
 * Reply of getPaperByQuestionType.
 */
public class PaperEntity {
    private Integer code;
    private String msg;
    private List<PaperApp> data;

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

    public List<PaperApp> getData() {
        return data;
    }

    public void setData(List<PaperApp> data) {
        this.data = data;
    }
}
