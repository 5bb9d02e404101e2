/*
 * Replaces and reads the stored CustomModule list through the greenDAO session from DaoManager.
 */
package com.garneno.brushquestionhelper.category.greendaoHelper;

import android.content.Context;

import com.garneno.brushquestionhelper.category.bean.CustomModule;
import com.garneno.brushquestionhelper.helper.DaoManager;

import java.util.List;

public class CustomModuleDaoHelper {
    public static void updateCustomModule(Context context, List<CustomModule> customModules) {
        // Clearing the table first means that after the insert, only the modules in the new list
        // remain.
        DaoManager.getDaoSession(context).getCustomModuleDao().deleteAll();
        DaoManager.getDaoSession(context).getCustomModuleDao().insertOrReplaceInTx(customModules);
    }

    public static List<CustomModule> getCustomModule(Context context) {
        return DaoManager.getDaoSession(context).getCustomModuleDao().loadAll();
    }
}
