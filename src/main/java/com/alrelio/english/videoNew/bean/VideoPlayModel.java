package com.alrelio.english.videoNew.bean;

/**
 * What VideoPlayManager plays: the URL handed to the player, and the tag under which the resume
 * position is saved (null keeps no position).
 */
public class VideoPlayModel {
    private String url;
    private String tag;
    private String title;

    private VideoPlayModel(Builder builder) {
        this.url = builder.url;
        this.tag = builder.tag;
    }

    public String getUrl() {
        return url;
    }

    public String getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }

    public static class Builder {
        private String url;
        private String tag;

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public VideoPlayModel build() {
            return new VideoPlayModel(this);
        }
    }
}
