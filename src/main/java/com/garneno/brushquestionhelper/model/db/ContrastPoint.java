/*
 * Pairs a Long id with three ints, someId, type and number. The full constructor sets all four;
 * the empty one leaves id null and the ints at 0.
 */
package com.garneno.brushquestionhelper.model.db;

public class ContrastPoint {
    private Long id;
    /**
     * someId, type and number are not validated here, so any int, including a negative one, is
     * stored as given.
     */
    private int someId;
    private int type;
    private int number;

    public ContrastPoint(Long id, int someId, int type, int number) {
        this.id = id;
        this.someId = someId;
        this.type = type;
        this.number = number;
    }

    public ContrastPoint() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getSomeId() {
        return this.someId;
    }

    public void setSomeId(int someId) {
        this.someId = someId;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getNumber() {
        return this.number;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}
