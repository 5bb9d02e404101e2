/*
 * Formats times as HH:mm:ss strings, either from a millisecond timestamp through SimpleDateFormat
 * or from a count of seconds split by hand into hours, minutes and seconds.
 */
package com.alrelio.english.sheets.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimerUtil {
    /**
     * SimpleDateFormat applies the default time zone, so the result is the local clock time of
     * that instant.
     */
    public static String getTime(final Long time) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
        Date data = new Date(time);
        return format.format(data);
    }

    public static String timeConversion(int totalTime) {
        String timeStr = null;
        int hour = 0;
        int minute;
        // seconds left over after whole hours
        int second = totalTime % 3600;
        // For 3725 seconds: hour 1, and the remainder 125 gives minute 2 and second 5, printed as
        // 01:02:05; below an hour, 59 gives 00:00:59.
        if (totalTime >= 3600) {
            hour = totalTime / 3600;
            if (second != 0) {
                if (second >= 60) {
                    minute = second / 60;
                    second = second % 60;
                    if (second == 0) {
                        second = 0;
                    }
                } else {
                    minute = 0;
                }
            } else {
                second = 0;
                minute = 0;
            }
        } else {
            minute = totalTime / 60;
            second = totalTime % 60;
            if (second == 0) {
                second = 0;
            }
        }

        // Each part is padded to two digits only when below 10, so 100 hours or more print with
        // more digits.
        timeStr = (hour < 10 ? "0" + hour : hour) + ":" + (minute < 10 ? "0" + minute : minute) + ":"
                + (second < 10 ? "0" + second : second);
        return timeStr;
    }
}
