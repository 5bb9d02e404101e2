/*
 * A File that reads its whole text into memory when built and can be passed across a Parcel as its
 * path plus that text.
 */
package com.alrelio.english.utils.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public class ProcFile extends File implements Parcelable {
    protected static String readFile(String path) throws IOException {
        StringBuilder content = new StringBuilder();
        BufferedReader reader = new BufferedReader(new FileReader(path));
        // Lines are joined with '\n' and no trailing newline is added. For an empty file, readLine
        // returns null, which append writes as the text null.
        content.append(reader.readLine());
        String line;
        while ((line = reader.readLine()) != null) {
            content.append('\n').append(line);
        }
        reader.close();
        return content.toString();
    }

    public final String content;

    protected ProcFile(String path) throws IOException {
        super(path);
        content = readFile(path);
    }

    protected ProcFile(Parcel in) {
        super(in.readString());
        content = in.readString();
    }

    @Override
    public long length() {
        // Reports the number of chars in the cached content, not the size on disk, so the value
        // stays fixed after construction.
        return content.length();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the path first, then the content. The Parcel constructor reads them back in this
        // same order.
        dest.writeString(getAbsolutePath());
        dest.writeString(content);
    }

    public static final Parcelable.Creator<ProcFile> CREATOR = new Parcelable.Creator<ProcFile>() {
        @Override
        public ProcFile createFromParcel(Parcel in) {
            return new ProcFile(in);
        }

        @Override
        public ProcFile[] newArray(int size) {
            return new ProcFile[size];
        }
    };
}
