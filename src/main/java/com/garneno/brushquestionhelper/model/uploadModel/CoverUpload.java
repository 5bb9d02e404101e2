/*
 * Pairs a String category with an Integer id, both null until set; nothing here checks either
 * value.
 */
package com.garneno.brushquestionhelper.model.uploadModel;

/**
 * Parameters of cover/get.
 */
public class CoverUpload {
    private String category;
    private Integer id;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }
}
