/*
 * Holds an Integer code and a String data, and has no message field, unlike most other reply
 * classes here.
 */
package com.garneno.brushquestionhelper.model.catalogue;

/**
 * Reply of cover/get: the cover URL.
 */
public class CoverEntity {
    private Integer code;
    private String data;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
