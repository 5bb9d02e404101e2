/*
 * Carries a private success flag that only the constructor sets; isSuccess reads it.
 */
package com.alrelio.english.handler;

public class OnlineParamEvent {
    private boolean success;

    public OnlineParamEvent(boolean success) {

        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
