/*
 * Event object that carries one boolean, isFromHomePage, set by the sender.
 */
package com.alrelio.english.activity.recite_words.message;

public class StudyAgainEvent {
    public boolean isFromHomePage;

    public StudyAgainEvent(boolean isFromHomePage) {
        this.isFromHomePage = isFromHomePage;
    }
}
