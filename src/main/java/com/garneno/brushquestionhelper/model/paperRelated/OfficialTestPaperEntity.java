/*
 * Wraps a list of OfficialTestPaper items with a code and message. getData returns the stored list
 * itself and is null if it was never set.
 */
package com.garneno.brushquestionhelper.model.paperRelated;

import java.util.List;

/**
 * Reply of paperList.
 */
public class OfficialTestPaperEntity {
    private Integer code;
    private String msg;
    private List<OfficialTestPaper> data;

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

    public List<OfficialTestPaper> getData() {
        return data;
    }

    public void setData(List<OfficialTestPaper> data) {
        this.data = data;
    }
}
