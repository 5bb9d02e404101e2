package com.alrelio.english.videoNew.message;

/**
 * A button on the player was tapped: 1 play, 2 single-subject membership, 3 all-subject membership.
 */
public class VideoPlayerActionEvent {
    private int type;

    public VideoPlayerActionEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
