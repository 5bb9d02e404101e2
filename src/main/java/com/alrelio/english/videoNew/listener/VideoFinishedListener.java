package com.alrelio.english.videoNew.listener;

/**
 * Actions of the player's end overlay and resume rows, carried out by the course screen.
 */
public interface VideoFinishedListener {
    /**
     * Plays the last lesson again.
     */
    void restart();

    /**
     * Plays lesson index of the list of chapter type ct (1 or 2).
     */
    void resumePlay(int index, int ct);

    /**
     * Plays the lesson after the current one in the list of chapter type ct.
     */
    void playNext(int ct);

    /**
     * Opens the exercise of the lesson contentId.
     */
    void exercise(String contentId);
}
