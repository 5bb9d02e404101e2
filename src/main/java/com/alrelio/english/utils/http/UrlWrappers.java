/*
 * Builds remote audio URLs by adding a study number and .mp3 to a fixed base folder.
 */
package com.alrelio.english.utils.http;

/**
 * URL 统一管理类
 */
public class UrlWrappers {
    
    public static String getStudyMp3Url(String study_num) {
        return "http://audio-bucket.example/IELTS/Dialogue/" + study_num + ".mp3";
    }
    
    
}
