/*
 * Lazily creates one shared CacheDownload through double-checked locking; the instance holds only
 * an unstarted Thread.
 */
package com.alrelio.english.videoNew.utils;

public class CacheDownload {
    private final Thread thread = new Thread();
    public static CacheDownload cacheDownload;
    public  static CacheDownload getInstance() {
        if (cacheDownload == null) {
            synchronized (CacheDownload.class) {
                if (cacheDownload == null) {
                    cacheDownload = new CacheDownload();
                }
            }
        }
        return cacheDownload;
    }
}
