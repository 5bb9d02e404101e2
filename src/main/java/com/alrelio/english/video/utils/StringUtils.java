package com.alrelio.english.video.utils;

/**
 * The app's string checks (com.alrelio.english.utils.StringUtils) under the name this package uses.
 */
public class StringUtils extends com.alrelio.english.utils.StringUtils {
}
