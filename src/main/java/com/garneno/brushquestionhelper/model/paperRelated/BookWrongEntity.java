/*
 * Wraps a list of BookWrong entries with a code and message. The list is stored and returned as
 * the same reference and is null until set.
 */
package com.garneno.brushquestionhelper.model.paperRelated;

import java.util.List;

/**
 * Reply of bookWrongCount.
 */
public class BookWrongEntity {
    private Integer code;
    private String msg;
    private List<BookWrong> data;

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

    public List<BookWrong> getData() {
        return data;
    }

    public void setData(List<BookWrong> data) {
        this.data = data;
    }
}
