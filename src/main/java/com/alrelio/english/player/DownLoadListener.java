/*
 * Callbacks that report a download's start, progress, completion and failure message.
 */
package com.alrelio.english.player;

public interface DownLoadListener {
    void start();
    void complete();
    void onProgress(int progress);
    void onError(String msg);
}
