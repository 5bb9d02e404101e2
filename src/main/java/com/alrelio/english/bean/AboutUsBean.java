/*
 * Holds a title and its text as a plain value pair; the no-argument constructor leaves both fields
 * null.
 */
package com.alrelio.english.bean;

/**
 * One row of the about-us list.
 */
public class AboutUsBean {
    private String title;
    private String content;

    public AboutUsBean() {
    }

    public AboutUsBean(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
