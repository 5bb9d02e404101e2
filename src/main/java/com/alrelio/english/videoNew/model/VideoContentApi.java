/*
 * Builds three endpoint URLs from one shared base on the first init call and exposes them, with
 * fixed constants, as public statics.
 */
package com.alrelio.english.videoNew.model;

import android.content.Context;

public class VideoContentApi {
    private static final String baseUrl = "https://api.videoapp.example/junior/";
    public  static String Catalog;
    public  static String Content;
    public  static String Options;
    public  static final short WHAT_CATALOG=90;
    public  static final short WHAT_CONTENT=91;
    public  static final short WHAT_OPTIONS=92;
    public  static final String  key="YOUR_API_KEY";
    private static boolean initialized = false;
    /**
     * Later calls return at once through the initialized flag; until the first call, Catalog,
     * Content and Options are null.
     */
    public static void init(Context context) {
        if (initialized) {
            return;
        }
        VideoContentApi.Catalog = baseUrl + "Video/catalog";
        VideoContentApi.Content = baseUrl + "Video/content";
        VideoContentApi.Options = baseUrl + "Video/options";
        initialized = true;
    }
}
