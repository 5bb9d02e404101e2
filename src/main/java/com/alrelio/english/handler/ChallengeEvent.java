/*
 * Carries a challenge message and its translation as two strings, set by the constructor and
 * replaceable through setters; nothing here checks them for null.
 */
package com.alrelio.english.handler;

public class ChallengeEvent {
    private String msg;
    private String translation;

    public ChallengeEvent(String msg, String translation) {
        this.msg = msg;
        this.translation = translation;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getTranslation() {
        return translation;
    }

    public void setTranslation(String translation) {
        this.translation = translation;
    }
}
