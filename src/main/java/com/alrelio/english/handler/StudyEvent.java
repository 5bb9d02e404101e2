/*
 * Carries one private status flag, set only by the constructor and read by isStatus.
 */
package com.alrelio.english.handler;

public class StudyEvent {
    private boolean status;

    public StudyEvent(boolean status) {
        this.status = status;
    }

    public boolean isStatus() {
        return status;
    }
}
