/*
 * Carries a flag telling whether the app is in the foreground; the flag can be changed after
 * creation.
 */
package com.alrelio.english.handler;

/**
 * 当前app是否是前台
 */

public class AppIsFontMessage {
    boolean isFont;

    public AppIsFontMessage(boolean isFont) {
        this.isFont = isFont;
    }

    public boolean isFont() {
        return isFont;
    }

    public void setFont(boolean font) {
        isFont = font;
    }
}
