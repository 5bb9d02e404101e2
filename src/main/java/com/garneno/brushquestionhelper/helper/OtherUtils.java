/*
 * Small helpers for network state, dates and blank strings.
 */
package com.garneno.brushquestionhelper.helper;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class OtherUtils {
    /**
     * True when a network is connected.
     */
    public static boolean isNetOk(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service is treated as offline.
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // With no active network, e.g. in airplane mode, the info is null and the result is false.
        return info != null && info.isConnected();
    }

    /**
     * Today's date as yyyy-MM-dd.
     */
    public static String getToday() {
        // Formats in the device's time zone.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    /**
     * Monday 00:00 of the current week.
     */
    public static Date getTimesWeekmorning() {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        // Must come before setting DAY_OF_WEEK so that the week is resolved as starting on Monday.
        cal.setFirstDayOfWeek(Calendar.MONDAY);
        cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        return cal.getTime();
    }

    public static boolean isBlank(String str) {
        // Whitespace-only input counts as blank, e.g. "  " gives true.
        return str == null || str.trim().length() == 0;
    }
}
