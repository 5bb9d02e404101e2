/*
 * Exposes four methods to JavaScript through Android's @JavascriptInterface, so a WebView page can
 * call into the app. The two getters return strings held by UpdateQuestionHelpers. The two title
 * methods turn an @-separated id string into integers and pass them, with the Context kept from
 * construction, to MakePaperTitleUtil.
 */
package com.garneno.brushquestionhelper.model;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.garneno.brushquestionhelper.helper.MakePaperTitleUtil;
import com.garneno.brushquestionhelper.helper.UpdateQuestionHelpers;

import java.util.ArrayList;
import java.util.List;

public class BrushQuestionData {
    private Context context;

    public BrushQuestionData(Context context) {
        this.context = context;
    }

    @JavascriptInterface
    public String getData() {
        return UpdateQuestionHelpers.getCurrentQuestions();
    }
    @JavascriptInterface
    public String getSomeIds(){
        return UpdateQuestionHelpers.getCurrentSomeIds();
    }

    @JavascriptInterface
    public String getPaperTit(String shortNames, String someIds) {
        // The split treats "@" as a regex that matches only itself. For example, "3@7@" yields [3,
        // 7] because trailing empty pieces are dropped, while an empty or non-numeric piece makes
        // parseInt throw NumberFormatException.
        String[] split = someIds.split("@");
        List<Integer> ids = new ArrayList<>();
        for(int i = 0;i < split.length;i++){
            ids.add(Integer.parseInt(split[i]));
        }
        return MakePaperTitleUtil.getPaperTitString(context, shortNames, ids);
    }

    @JavascriptInterface
    public String getPaperTitHigh(String shortName, String someIds){
        // Parses ids the same way as getPaperTit; only the MakePaperTitleUtil method called
        // differs.
        String[] split = someIds.split("@");
        List<Integer> ids = new ArrayList<>();
        for(int i = 0;i < split.length;i++){
            ids.add(Integer.parseInt(split[i]));
        }
        return MakePaperTitleUtil.getPaperTitStringHigh(context, shortName, ids);
    }

}
