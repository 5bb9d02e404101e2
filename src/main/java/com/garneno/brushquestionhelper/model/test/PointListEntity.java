/*
 * Keeps the data as an untyped List<Object>. getData().size() gives the count and throws if data
 * was never set and is still null.
 */
package com.garneno.brushquestionhelper.model.test;

import java.util.List;

/**
 * Reply of common/pointList; only the number of points is read.
 */
public class PointListEntity {
    private Integer code;
    private String msg;
    private List<Object> data;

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

    public List<Object> getData() {
        return data;
    }

    public void setData(List<Object> data) {
        this.data = data;
    }
}
