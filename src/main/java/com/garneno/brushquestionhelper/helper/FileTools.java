/*
 * Builds the export folder path and writes text into files, creating missing folders first.
 */
package com.garneno.brushquestionhelper.helper;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;

public class FileTools {
    /**
     * Folder the exported JSON files go to, ending with a separator.
     */
    public static String getBasePath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "brushQuestion" + File.separator;
    }

    public static void writeToFile(String path, String text, boolean append) {
        File file = new File(path);
        // A bare file name has no parent, so folder creation is skipped.
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        // Writes UTF-8, appending or truncating per append; an IOException is printed and
        // swallowed, so callers get no failure signal.
        try (OutputStreamWriter writer = new OutputStreamWriter(new FileOutputStream(file, append), "UTF-8")) {
            writer.write(text);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
