/*
 * Carries a position, a selected index, a right flag and a right index, all fixed at construction.
 */
package com.alrelio.english.videoNew.message;

public class NextQuestionEvent {
    private int position;
    private Integer rightIndex;
    private Integer select;
    private boolean right;

    public NextQuestionEvent(int position,Integer select,boolean right,Integer rightIndex) {
        this.position = position;
        this.select=select;
        this.right=right;
        this.rightIndex=rightIndex;
    }
    public int getPosition() {
        return position;
    }

    /**
     * A null select reads as 0, so callers cannot tell no selection from index 0; getRightIndex,
     * by contrast, may return null.
     */
    public Integer getSelect() {
        return select==null?0:select;
    }

    public boolean isRight() {
        return right;
    }

    public Integer getRightIndex() {
        return rightIndex;
    }
}
