package com.alrelio.english.model.recite_words;

/**
 * 报错类型: one error kind of ReportErrorDialog and whether the user ticked it.
 */
public class ErrorWord {

    private int type;
    private boolean selected;

    public ErrorWord(int type, boolean selected) {
        this.type = type;
        this.selected = selected;
    }

    public int getType() {
        return type;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
