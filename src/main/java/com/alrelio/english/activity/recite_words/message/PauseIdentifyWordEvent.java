/*
 * Event object that carries one boolean, isPause, set at construction.
 */
package com.alrelio.english.activity.recite_words.message;

public class PauseIdentifyWordEvent {

    public boolean isPause;

    public PauseIdentifyWordEvent(boolean isPause) {
        this.isPause = isPause;
    }
}
