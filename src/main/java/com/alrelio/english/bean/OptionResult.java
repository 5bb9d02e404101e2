/*
 * Holds whether an answer was right together with the two option indexes; no check ties right to
 * rightIndex and selectedIndex.
 */
package com.alrelio.english.bean;

/**
 * Result of one answered choice question: right or not, the right option and the chosen one.
 */
public class OptionResult {
    /**
     * Boxed, so it is null after the no-argument constructor, and unboxing it then throws.
     */
    private Boolean right;
    /**
     * Defaults to 0 after the no-argument constructor, the same as a real first-option index.
     */
    private int rightIndex;
    private int selectedIndex;

    public OptionResult() {
    }

    public OptionResult(Boolean right, int rightIndex, int selectedIndex) {
        this.right = right;
        this.rightIndex = rightIndex;
        this.selectedIndex = selectedIndex;
    }

    public Boolean getRight() {
        return right;
    }

    public void setRight(Boolean right) {
        this.right = right;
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
