/*
 * Wraps one SharedPreferences file, "settingss", held in static fields. The first getPreference or
 * getEditor call builds the instance from its context, and later contexts are ignored. getEditor
 * makes a new editor on every call and keeps it, so commit applies the most recent one.
 */
package com.alrelio.english.video.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class Preference {
    private static SharedPreferences.Editor editor;
    private static SharedPreferences sPreferences;
    static Preference prefercence;
    public Preference(Context context) {
        sPreferences = context.getSharedPreferences("settingss", Context.MODE_PRIVATE);
        editor =sPreferences.edit();
    }

    public static SharedPreferences getPreference(Context context) {
        if(prefercence==null){
            prefercence=new Preference(context);
        }
        return sPreferences;
    }

    public static SharedPreferences.Editor getEditor(Context context) {
        if(prefercence==null){
            prefercence=new Preference(context);
        }
        editor=sPreferences.edit();
        return editor;
    }
    
    public static void commit() {
    	// editor stays null until getEditor has been called, so call getEditor first.
    	editor.commit();
    }
   


}
