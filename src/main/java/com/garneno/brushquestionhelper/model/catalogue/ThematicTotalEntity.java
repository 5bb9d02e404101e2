/*
 * Carries a code, a message and a list of CatalogueThematic items; getCode may return null, but
 * getMessage and getData never do.
 */
package com.garneno.brushquestionhelper.model.catalogue;

import java.util.ArrayList;
import java.util.List;

/**
 * 教材目录中的  专题 实体类
 */
public class ThematicTotalEntity {

    private Integer code;
    private List<CatalogueThematic> data;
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

    public List<CatalogueThematic> getData() {
        List<CatalogueThematic> data = this.data;
        // When no list has been set, each call returns a new empty ArrayList, so setData is the
        // only way to store items here.
        return data == null ? new ArrayList<>() : data;
    }

    public void setData(List<CatalogueThematic> data) {
        this.data = data;
    }
}
