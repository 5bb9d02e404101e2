/*
 * Saves and loads CatalogueThematic rows through the greenDAO session from DaoManager.
 */
package com.garneno.brushquestionhelper.category.greendaoHelper;

import android.content.Context;

import com.garneno.brushquestionhelper.helper.DaoManager;
import com.garneno.brushquestionhelper.model.catalogue.CatalogueThematic;

import java.util.List;

public class CatalogueThematicDaoHelper {
    public static void updateCatalogueThematic(Context context, List<CatalogueThematic> catalogueThematic) {
        // Upserts in one transaction without deleting first, so rows missing from the list stay in
        // the table.
        DaoManager.getDaoSession(context).getCatalogueThematicDao().insertOrReplaceInTx(catalogueThematic);
    }

    public static List<CatalogueThematic> getCatalogueThematic(Context context) {
        return DaoManager.getDaoSession(context).getCatalogueThematicDao().loadAll();
    }
}
