/*
 * Static helpers for files under the app's cache directory: existence checks, recursive delete and
 * recursive size sums. The two deleteFile overloads and delete walk a directory depth first,
 * removing children before the directory itself. This order matters because a directory that still
 * has children cannot be deleted. delete also catches every exception and returns nothing.
 * getSDPath and getHomePath both read the cache directory from the static context in
 * MyApplication.
 */
package com.alrelio.english.video.utils;

import com.alrelio.english.MyApplication;

import java.io.File;
import java.io.FileInputStream;

public class FileUtil {

    public static String heavenHomeFolder = ".heaven";

    /**
     * A null or empty path returns false without touching the file system.
     */
    public static boolean iFileExist(String path) {
        if (path != null && path.length() > 0) {
            return new File(path).exists();
        }
        return false;
    }

    /**
     * 递归删除文件夹
     * @param filePath    要删除的根目录
     */
    public static boolean deleteFile(String filePath) {
        // The result reflects only the final delete of filePath itself, and failures on children
        // are ignored, so false can mean a child survived and kept the directory non-empty. A path
        // that is neither a file nor a directory, such as a missing one, returns false.
        File file = new File(filePath);
        if (file.isFile()) {
            return file.delete();
        } else if (file.isDirectory()) {
            File[] files = file.listFiles();
            // listFiles gives null when the directory cannot be listed, and an empty or unlistable
            // directory is deleted directly.
            if (files == null || files.length == 0) {
                return file.delete();
            }
            for (int i = 0; i < files.length; i++) {
                deleteFile(files[i].getPath());
            }
            return file.delete();
        }
        return false;
    }
    /**
     * 取得文件夹大小
     */
    public static long getFileSizes(File f) throws Exception {
        long size = 0;
        File flist[] = f.listFiles();
        // Directories add the summed sizes of their contents, and plain files add their own size.
        for (int i = 0; i < flist.length; i++) {
            if (flist[i].isDirectory()) {
                size = size + getFileSizes(flist[i]);
            } else {
                size = size + getFileSize(flist[i]);
            }
        }
        return size;
    }

    /**
     * 取得文件大小
     */
    private static long getFileSize(File f) throws Exception {
        long size = 0;
        // A missing file is created empty and counts as 0 bytes.
        if (f.exists()) {
            FileInputStream fis = null;
            fis = new FileInputStream(f);
            try {
                size = fis.available();
            } finally {
                fis.close();
            }
        } else {
            f.createNewFile();
        }
        return size;
    }

    /**
     * 递归删除文件夹
     */
    public static boolean deleteFile(final File file) {
        if (file.isFile()) {
            return file.delete();
        } else if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files == null || files.length == 0) {
                return file.delete();
            }
            for (int i = 0; i < files.length; i++) {
                // Children go through the String overload, so the same rules apply at each level
                // below the root.
                deleteFile(files[i].getPath());
            }
            return file.delete();
        }
        return false;
    }

    /**
     * 获取存储路径
     *
     * @return 路径
     */
    public static String getSDPath() {
        return MyApplication.thisContext.getCacheDir().getAbsolutePath();
    }

    public static String getHomePath() {
        return MyApplication.thisContext.getCacheDir().getAbsolutePath();
    }

    /**
     * 递归删除文件和文件夹
     */
    public static void delete(File file) {
        // Unlike deleteFile, any exception is caught and printed, and no result is reported.
        try {
            if (file.isFile()) {
                file.delete();
                return;
            }
            if (file.isDirectory()) {
                File[] childFiles = file.listFiles();
                if (childFiles == null || childFiles.length == 0) {
                    file.delete();
                    return;
                }
                for (int i = 0; i < childFiles.length; i++) {
                    delete(childFiles[i]);
                }
                file.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
