/*
 * Upserts and loads CustomQuestionType rows via the greenDAO session obtained from DaoManager.
 */
package com.garneno.brushquestionhelper.category.greendaoHelper;

import android.content.Context;

import com.garneno.brushquestionhelper.category.bean.CustomQuestionType;
import com.garneno.brushquestionhelper.helper.DaoManager;

import java.util.List;

public class CustomQuestionTypeDaoHelper {
    public static void updateCustomQuestionType(Context context, List<CustomQuestionType> customQuestionTypeList) {
        // Nothing is deleted beforehand, so stored types absent from the new list are still
        // returned by getCustomQuestionType.
        DaoManager.getDaoSession(context).getCustomQuestionTypeDao().insertOrReplaceInTx(customQuestionTypeList);
    }

    public static List<CustomQuestionType> getCustomQuestionType(Context context) {
        return DaoManager.getDaoSession(context).getCustomQuestionTypeDao().loadAll();
    }
}
