/*
 * Stand-in for the video cache library's listener (the library is not served here): told on the
 * main thread how much of a URL is cached, in percent, and which file holds it.
 */
package com.danikula.videocache;

import java.io.File;

public interface CacheListener {

    void onCacheAvailable(File cacheFile, String url, int percentsAvailable);
}
