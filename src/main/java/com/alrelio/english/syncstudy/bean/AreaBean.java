package com.alrelio.english.syncstudy.bean;

/**
 * A province in the area grid and whether it is the selected one.
 */
public class AreaBean {
    private String content;
    private boolean select;

    public AreaBean(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
