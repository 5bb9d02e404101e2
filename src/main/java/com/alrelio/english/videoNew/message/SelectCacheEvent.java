/*
 * Pairs a list of VideoContent items with an int index, both fixed at construction and read
 * through getters.
 */
package com.alrelio.english.videoNew.message;

import com.alrelio.english.videoNew.bean.VideoContent;

import java.util.ArrayList;

public class SelectCacheEvent {
    private ArrayList<VideoContent>videoContents;
    private int index;
    public SelectCacheEvent(ArrayList<VideoContent> videoContents,int index){
        // The list is kept by reference, not copied.
        this.videoContents=videoContents;
        this.index=index;
    }

    public ArrayList<VideoContent> getVideoContents() {
        return videoContents;
    }

    public int getIndex() {
        return index;
    }
}
