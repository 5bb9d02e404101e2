/*
 * Reads a text asset into one string and measures free storage space. getFromAssets drops blank
 * lines, ends each kept line with CRLF and returns an empty string on any failure, so callers
 * cannot tell a missing asset from an empty one. getAvailSpace picks a volume path, then reads
 * free bytes through StatFs with an API chosen by SDK level.
 */
package com.alrelio.english.utils;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.os.storage.StorageManager;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;

public class AssetsUtils {

    public static String getFromAssets(Context context, String fileName) {
        try (BufferedReader bufReader = new BufferedReader(new InputStreamReader(context.getResources().getAssets().open(fileName)))) {
            String line = "";
            String Result = "";
            while ((line = bufReader.readLine()) != null) {
                // A line of only whitespace is skipped, so "a\n  \nb" yields "a\r\nb\r\n".
                if (line.trim().equals(""))
                    continue;
                Result += line + "\r\n";
            }

            return Result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Free bytes on the first volume listed by StorageManager's hidden getVolumePaths, which is
     * reached by reflection, or on primary external storage when that method cannot be reached.
     */
    public static long getAvailSpace(Context context) {
        StorageManager storageManager = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);

        String[] volumePaths =null;
        try {
            Method method = storageManager.getClass().getMethod("getVolumePaths");
            volumePaths = (String[]) method.invoke(storageManager);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If the reflective call failed, volumePaths stays null and primary external storage is
        // measured instead.
        StatFs statFs = new StatFs(volumePaths != null ? volumePaths[0]
                : Environment.getExternalStorageDirectory().getPath());

        // Level 18 added getAvailableBytes; older levels multiply blocks by block size, e.g. 1000
        // free blocks of 4096 bytes give 4,096,000.
        if (Build.VERSION.SDK_INT >= 18) {
            long availableBytes = statFs.getAvailableBytes();
            return availableBytes;
        } else {
            long blockSize = statFs.getBlockSize();
            long availableBlocks = statFs.getAvailableBlocks();
            return availableBlocks * blockSize;
        }
    }
}
