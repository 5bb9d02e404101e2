/*
 * Carries a code, a message and a list of CatalogueBook items, with getters that never hand back a
 * null message or a null list.
 */
package com.garneno.brushquestionhelper.model.catalogue;

import java.util.ArrayList;
import java.util.List;

/**
 * 目录中的  教材 实体类
 */
public class BookTotalEntity {
    private Integer code;
    private List<CatalogueBook> data;
    private String message;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMessage() {
        String message = this.message;
        return message == null ? "" : message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<CatalogueBook> getData() {
        List<CatalogueBook> data = this.data;
        // A null list gives a new empty list on each call, so items added to it are not kept in
        // this object.
        return data == null ? new ArrayList<>() : data;
    }

    public void setData(List<CatalogueBook> data) {
        this.data = data;
    }
}
