/*
 * Holds a response code and a list of WallAppState entries.
 */
package com.alrelio.english.model;

import java.util.ArrayList;
import java.util.List;

public class CodeEntity {

    private int code;
    private List<WallAppState> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Never returns null: an unset list yields a fresh empty one, so items added to that list are
     * not stored here.
     */
    public List<WallAppState> getData() {
        return data == null ? new ArrayList<WallAppState>() : data;
    }

    public void setData(List<WallAppState> data) {
        this.data = data;
    }
}
