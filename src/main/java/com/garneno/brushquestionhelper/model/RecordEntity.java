package com.garneno.brushquestionhelper.model;

/**
 * How many questions of one point set were taken and how often the set repeated.
 */
public class RecordEntity {
    private int count;
    private int repeat;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getRepeat() {
        return repeat;
    }

    public void setRepeat(int repeat) {
        this.repeat = repeat;
    }
}
