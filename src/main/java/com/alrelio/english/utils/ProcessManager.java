package com.alrelio.english.utils;

import android.app.ActivityManager;
import android.content.Context;

import com.alrelio.english.utils.bean.ProcFile;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Names of the running app processes: read from /proc/&lt;pid&gt;/cmdline of every process that can
 * be seen, together with what ActivityManager reports.
 */
public class ProcessManager {

    /** /proc/&lt;pid&gt;/cmdline: the process name, ended by a NUL character. */
    private static final class Cmdline extends ProcFile {
        Cmdline(int pid) throws IOException {
            super("/proc/" + pid + "/cmdline");
        }

        String getProcessName() {
            int end = content.indexOf('\0');
            return (end < 0 ? content : content.substring(0, end)).trim();
        }
    }

    /** A new, modifiable list; no name twice. */
    public static List<String> getRunningAppProcessName(Context context) {
        List<String> names = new ArrayList<>();
        File[] files = new File("/proc").listFiles();
        if (files != null) {
            for (File file : files) {
                if (!file.isDirectory()) {
                    continue;
                }
                int pid;
                try {
                    pid = Integer.parseInt(file.getName());
                } catch (NumberFormatException e) {
                    continue;
                }
                try {
                    String name = new Cmdline(pid).getProcessName();
                    if (!name.isEmpty() && !"null".equals(name) && !names.contains(name)) {
                        names.add(name);
                    }
                } catch (IOException | SecurityException e) {
                    // process ended or not readable
                }
            }
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null && am.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                if (info.processName != null && !names.contains(info.processName)) {
                    names.add(info.processName);
                }
            }
        }
        return names;
    }
}
