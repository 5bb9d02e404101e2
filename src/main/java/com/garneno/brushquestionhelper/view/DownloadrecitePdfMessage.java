package com.garneno.brushquestionhelper.view;

import android.content.Context;

/**
 * Asks the app to download a PDF named by the H5 page. The two strings come in the order each
 * page passes them.
 */
public class DownloadrecitePdfMessage {
    private Context context;
    private String first;
    private String second;

    public DownloadrecitePdfMessage(Context context, String first, String second) {
        this.context = context;
        this.first = first;
        this.second = second;
    }

    public Context getContext() {
        return context;
    }

    public String getFirst() {
        return first;
    }

    public String getSecond() {
        return second;
    }
}
