/*
 * Click throttle with one timestamp shared by every caller.
 */
package com.alrelio.english.utils;

public class NoFastClickUtils {
    private static int spaceTime = 600;
    private static long lastClickTime;


    /**
     * 判断是否快速点击
     *
     * @return true表示没有快速点击
     */
    public static boolean isFastClick() {
        long currentTime = System.currentTimeMillis();
        // True when more than 600 ms have passed since the previous call, i.e. the click is
        // allowed; the first call is true because lastClickTime starts at 0, and the timestamp
        // updates even on false, so steady rapid taps keep getting false.
        boolean fastClick = (currentTime - lastClickTime > spaceTime);
        lastClickTime = currentTime;
        return fastClick;
    }
}
