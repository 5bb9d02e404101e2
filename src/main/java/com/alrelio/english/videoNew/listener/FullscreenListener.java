package com.alrelio.english.videoNew.listener;

/**
 * Told when the player switches between fullscreen and window mode.
 */
public interface FullscreenListener {
    void onChange(boolean isFullscreen);
}
