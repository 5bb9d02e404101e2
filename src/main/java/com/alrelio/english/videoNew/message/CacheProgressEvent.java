/*
 * Pairs an int progress value with a URL, both fixed at construction and read through getters,
 * with no setters.
 */
package com.alrelio.english.videoNew.message;

public class CacheProgressEvent {
    private int progress;
    private String url;

    public String getUrl() {
        return url;
    }

    public CacheProgressEvent(int progress,String url){
        this.progress=progress;
        this.url=url;
    }

    public int getProgress(){
        return progress;
    }
}
