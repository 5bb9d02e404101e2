/*
 * Converts dp to pixels and rounds a positive result to the nearest pixel. For example, 3 dp at
 * density 2.75 gives 8.25 + 0.5, which truncates to 8.
 */
package com.alrelio.english.sheets.util;

import android.content.Context;

public class DensityUtils {
    public static int dp2px(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
