/*
 * Carries a public isStart flag that the constructor sets.
 */
package com.alrelio.english.handler;

public class ControlServiceCountEvent {

    public boolean isStart;

    public ControlServiceCountEvent(boolean isStart) {
        this.isStart =isStart;
    }
}
