package com.alrelio.english.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class DateUtil {

    /**
     * 两个日期相距的天数
     */
    public static int getDaysBetween(String startDate, String endDate) {
        // Counts whole days from startDate to endDate, both in "yyyy-MM-dd" format. For example,
        // 259,200,000 ms / 86,400,000 = 3. The division rounds to the nearest day, so a
        // daylight-saving shift does not change the count. A string in another format throws
        // IllegalArgumentException, so -1 only means endDate is the day before.
        SimpleDateFormat myFormatter = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        Date endDate2 = null;
        int divValue = -1;
        try {
            date = myFormatter.parse(startDate);
            endDate2 = myFormatter.parse(endDate);
            divValue = (int) Math.round((endDate2.getTime() - date.getTime()) / (1000.0 * 60 * 60 * 24));
        } catch (ParseException e) {
            throw new IllegalArgumentException(e);
        }

        return divValue;
    }

    public static long getTimeFormDate(String time, String patten) {
        SimpleDateFormat format = new SimpleDateFormat(patten);
        // Milliseconds from now until the parsed time. The value is negative once that time has
        // passed, and -1 on a parse failure.
        long haomiao = -1;
        try {
            Date date2 = format.parse(time); // 按格式输入时间
            Date date = new Date();
            haomiao = date2.getTime() - date.getTime();
        } catch (ParseException e) {
        }
        return haomiao;
    }


    /**
     * 获得当前日期
     */
    public static String getToday() {
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String todayTime = format.format(new Date());
        return todayTime;
    }


    /**
     * 获取一周的开始
     */
    public static Date getTimesWeekmorning() {
        Calendar cal = Calendar.getInstance();
        // Sets the time to midnight today. MILLISECOND is not reset and keeps the current value.
        cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DATE), 0, 0, 0);
        // Moves within the week, taken to start on Monday, so a Sunday yields the preceding
        // Monday.
        cal.setFirstDayOfWeek(Calendar.MONDAY);
        cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        return cal.getTime();
    }

    /**
     * 毫秒转换为对应天，小时，分，秒
     */

    public static Map<String,String> formatDuring(long mss) {
        Map<String,String> times = new HashMap<>();
        // For example, 90,061,000 ms gives day "1", hour "01", minute "01" and second "01". Days
        // are not zero-padded.
        int days = (int) (mss / (1000 * 60 * 60 * 24));
        int hours = (int) ((mss % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60));
        int minutes = (int) ((mss % (1000 * 60 * 60)) / (1000 * 60));
        int seconds = (int) ((mss % (1000 * 60)) / 1000);
        times.put("day",days+"");
        times.put("hour",hours == 0 ? "00":(hours < 10 ? ("0"+hours): hours+""));
        times.put("minute",minutes == 0 ? "00":(minutes < 10 ? ("0"+minutes): minutes+""));
        times.put("second",seconds == 0 ? "00":(seconds < 10 ? ("0"+seconds): seconds+""));
        return times;
    }
}
