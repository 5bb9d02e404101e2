/*
 * Holds only an Integer code and a message, both null until set, and has no payload field.
 */
package com.garneno.brushquestionhelper.model.catalogue;

/**
 * Reply of version/list.
 */
public class CatalogueVersion {
    private Integer code;
    private String msg;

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
}
