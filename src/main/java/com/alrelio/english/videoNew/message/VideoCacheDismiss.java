/*
 * Carries no data; the class type alone is the message.
 */
package com.alrelio.english.videoNew.message;

//选择课程小课缓存弹窗
public class VideoCacheDismiss {
    public VideoCacheDismiss() {
    }
}
