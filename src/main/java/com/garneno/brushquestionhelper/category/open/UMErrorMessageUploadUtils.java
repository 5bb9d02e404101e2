/*
 * Holds one static IUMLister and forwards WebView resource errors to it as a single line naming
 * the activity class, the error description and the error code.
 */
package com.garneno.brushquestionhelper.category.open;

import android.app.Activity;
import android.webkit.WebResourceError;

import com.garneno.brushquestionhelper.category.inter.IUMLister;

public class UMErrorMessageUploadUtils {
    static IUMLister lister;
    public static void setLister(IUMLister lister){
        UMErrorMessageUploadUtils.lister =lister;
    }
    public static void uploadUMMessage(Activity activity, WebResourceError error){
        // With no lister set, the error is dropped.
        if(lister!=null){
            String errorMessage=activity.getClass()+":WebResourceError："+"des"+error.getDescription()+
                    "WebResourceError："+"code"+error.getErrorCode();
            lister.uploadErrorMessage(errorMessage);
        }
    }
}
