/*
 * Wraps a list of CustomPaperList items with a code and message. Despite its name, each
 * CustomPaperList holds a single id and title, not a list.
 */
package com.garneno.brushquestionhelper.model.paperRelated;

import java.util.List;

/**
 * Reply of composeIDList.
 */
public class CustomPaperEntity {
    private Integer code;
    private String msg;
    private List<CustomPaperList> data;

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

    public List<CustomPaperList> getData() {
        return data;
    }

    public void setData(List<CustomPaperList> data) {
        this.data = data;
    }
}
