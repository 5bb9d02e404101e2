/*
 * Static helpers over the CatalogueMaterialBean greenDAO table. Each one fetches the session from
 * DaoManager with the given context and offers a bulk or single upsert, a lookup by id, or a load
 * of every row.
 */
package com.garneno.brushquestionhelper.category.greendaoHelper;

import android.content.Context;

import com.garneno.brushquestionhelper.category.bean.CatalogueMaterialBean;
import com.garneno.brushquestionhelper.greendao.gen.CatalogueMaterialBeanDao;
import com.garneno.brushquestionhelper.helper.DaoManager;

import java.util.List;

public class CatalogueMaterialDaoHelper {
  /**
     * 存储CatalogueMaterialBean列表
     */
    public static void updateCatalogueMaterialList(Context context, List<CatalogueMaterialBean> list) {
        // Runs in one transaction; a bean whose key already exists replaces the stored row instead
        // of failing.
        DaoManager.getDaoSession(context).getCatalogueMaterialBeanDao().insertOrReplaceInTx(list);
    }

    /**
     * 插入一个CatalogueMaterialBean
     */
    public static void updateOneCatalogueMaterial(Context context, CatalogueMaterialBean materialData) {
        DaoManager.getDaoSession(context).getCatalogueMaterialBeanDao().insertOrReplaceInTx(materialData);
    }

    /**
     * 通过id查询CatalogueMaterialBean
     */
    public static CatalogueMaterialBean getCatalogueMaterialById(Context context, Long id) {
        // Builds an equality query on Id and takes the first match, returning null when no row has
        // that id.
        List<CatalogueMaterialBean> list = DaoManager.getDaoSession(context).getCatalogueMaterialBeanDao().queryBuilder().where(CatalogueMaterialBeanDao.Properties.Id.eq(id)).list();
        if (null != list && list.size() > 0) {
            return list.get(0);
        } else {
            return null;
        }
    }

    /**
     * 获取CatalogueMaterialBean列表
     */
    public static List<CatalogueMaterialBean> allCatalogueMaterial(Context context) {
        // Returns all rows with no ordering requested.
        return DaoManager.getDaoSession(context).getCatalogueMaterialBeanDao().loadAll();
    }

}
