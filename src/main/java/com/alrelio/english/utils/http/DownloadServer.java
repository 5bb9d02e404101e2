/*
 * Holds one process-wide NoHttp download queue that runs at most two downloads at once, and passes
 * add and cancel calls straight to it. getInstance builds it lazily on first use. Downloads are
 * separate from CallServer's request queue, so cancelling one queue leaves the other alone.
 */
package com.alrelio.english.utils.http;

import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.download.DownloadListener;
import com.yolanda.nohttp.download.DownloadQueue;
import com.yolanda.nohttp.download.DownloadRequest;

public class DownloadServer {
    
    private static DownloadServer instance;
    private DownloadQueue downloadQueue;

    private DownloadServer() {
        //下载队列
        downloadQueue = NoHttp.newDownloadQueue(2);
    }

    public static synchronized DownloadServer getInstance() {
        if (instance == null) {
            synchronized (DownloadServer.class) {
                if (instance == null) {
                    instance = new DownloadServer();
                }
            }
        }
        return instance;
    }

    public <T> void add(int what, DownloadRequest request, DownloadListener callback) {
        downloadQueue.add(what, request, callback);
    }

    /**
     * Cancels every queued or running download tagged with this sign, such as all requests from
     * one Mp3DownLoader, and leaves downloads with other signs running.
     */
    public void cancelBySign(Object sign) {
        downloadQueue.cancelBySign(sign);
    }

    public void cancelAll() {
        downloadQueue.cancelAll();
    }
}
