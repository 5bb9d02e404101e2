package com.alrelio.english.videoNew.bean;

/**
 * One row of the cache box: a lesson's stream URL with its title and cache state.
 * cacheState: 0 cached, 1 caching, 2 selected, 3 selectable, 4 not checked yet (the start value,
 * which VideoCacheBounced resolves against the proxy when the box opens).
 */
public class CacheItemData {
    private String url;
    private String cacheTitle;
    private String spKey;
    private int cacheState = 4;
    private int progress;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCacheTitle() {
        return cacheTitle;
    }

    public void setCacheTitle(String cacheTitle) {
        this.cacheTitle = cacheTitle;
    }

    public void setSpKey(String spKey) {
        this.spKey = spKey;
    }

    public int getCacheState() {
        return cacheState;
    }

    public void setCacheState(int cacheState) {
        this.cacheState = cacheState;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
