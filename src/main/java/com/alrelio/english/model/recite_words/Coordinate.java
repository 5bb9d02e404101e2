package com.alrelio.english.model.recite_words;

/**
 * 折线图上的点: pixel position of a point of PassSituationChartView and the index of its bar.
 */
public class Coordinate {

    private int x;
    private int y;
    private int num;

    public Coordinate(int x, int y, int num) {
        this.x = x;
        this.y = y;
        this.num = num;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getNum() {
        return num;
    }
}
