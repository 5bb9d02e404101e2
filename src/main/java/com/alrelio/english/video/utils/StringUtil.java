/*
 * String helpers: a blank check that also treats the literal text "null" as blank, and URL
 * encoding with UTF-8.
 */
package com.alrelio.english.video.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class StringUtil {

    public static boolean isBlank(String str) {
        if (StringUtils.isBlank(str) || str.equals("null")) {
            return true;
        }
        return false;
    }

    /**
     * utf－8编码
     */
    public static String utf8Encode(String source) {
        // Null encodes to an empty string, and if the charset is rejected the input is returned
        // unchanged.
        if (source == null) return "";
        try {
            return URLEncoder.encode(source, "utf-8");
        } catch (UnsupportedEncodingException e) {
            return source;
        }
    }
}
