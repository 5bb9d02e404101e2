/*
 * Event object that carries one int type chosen by the sender.
 */
package com.alrelio.english.activity.recite_words.message;

public class SyncDataEvent {

    public int type;

    public SyncDataEvent(int type) {
        this.type = type;
    }
}
