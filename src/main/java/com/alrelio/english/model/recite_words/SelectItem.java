/*
 * Selectable list entry carrying either a name or a times count, plus a selected flag that starts
 * false.
 */
package com.alrelio.english.model.recite_words;

public class SelectItem {

    private String name;
    private int times;
    private boolean isSelected;

    /**
     * Each constructor sets a single field, so a name-built item reports 0 times and a times-built
     * item reports an empty name.
     */
    public SelectItem(String name){
        this.name=name;
    }
    public SelectItem(int times){
        this.times=times;
    }

    public String getName() {
        return name==null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getTimes() {
        return times;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
