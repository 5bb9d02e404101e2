/*
 * Wraps a list of ThematicWrong entries with a code and message, in the same shape as
 * BookWrongEntity but as a separate type.
 */
package com.garneno.brushquestionhelper.model.paperRelated;

import java.util.List;

/**
 * Reply of thematicWrongCount.
 */
public class ThematicWrongEntity {
    private Integer code;
    private String msg;
    private List<ThematicWrong> data;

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

    public List<ThematicWrong> getData() {
        return data;
    }

    public void setData(List<ThematicWrong> data) {
        this.data = data;
    }
}
