/*
 * Carries one answered question: a right or wrong flag plus the indexes of the correct and the
 * selected option, all set by the constructor and replaceable through setters.
 */
package com.alrelio.english.handler;

/**
 * 用来记录课程答题记录的
 */

public class OptionEvent {
    /**
     * Boxed Boolean, so it may also be null; getRight returns it as is.
     */
    private Boolean isRight;
    private int rightIndex;
    private int selectedIndex;

    public OptionEvent(Boolean isRight, int rightIndex, int selectedIndex) {
        this.isRight = isRight;
        this.rightIndex = rightIndex;
        this.selectedIndex = selectedIndex;
    }

    public Boolean getRight() {
        return isRight;
    }

    public void setRight(Boolean right) {
        isRight = right;
    }

    public int getRightIndex() {
        return rightIndex;
    }

    public void setRightIndex(int rightIndex) {
        this.rightIndex = rightIndex;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }
}
