package com.alrelio.english.videoNew.message;

import com.alrelio.english.videoNew.bean.VideoContent;

/**
 * Posted when a lesson row's exercise panel is tapped; index is the row's position in its list.
 */
public class VideoExerciseEvent {
    private VideoContent content;
    private int index;

    public VideoExerciseEvent(VideoContent content, int index) {
        this.content = content;
        this.index = index;
    }

    public VideoContent getContent() {
        return content;
    }

    public int getIndex() {
        return index;
    }
}
