/*
 * Holds a code and two lists of Document, named chosen and more.
 */
package com.alrelio.english.bean;

import java.util.ArrayList;
import java.util.List;

public class DocumentEntity {

    private int code;
    private List<Document> chosen;
    private List<Document> more;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<Document> getChosen() {
        // A null list gives a fresh empty list, so items added to it are not stored unless
        // setChosen is called.
        return chosen == null ? new ArrayList<>() : chosen;
    }

    public void setChosen(List<Document> chosen) {
        this.chosen = chosen;
    }

    public List<Document> getMore() {
        // Same rule as getChosen: the empty list returned for null is not kept.
        return more == null ? new ArrayList<>() : more;
    }

    public void setMore(List<Document> more) {
        this.more = more;
    }
}
