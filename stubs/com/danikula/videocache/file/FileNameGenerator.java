/*
 * Stand-in for the video cache library's file naming (the library is not served here): the name
 * of the cache file that holds a URL.
 */
package com.danikula.videocache.file;

public interface FileNameGenerator {

    String generate(String url);
}
