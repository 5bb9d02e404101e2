/*
 * Groups book statuses, a MyReciteWordData record, word statuses, UploadPassData records and a
 * list of word number strings into one object. Each list getter returns a new empty list when its
 * field is null, while getMyReciteWordData returns null when unset.
 */
package com.alrelio.english.model.recite_words;

import java.util.ArrayList;
import java.util.List;

public class TotalUploadData {

    private List<EnglishBookStatus> englishBookStatusList;
    private MyReciteWordData myReciteWordData;
    private List<UploadEnglishWordStatus> englishWordStatusList;
    private List<UploadPassData> uploadPassDataList;
//收藏的单词number
    private List<String> collectList;



    public List<EnglishBookStatus> getEnglishBookStatusList() {
        // The empty fallback is a new list each time, so items added to it are lost; attach a list
        // through the setter instead.
        return englishBookStatusList==null ? new ArrayList<>() : englishBookStatusList;
    }

    public void setEnglishBookStatusList(List<EnglishBookStatus> englishBookStatusList) {
        this.englishBookStatusList = englishBookStatusList;
    }

    public MyReciteWordData getMyReciteWordData() {
        // Unlike the list getters, this has no fallback, so callers must check for null.
        return myReciteWordData;
    }

    public void setMyReciteWordData(MyReciteWordData myReciteWordData) {
        this.myReciteWordData = myReciteWordData;
    }

    public List<UploadEnglishWordStatus> getEnglishWordStatusList() {
        return englishWordStatusList==null ? new ArrayList<>() : englishWordStatusList;
    }

    public void setEnglishWordStatusList(List<UploadEnglishWordStatus> englishWordStatusList) {
        this.englishWordStatusList = englishWordStatusList;
    }

    public List<UploadPassData> getUploadPassDataList() {
        return uploadPassDataList==null ? new ArrayList<>() : uploadPassDataList;
    }

    public void setUploadPassDataList(List<UploadPassData> uploadPassDataList) {
        this.uploadPassDataList = uploadPassDataList;
    }

    public List<String> getCollectList() {
        return collectList==null ? new ArrayList<>() : collectList;
    }

    public void setCollectList(List<String> collectList) {
        this.collectList = collectList;
    }
}
