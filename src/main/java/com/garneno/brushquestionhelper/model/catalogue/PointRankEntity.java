/*
 * Wraps a code, a msg text and a list of PointRank entries, with getters that return empty values
 * in place of null, so callers can loop over getData() directly.
 */
package com.garneno.brushquestionhelper.model.catalogue;

import java.util.ArrayList;
import java.util.List;

/**
 * information:考点难度的实体类
 */
public class PointRankEntity {
    private Integer code;
    private List<PointRank> data;
    private String msg;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public List<PointRank> getData() {
        List<PointRank> data = this.data;
        // The empty list is created anew on each call.
        return data == null ? new ArrayList<>() : data;
    }

    public void setData(List<PointRank> data) {
        this.data = data;
    }

    public String getMsg() {
        String msg = this.msg;
        return msg == null ? "" : msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
