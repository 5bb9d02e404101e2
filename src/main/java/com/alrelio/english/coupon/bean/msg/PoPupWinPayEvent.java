/*
 * Immutable message bundling four values, a price string, a nullable Boolean way, a test string
 * and an int subjects, all fixed by the constructor with getters only.
 */
package com.alrelio.english.coupon.bean.msg;

public class PoPupWinPayEvent {

    private String price;

    private Boolean way;

    private String test;

    private int subjects;

    public PoPupWinPayEvent(String price, Boolean way, String test, int subjects) {
        this.price = price;
        this.way = way;
        this.test = test;
        this.subjects = subjects;
    }

    public String getPrice() {
        return price;
    }

    public Boolean getWay() {
        return way;
    }
    public String getTest() {
        return test;
    }
    public int getSubjects() {
        return subjects;
    }
}
