/*
 * Callbacks a downloader reports to: start, progress updates, then completion or an error.
 */
package com.alrelio.english.utils.bean;

public interface DownProgressListener {
    /**
     * 下载开始
     */
    void start();
    /**
     * 下载完成
     */
    void complete();
    /**
     * 下载出错
     */
    void error();
    /**
     * 下载中的进度
     */
    void onProgress(int progress);

}
