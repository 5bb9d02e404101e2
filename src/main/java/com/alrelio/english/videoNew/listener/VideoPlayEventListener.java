package com.alrelio.english.videoNew.listener;

/**
 * Told when playback starts and when it stops at the end.
 */
public interface VideoPlayEventListener {
    void start();

    void stop();
}
