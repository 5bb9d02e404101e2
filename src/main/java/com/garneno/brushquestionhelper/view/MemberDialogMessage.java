/*
 * Mutable value object pairing a Context with a pdf name string. Both are set by the constructor
 * and can be replaced independently through the setters.
 */
package com.garneno.brushquestionhelper.view;

import android.content.Context;

public class MemberDialogMessage {
    
    String pdfName;
    Context activity;

    public MemberDialogMessage(Context activity, String pdfName) {
        this.activity = activity;
        this.pdfName = pdfName;
    }

    public String getPdfName() {
        return pdfName;
    }

    public void setPdfName(String pdfName) {
        this.pdfName = pdfName;
    }
    
    public Context getActivity() {
        return activity;
    }

    public void setActivity(Context activity) {
        this.activity = activity;
    }
}
