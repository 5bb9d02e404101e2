/*
 * Event with no fields, so its class alone is the signal.
 */
package com.alrelio.english.activity.recite_words.message;

public class RefreshTitleEvent {
    public RefreshTitleEvent() {
    }
}
