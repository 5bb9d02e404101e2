/*
 * Carries no data; only the type of the object has meaning.
 */
package com.alrelio.english.videoNew.message;

public class GradeRefreshEvent {
    public GradeRefreshEvent() {

    }
}
