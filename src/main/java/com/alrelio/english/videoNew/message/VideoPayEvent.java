/*
 * Bundles three strings and an int, fixed at construction and exposed through getters only.
 */
package com.alrelio.english.videoNew.message;

public class VideoPayEvent {
    String method;
    String mPrice;
    String test;
    int subjects;
    /**
     * Argument order matters, since the three same-typed strings can be swapped without any
     * compile error.
     */
    public VideoPayEvent(String method,String mPrice,String test,int subjects){
        this.method=method;
        this.mPrice=mPrice;
        this.test=test;
        this.subjects=subjects;

    }

    public String getMethod() {
        return method;
    }

    public String getmPrice() {
        return mPrice;
    }

    public String getTest() {
        return test;
    }

    public int getSubjects() {
        return subjects;
    }
}
