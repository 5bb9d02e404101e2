/*
 * Builds paths under the app cache directory and offers small file helpers: reading a UTF-8 text
 * file into one string, writing or appending text while reporting whether the file was new,
 * reading a media file's MIME type, and creating a folder plus an empty file in it. The path
 * helpers read the shared application context, so that context must be set before they run. Each
 * helper catches its own failures and only logs or ignores them, so callers get a fallback value
 * such as an empty string or the any-type pattern instead of an exception.
 */
package com.alrelio.english.utils;

import android.media.MediaMetadataRetriever;
import android.util.Log;

import com.alrelio.english.MyApplication;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;

public class FileUpgradeUtils {

    //存放文件夹名称
    public static String homeFolder = ".junior_english/";

    /**
     * Gives cache dir + "/" + homeFolder, e.g. "<cache>/.junior_english/"; nothing here creates
     * that folder.
     */
    public static String getHomePath(){
        return MyApplication.thisContext.getCacheDir().getAbsolutePath() + "/"+homeFolder;
    }


    /**
     * Returns exactly the same path as getHomePath, so both place files in the app cache
     * directory.
     */
    public static String getSDPath(){
        return MyApplication.thisContext.getCacheDir().getAbsolutePath() + "/"+homeFolder;
    }


    public static String getMimeType(String filePath){
        MediaMetadataRetriever retr=new MediaMetadataRetriever();
        String mime="*/*";
        if (filePath != null) {
            try {
                retr.setDataSource(filePath);
                mime=retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE);
            }
            catch(RuntimeException e) {
            }
        }
        // Release runs on every path, including null input, so the retriever is always freed.
        try {
            retr.release();
        } catch (Exception e) {
        }

        return mime;
    }

    /**
     * 读取文件里面的内容
     * @param path
     * @return
     */
    public static String readFile (String path){

        // Each line is appended without its line break, so "a\nb" comes back as "ab"; an
        // unreadable file logs the error and returns "".
        String res = "";
        FileInputStream fin;
        BufferedReader reader = null;
        try {
            fin = new FileInputStream(path);
            reader = new BufferedReader(new InputStreamReader(fin, "UTF-8"));
            String line = null;
            while ((line = reader.readLine()) != null) {
                res += line;
            }
            reader.close();
            // Cleared after closing so the finally block does not close the reader a second time.
            reader = null;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if(reader != null){
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return res;
    }

    /**
     * 写内容到 path 路径的文件里
     *
     * @param path    文件名称
     * @param content 文件内容
     * @param append  true/false 是否加入从文件尾写
     * @return
     */
    public static String writeToFile(String path, String content, boolean append) {
        FileWriter fw = null;
        String state = "write";
        try {
            File file1 = new File(path);
            if (!file1.getParentFile().exists()) {
                file1.getParentFile().mkdirs();
            }
            // A file that did not exist is written from the start and reported as "create"; an
            // existing one honours append and reports "write". If an IOException occurs here, fw
            // stays null, nothing is written and "write" is still returned.
            if (!file1.exists()) {
                file1.createNewFile();
                fw = new FileWriter(file1);
                state = "create";
            } else {
                fw = new FileWriter(path, append);
                state = "write";
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (fw != null) {
            PrintWriter writer = new PrintWriter(fw);
            // println adds a line separator after content, so repeated appends leave each entry on
            // its own line.
            writer.println(content);
            writer.flush();
            try {
                fw.flush();
                writer.close();
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return state;
    }

    /**
     * 创建存放文件的路径
     *
     * @param pStrPath 文件夹路径
     */
    private static void makeRootDirectory(String pStrPath) {
        File file = null;
        try {
            file = new File(pStrPath);
            if (!file.exists()) {
                // mkdir creates only the last folder level, so its parent must already exist.
                file.mkdir();
            }
        } catch (Exception e) {
            Log.i("error:", e + "");
        }
    }

    /**
     * 创建文件路径
     *
     * @param filePath     文件夹路径
     * @param fullFileName 文件名
     */
    public static File makeFilePath(String filePath, String fullFileName) {
        File file = null;
        makeRootDirectory(filePath);
        try {
            // Names are joined with no separator, so filePath must end with one, e.g.
            // "<cache>/.junior_english/" + "a.txt"; the File is returned even if creating it
            // failed.
            file = new File(filePath + fullFileName);
            if (!file.exists()) {
                file.createNewFile();
            }
        } catch (Exception e) {
            Log.e("---exc", "ex" + e);
            e.printStackTrace();
        }
        return file;
    }
}
