package com.alrelio.english.coupon.utils;

import android.content.Context;

/**
 * Date and size helpers of the VIP pages. getTodayDate is the same "yyyy-MM-dd" day as
 * CouponUtils.getTodayDate, so it matches the key of the coupon popup count.
 */
public class NewDateUtils {

    public static String getTodayDate() {
        return CouponUtils.getTodayDate();
    }

    /**
     * dp to pixels with the screen density, rounded half up.
     */
    public static int dp2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
