/*
 * Persists PaperVersion rows and reads them back in the order their list was last saved, using an
 * insertOrder field written before each bulk save.
 */
package com.garneno.brushquestionhelper.category.greendaoHelper;

import android.content.Context;

import com.garneno.brushquestionhelper.category.bean.PaperVersion;
import com.garneno.brushquestionhelper.greendao.gen.PaperVersionDao;
import com.garneno.brushquestionhelper.helper.DaoManager;

import java.util.List;

public class PaperVersionDaoHelper {
    public static void updatePaperVersionList(Context context, List<PaperVersion> list) {
        // Numbers the entries by list position, so three versions get 0, 1 and 2 and
        // getAllPaperVersion returns them in that order.
        int order = 0;
        for (PaperVersion paperVersion : list) {
            paperVersion.setInsertOrder(order++);
        }
        DaoManager.getDaoSession(context).getPaperVersionDao().insertOrReplaceInTx(list);
    }

    public static List<PaperVersion> getAllPaperVersion(Context context) {
        // Sorts ascending on InsertOrder, the value set by updatePaperVersionList.
        return DaoManager.getDaoSession(context).getPaperVersionDao().queryBuilder().orderAsc(PaperVersionDao.Properties.InsertOrder).list();
    }

    /**
     * 插入一个我的题库
     */
    public static void updateOnePaperVersion(Context context, PaperVersion paperVersion) {
        // Does not touch insertOrder, so the row sorts by whatever value the object already holds.
        DaoManager.getDaoSession(context).getPaperVersionDao().insertOrReplaceInTx(paperVersion);
    }

    /**
     * 删除所有Paper_version
     */

    public static void deleteAllPaperVersion(Context context) {
        DaoManager.getDaoSession(context).getPaperVersionDao().deleteAll();
    }
    /**
     * 删除某一条记录
     */
    public static void deleteOnePaperVersion(Context context, PaperVersion paperVersion) {
        // Removes the row matching this entity's key.
        DaoManager.getDaoSession(context).getPaperVersionDao().delete(paperVersion);
    }

}
