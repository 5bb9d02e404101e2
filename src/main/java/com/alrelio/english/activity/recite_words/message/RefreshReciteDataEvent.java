/*
 * Event object that carries one int type chosen by the sender.
 */
package com.alrelio.english.activity.recite_words.message;

public class RefreshReciteDataEvent {
    public int type;

    public RefreshReciteDataEvent(int type) {
        this.type = type;
    }
}
