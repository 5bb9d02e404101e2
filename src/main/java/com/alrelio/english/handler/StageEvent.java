package com.alrelio.english.handler;

/**
 * Posted when a course's stages change, e.g. after they were unlocked with coins (type 111).
 */
public class StageEvent {
    private int type;

    public StageEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
