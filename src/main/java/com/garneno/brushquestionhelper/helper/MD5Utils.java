/*
 * Turns strings into their MD5 digest written as hex text.
 */
package com.garneno.brushquestionhelper.helper;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Utils {
    /**
     * Lower-case hex MD5 of the UTF-8 bytes of str.
     */
    public static String getMd5(String str) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] digest = md.digest(str.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // b & 0xff maps the signed byte to 0..255, e.g. -1 to "ff", and %02x pads, e.g. 10
                // to "0a", giving 32 characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            // Java requires MD5 and UTF-8 on every platform, so these checked exceptions are only
            // rethrown unchecked.
            throw new RuntimeException(e);
        }
    }
}
