/*
 * Static helpers with no shared state beyond a picture URL prefix; each method reads from the
 * context it is given. Some methods check for a null context and return false, null or nothing,
 * while others, such as getVersionName and dip2px, need a non-null one. Store links from both the
 * install and the rate entry points go through the private openMarket.
 */
package com.alrelio.english.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.view.View;
import android.view.ViewTreeObserver;

import java.text.DecimalFormat;

/**
 * App-wide helpers: toasts, manifest meta-data (the channel), installed apps, app-store pages,
 * network state, dp/px and resource lookups.
 */
public class Utils {
    /** Word pictures, one per word number. */
    private static final String WORD_PIC_URL = "http://cdn.example/english/wordPic/";

    public static void showToast(Context context, String msg) {
        if (context == null) {
            return;
        }
        // The application context lets the toast outlive the caller, e.g. a finishing activity.
        android.widget.Toast.makeText(context.getApplicationContext(), msg, android.widget.Toast.LENGTH_SHORT).show();
    }

    /** Meta-data value of the manifest's application element, e.g. UMENG_CHANNEL. */
    public static String getMeteDate(Context context, String key) {
        if (context == null || key == null) {
            return null;
        }
        try {
            // The GET_META_DATA flag is needed for metaData to be filled.
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                Object value = info.metaData.get(key);
                // String.valueOf is used because manifest meta-data can be a number rather than a
                // string. A missing key or absent meta-data gives null.
                return value == null ? null : String.valueOf(value);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String getAppMetaData(Context context, String key) {
        return getMeteDate(context, key);
    }

    public static boolean checkAPPIsInstall(Context context, String packageName) {
        if (context == null || packageName == null || packageName.isEmpty()) {
            return false;
        }
        try {
            // The lookup succeeds only for an installed package; the not-found exception is the
            // "no" answer.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static String getVersionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // Returns "" rather than null when the package cannot be found.
            return "";
        }
    }

    /** Opens the app's page in an app store so it can be installed. */
    public static void goDownload(Context context, String packageName) {
        openMarket(context, packageName);
    }

    /** Opens the app's page in an app store so it can be rated. */
    public static void goRate(Context context, String packageName) {
        openMarket(context, packageName);
    }

    private static void openMarket(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        // NEW_TASK lets this start an activity from a non-activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // With no store app to handle the link, a toast is shown instead of a crash.
            showToast(context, "未找到应用市场");
        }
    }

    public static boolean isNetok(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // Any connected network counts; isWifiEnabled below also requires the network to be Wi-Fi.
        return info != null && info.isConnected();
    }

    public static boolean isWifiEnabled(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static boolean isPad(Context context) {
        return com.garneno.brushquestionhelper.helper.Utils.isPad(context);
    }

    public static int dip2px(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel, e.g. 10 dp at density 2.75 is 27.5 + 0.5 = 28
        // px.
        return (int) (dp * scale + 0.5f);
    }

    public static int dpTopx(Context context, float dp) {
        return dip2px(context, dp);
    }

    /** Drawable resource id of the given name, 0 if there is none. */
    public static int getDrawableResIdByName(Context context, String name) {
        if (name == null) {
            return 0;
        }
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    public static String getPicUrl(String number) {
        return WORD_PIC_URL + number + ".png";
    }

    /** File size in bytes as a readable text: B, KB, MB or GB with two decimals. */
    public static String getPrintSize(Float size) {
        if (size == null) {
            return "0B";
        }
        DecimalFormat format = new DecimalFormat("0.00");
        double value = size;
        // Each step divides by 1024, e.g. 1536 gives "1.50KB" and 5242880 gives "5.00MB". Sizes of
        // 1024 GB and more stay in GB.
        if (value < 1024) {
            return format.format(value) + "B";
        }
        value = value / 1024;
        if (value < 1024) {
            return format.format(value) + "KB";
        }
        value = value / 1024;
        if (value < 1024) {
            return format.format(value) + "MB";
        }
        return format.format(value / 1024) + "GB";
    }

    /**
     * Scrolls root up when the soft keyboard covers scrollToView, and back down when it closes.
     */
    public static void addLayoutListener(final View root, final View scrollToView) {
        // The listener stays attached and runs on every layout pass of root, so each keyboard open
        // or close re-checks the scroll.
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                root.getWindowVisibleDisplayFrame(rect);
                // Height of the root view below the visible frame, where the soft keyboard sits
                // when it is shown.
                int rootInvisibleHeight = root.getRootView().getHeight() - rect.bottom;
                // More than 100 px hidden is taken as an open keyboard; smaller gaps count as
                // closed.
                if (rootInvisibleHeight > 100) {
                    int[] location = new int[2];
                    scrollToView.getLocationInWindow(location);
                    // Example: with the visible bottom at 1200 and the view spanning 1100 to 1300
                    // in the window, this gives 100, so root scrolls 100 px further up. A view
                    // already above the keyboard gives 0 or less, and no scroll happens.
                    int scrollHeight = (location[1] + scrollToView.getHeight()) - rect.bottom;
                    if (scrollHeight > 0) {
                        root.scrollTo(0, root.getScrollY() + scrollHeight);
                    }
                } else {
                    // When the keyboard is closed, root scrolls back to the top.
                    root.scrollTo(0, 0);
                }
            }
        });
    }
}
