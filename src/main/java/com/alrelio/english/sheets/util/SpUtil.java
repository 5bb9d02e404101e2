/*
 * Keeps per-user quiz records in SharedPreferences: each paper's score and error count, plus a
 * counter of free trial uses and a flag saying whether the current use is free. A single shared
 * instance opens a preferences file named after the logged-in user's id, and every key is prefixed
 * with that id again. Each public method except getInstance checks the login status first and does
 * nothing, or returns 0 or false, when no user is logged in. clearData and changeUser drop the
 * shared instance, so the next getInstance opens the file for whichever user is then logged in.
 */
package com.alrelio.english.sheets.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.alrelio.english.config.AppStateManager;
import com.kb.onlineparamlibrary.utils.OnlineParamUtil;

public class SpUtil {

    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    private Context context;
    private static SpUtil spUtil;


    /**
     * When no user is logged in the fields stay null; getInstance notices the null editor and
     * tries again on its next call.
     */
    private SpUtil(Context context) {
        if (AppStateManager.getInstance().getLoginStatus().isStatus()) {
            this.context = context;
            sharedPreferences = context.getSharedPreferences(AppStateManager.getInstance().getLoginStatus().getLoginUser().getUserId() + "local_paper", Context.MODE_PRIVATE);
            editor = sharedPreferences.edit();
        }


    }

    /**
     * Synchronized on the class so concurrent callers share one instance; it is rebuilt when
     * absent or when it was created while logged out.
     */
    public static SpUtil getInstance(Context context) {
        synchronized (SpUtil.class) {
            if (spUtil == null || spUtil.editor == null) {
                spUtil = new SpUtil(context);
            }
            return spUtil;
        }
    }

    public void clearData() {
        if (AppStateManager.getInstance().getLoginStatus().isStatus()) {
            // Dropping the static reference first does not affect this call, which keeps using its
            // own editor to wipe every key in the file.
            spUtil = null;
            editor.clear();
            editor.commit();
        }

    }

    public void changeUser() {
        // Only forgets the instance; the stored data stays in the previous user's file.
        if (AppStateManager.getInstance().getLoginStatus().isStatus())
            spUtil = null;
    }

    public void setPaperScore(String paperId, int score) {
        if (AppStateManager.getInstance().getLoginStatus().isStatus()) {
            editor.putInt(AppStateManager.getInstance().getLoginStatus().getLoginUser().getUserId() + paperId + "Score", score);
            editor.commit();
        }

    }

    public void setPaperErrorCount(String paperId, int Count) {
        if (AppStateManager.getInstance().getLoginStatus().isStatus()) {
            editor.putInt(AppStateManager.getInstance().getLoginStatus().getLoginUser().getUserId() + paperId + "Count", Count);
            editor.commit();
        }

    }

    /**
     * Returns -1 when no score was saved for this paper, and 0 when logged out or when the
     * preferences were never opened.
     */
    public int getPaperScore(String paperId) {
        if (AppStateManager.getInstance().getLoginStatus().isStatus() && sharedPreferences != null)
            return sharedPreferences.getInt(AppStateManager.getInstance().getLoginStatus().getLoginUser().getUserId() + paperId + "Score", -1);
        else
            return 0;
    }

    public int getPaperCount(String paperId) {
        if (AppStateManager.getInstance().getLoginStatus().isStatus() && sharedPreferences != null)
            return sharedPreferences.getInt(AppStateManager.getInstance().getLoginStatus().getLoginUser().getUserId() + paperId + "Count", -1);
        else
            return 0;
    }


    /**
     * Spends one free use: with 3 remaining it stores isFreeTime true and 2 remaining; at 0
     * remaining it stores false.
     */
    public void reduceFreeTime() {
        if (AppStateManager.getInstance().getLoginStatus().isStatus()) {
            if (getFreeTime() > 0)
                setIsFreeTime(true);
            else {
                setIsFreeTime(false);
            }
        }

    }

    public int getFreeTime() {
        if (AppStateManager.getInstance().getLoginStatus().isStatus() && sharedPreferences != null) {
            // On the first call no counter exists yet, so it is seeded from the online parameter
            // sheet_trial_setting (0 if unset) and saved before being returned.
            if (sharedPreferences.getInt(AppStateManager.getInstance().getLoginStatus().getLoginUser().getUserId() + "freeTime", -1) == -1) {
                int freeTime = OnlineParamUtil.getInt("sheet_trial_setting", 0);
                editor.putInt(AppStateManager.getInstance().getLoginStatus().getLoginUser().getUserId() + "freeTime", freeTime);
                editor.commit();
                return freeTime;
            } else
                return sharedPreferences.getInt(AppStateManager.getInstance().getLoginStatus().getLoginUser().getUserId() + "freeTime",
                        -1);


        }else {
            return 0;
        }

    }

    public void setIsFreeTime(Boolean isFree) {
        if (AppStateManager.getInstance().getLoginStatus().isStatus()) {
            // When the online parameter is 0 or below, the flag is forced to false whatever
            // counter is stored.
            if (OnlineParamUtil.getInt("sheet_trial_setting", 0) > 0) {
                if (getFreeTime() > 0) {
                    editor.putBoolean(AppStateManager.getInstance().getLoginStatus().getLoginUser().getUserId() + "isFreeTime", isFree);
                    // getFreeTime is read again here, so the decrement starts from the value
                    // currently stored.
                    editor.putInt(AppStateManager.getInstance().getLoginStatus().getLoginUser().getUserId() + "freeTime",
                            getFreeTime() - 1);
                } else {
                    editor.putBoolean(AppStateManager.getInstance().getLoginStatus().getLoginUser().getUserId() + "isFreeTime", false);
                }
            } else {
                editor.putBoolean(AppStateManager.getInstance().getLoginStatus().getLoginUser().getUserId() + "isFreeTime", false);
            }
            // commit writes synchronously, and all the puts above are saved together.
            editor.commit();
        }

    }

    public boolean isFreeTime() {
        if (AppStateManager.getInstance().getLoginStatus().isStatus() && sharedPreferences != null)
            return sharedPreferences.getBoolean(AppStateManager.getInstance().getLoginStatus().getLoginUser().getUserId() + "isFreeTime", false);
        else
            return false;
    }
}
