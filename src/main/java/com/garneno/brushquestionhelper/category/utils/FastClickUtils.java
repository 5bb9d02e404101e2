/*
 * Debounces repeated clicks on the same button id using one static pair of last button and last
 * time. Both methods read and update this same state and differ only in their window of 1000 or
 * 2000 milliseconds.
 */
package com.garneno.brushquestionhelper.category.utils;

public class FastClickUtils {
    // 两次点击按钮之间的点击间隔不能少于DIFF
    private static long DIFF = 1000;
    private static int lastButtonId = -1;
    private static long lastClickTime = 0;

    /**
     * 判断两次点击的间隔，如果小于DIFF，则认为是多次无效点击
     */
    public static boolean isFastDoubleClick(int buttonId){
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // Button 5 clicked at t=1000 and again at t=1500 gives timeD=500<1000, so the method
        // returns true. A rejected click does not update lastClickTime, so the window counts from
        // the last accepted click. The very first call is never fast because lastClickTime is
        // still 0.
        if (lastButtonId == buttonId && lastClickTime > 0 && timeD < DIFF) {
            return true;
        }
        lastClickTime = time;
        lastButtonId = buttonId;
        return false;
    }
    // 同上，间隔为2000毫秒
    public static boolean isFastDoubleClick2(int buttonId){
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (lastButtonId == buttonId && lastClickTime > 0 && timeD < 2000) {
            return true;
        }
        lastClickTime = time;
        lastButtonId = buttonId;
        return false;
    }
}
