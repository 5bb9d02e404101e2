package com.alrelio.english.handler;

/**
 * Posted by AppStartListenService when the user seems to have gone to rate the app.
 */
public class RateEvent {
    private int type;

    public RateEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
