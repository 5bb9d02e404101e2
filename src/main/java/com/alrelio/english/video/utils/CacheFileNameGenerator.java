/*
 * Names each video cache file after the text following the URL's last slash, so .../v/a.mp4
 * becomes a.mp4.
 */
package com.alrelio.english.video.utils;

import android.util.Log;

import com.danikula.videocache.file.FileNameGenerator;

public class CacheFileNameGenerator implements FileNameGenerator {

    @Override
    public String generate(String url) {

        Log.d("dddd", url);

        int index = url.lastIndexOf("/");

        String name = url.substring(index + 1);

        return name;
    }
}
