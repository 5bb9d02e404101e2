/*
 * Carries no data; the class type alone is the message.
 */
package com.alrelio.english.videoNew.message;

/**
 * 点击素材返回
 */
public class VideoBackEvent {
    public VideoBackEvent(){

    }
}
