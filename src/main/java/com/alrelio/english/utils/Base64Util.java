/*
 * Converts strings to and from Base64 over their UTF-8 bytes; NO_WRAP keeps the output on one
 * line, and decodeWord reverses encodeWord, e.g. "hi" becomes "aGk=" and back.
 */
package com.alrelio.english.utils;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

public class Base64Util {
    public static String encodeWord(String word) throws UnsupportedEncodingException {
        byte[] encodewordnum = word.getBytes("utf-8");
        String encodeword = Base64.encodeToString(encodewordnum, Base64.NO_WRAP);
        return encodeword;
    }

    public static String decodeWord(String encodeword) throws UnsupportedEncodingException {
        byte[] base64decode = Base64.decode(encodeword, Base64.NO_WRAP);
        String decodeword = new String(base64decode, "utf-8");
        return decodeword;
    }
}
