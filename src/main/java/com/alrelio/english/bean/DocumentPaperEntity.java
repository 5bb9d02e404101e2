/*
 * Holds a code and a list of DocumentPaper.
 */
package com.alrelio.english.bean;

import java.util.ArrayList;
import java.util.List;

public class DocumentPaperEntity {

    private int code;
    private List<DocumentPaper> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DocumentPaper> getData() {
        // A null list gives a fresh empty list, which is not stored in the field.
        return data == null ? new ArrayList<>() : data;
    }

    public void setData(List<DocumentPaper> data) {
        this.data = data;
    }
}
