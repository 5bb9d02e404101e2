/*
 * Carries a play flag, a video URL, a VideoContent and an index; each of the four fields also has
 * a setter, so a receiver can change any of them after construction.
 */
package com.alrelio.english.videoNew.message;

import com.alrelio.english.videoNew.bean.VideoContent;

public class VideoPlayEvent {
    private String videoUrl;
    private VideoContent content;
    private boolean canPlay;
    private int currentIndex;

    /**
     * Parameter order differs from field order: the flag comes first, then the URL, the content
     * and the index.
     */
    public VideoPlayEvent(boolean b,String url,VideoContent content,int index){
        this.videoUrl=url;
        this.canPlay=b;
        this.content=content;
        this.currentIndex=index;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    public boolean isCanPlay() {
        return canPlay;
    }

    public void setCanPlay(boolean canPlay) {
        this.canPlay = canPlay;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public VideoContent getContent() {
        return content;
    }

    public void setContent(VideoContent content) {
        this.content = content;
    }
}
