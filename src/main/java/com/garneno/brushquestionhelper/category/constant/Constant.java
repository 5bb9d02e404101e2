/*
 * Shared string constants: a prefix for book cover addresses, an API key, and a request header
 * name and value.
 */
package com.garneno.brushquestionhelper.category.constant;

public class Constant {
    public static final String book_cover_pre = "http://questionbank.example/";
    public static final String api_key = "YOUR_API_KEY";
    public static final String header_key = "K-Referrer";
    public static final String header_value = "http://referrer.example";
}
