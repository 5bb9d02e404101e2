/*
 * Checks whether a given Activity class is the root of one of the device's running tasks. It first
 * resolves the class to a component through the package manager, then compares that component with
 * each task's base activity; any failure along the way gives false.
 */
package com.alrelio.english.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.util.List;

public class ActivityUtils {

    /**
     * 判断指定Activity是否为运行中任务的根Activity
     */
    public static boolean isExistMainActivity(Activity activity, Class<?> cls) {
        // If no package manager is available, the method skips straight to returning false.
        PackageManager packageManager = PackManagerUtils.getPackManager(activity);
        if (packageManager != null) {
            Intent intent = new Intent(activity, cls);
            // resolveActivity yields null when nothing matches the intent, which also ends in
            // false without querying tasks.
            ComponentName cmpName = intent.resolveActivity(packageManager);
            if (cmpName != null) {
                ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
                // At most ten running tasks are checked, so a matching root in an older task is
                // not found.
                List<ActivityManager.RunningTaskInfo> taskInfoList = am.getRunningTasks(10);
                for (ActivityManager.RunningTaskInfo taskInfo : taskInfoList) {
                    // Only the task's base activity is compared, so a match that sits higher in a
                    // task's back stack does not count.
                    if (taskInfo.baseActivity.equals(cmpName)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
