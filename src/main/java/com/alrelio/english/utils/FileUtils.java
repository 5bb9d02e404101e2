/*
 * Builds File handles for sound and other files, reads whole text assets, and measures folder
 * sizes. The isMp3FileExist, is3GpFileExist and isFileExist methods only build a File from the
 * joined path, so callers must call exists() themselves. isFileExist also creates a folder under
 * the store root chosen by StoreUtils, using the shared application instance.
 */
package com.alrelio.english.utils;

import android.content.Context;

import com.alrelio.english.MyApplication;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class FileUtils {
    public static File isMp3FileExist(String filePath, String phoneUrl){
        // Plain concatenation, so filePath needs a trailing separator: "dir/" + "abc" gives
        // "dir/abc.mp3".
        String name = filePath + phoneUrl + ".mp3";
        File sound = new File(name);
        return sound;
    }

    public static File is3GpFileExist(String filePath, String phoneUrl) {
        String name = filePath + phoneUrl + ".3gp";
        File sound = new File(name);
        return sound;
    }

    public static File isFileExist(String rootPath, String fileName) {
        String mLocalPath = StoreUtils.getAppStoreSdCardFirst(MyApplication.instance.getContext()) + File.separator + rootPath;
        File mFileDirectory = new File(mLocalPath);
        // mkdir makes only the last level, so the store root returned by StoreUtils must already
        // exist.
        if (!mFileDirectory.exists())
            new File(mLocalPath).mkdir();
        String name = mLocalPath + File.separator + fileName;
        File sound = new File(name);
        return sound;
    }

    /**
     * Returns null when the asset cannot be opened; otherwise every line, including the last, is
     * followed by "\n", and a read error returns the lines gathered so far.
     */
    public static String assetsToString(Context context, String path) {
        InputStream open;
        try {
            open = context.getAssets().open(path);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        InputStreamReader inputReader = new InputStreamReader(open);
        BufferedReader bufReader = new BufferedReader(inputReader);
        StringBuilder sb = new StringBuilder();
        String line;
        try {
            while ((line = bufReader.readLine()) != null) {
                sb.append(line);
                sb.append("\n");
            }

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                inputReader.close();
                open.close();
                bufReader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }


    /**
     * Adds up file lengths in bytes, recursing into subfolders; listFiles gives null for a plain
     * file or an unreadable folder, the exception is caught, and the total counted so far (0 at
     * the top level) is returned.
     */
    public static long getFolderSize(java.io.File file) {
        long size = 0;
        try {
            java.io.File[] fileList = file.listFiles();
            for (int i = 0; i < fileList.length; i++) {
                // 如果是文件夹则递归计算
                if (fileList[i].isDirectory()) {
                    size = size + getFolderSize(fileList[i]);
                } else {
                    size = size + fileList[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;

    }
}
