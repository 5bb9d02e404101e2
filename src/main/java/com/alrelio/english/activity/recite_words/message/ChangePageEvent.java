/*
 * Event object that carries the page number to switch to.
 */
package com.alrelio.english.activity.recite_words.message;

public class ChangePageEvent {

    public int page;

    public ChangePageEvent(int page) {
        this.page = page;
    }
}
