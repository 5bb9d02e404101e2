/*
 * Lazily builds one instance whose constructor fills the static fields with the private "user"
 * preferences file and an editor, so the Context of the first getter call is the one used.
 */
package com.alrelio.english.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class Preference {

    static Preference prefercence;
    private static SharedPreferences sPreferences;
    private static SharedPreferences.Editor editor;

    public Preference(Context context) {
        super();
        sPreferences = context.getSharedPreferences("user", Context.MODE_PRIVATE);
        editor = sPreferences.edit();
    }

    public static SharedPreferences getPreference(Context context) {
        if (prefercence == null) {
            prefercence = new Preference(context);
        }
        return sPreferences;
    }

    public static SharedPreferences.Editor getEditor(Context context) {
        if (prefercence == null) {
            prefercence = new Preference(context);
        }
        // Each call replaces the shared editor that commit() flushes, so commit() acts on the
        // latest one and needs a getter called first.
        editor = sPreferences.edit();
        return editor;
    }

    public static void commit(){
        editor.commit();
    }

}
