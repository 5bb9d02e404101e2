package com.alrelio.english.videoNew.bean;

/**
 * A pending cache download, kept by AppStateManager as JSON under "cache_url": the lesson's stream
 * URL and the title of the course it belongs to.
 */
public class VideoCacheSp {
    private String videoUrl;
    private String videoName;

    public VideoCacheSp(String videoUrl, String videoName) {
        this.videoUrl = videoUrl;
        this.videoName = videoName;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getVideoName() {
        return videoName;
    }
}
