package com.alrelio.english.activity.recite_words.bean;

/**
 * A tab of ChooseBookTabAdapter: its title and whether it is the selected one.
 */
public class GuideStatus {

    private String title;
    private boolean selected;

    public String getTitle() {
        return title;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
