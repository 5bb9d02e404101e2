/*
 * Seeds four local tables from JSON array files in the app's assets: material catalogues, thematic
 * catalogues, custom modules and custom question types. Each seeding method first checks whether
 * its DAO already holds rows. If so, it shows a long toast with the row count and returns, so a
 * table is filled only while empty. Otherwise getJson reads the asset into one string, which is
 * parsed as a JSONArray, turned back into text and mapped by Gson into a bean list that the
 * matching DaoHelper stores. Each is…JsonToDatabase method applies the same emptiness test, so
 * callers can check a table before seeding it.
 */
package com.garneno.brushquestionhelper.category.open;

import android.content.Context;
import android.content.res.AssetManager;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garneno.brushquestionhelper.category.bean.CatalogueMaterialBean;
import com.garneno.brushquestionhelper.category.bean.CustomModule;
import com.garneno.brushquestionhelper.category.bean.CustomQuestionType;
import com.garneno.brushquestionhelper.category.greendaoHelper.CatalogueMaterialDaoHelper;
import com.garneno.brushquestionhelper.category.greendaoHelper.CatalogueThematicDaoHelper;
import com.garneno.brushquestionhelper.category.greendaoHelper.CustomModuleDaoHelper;
import com.garneno.brushquestionhelper.category.greendaoHelper.CustomQuestionTypeDaoHelper;
import com.garneno.brushquestionhelper.helper.DaoManager;
import com.garneno.brushquestionhelper.model.catalogue.CatalogueThematic;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONArray;

public class JsonToDataBaseUtils {
    /**
     * Seeding is skipped when any row exists, so a partly filled table is not topped up. Any parse
     * or store exception is shown as a long toast instead of being thrown to the caller.
     */
    public static void materialJsonToDataBase(Context context,String fileName){
        if(DaoManager.getDaoSession(context).getCatalogueMaterialBeanDao().loadAll().size()>0){
            Toast.makeText(context, "教材目录已经存储进去了:"+DaoManager.getDaoSession(context).getCatalogueMaterialBeanDao().loadAll().size(), Toast.LENGTH_LONG).show();
            return;
        }

        try {
            // JSONArray rejects text whose top level is not an array, such as the empty string
            // getJson returns for a missing asset, and that exception ends in the catch toast.
            JSONArray jsonArray = new JSONArray(getJson(fileName, context));
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // CatalogueMaterialBean objects rather than generic maps.
            Type type = new TypeToken<List<CatalogueMaterialBean>>() {
            }.getType();
            Gson gson = new Gson();
            List<CatalogueMaterialBean> list=gson.fromJson(jsonArray.toString(), type);
            CatalogueMaterialDaoHelper.updateCatalogueMaterialList(context,list);
        }catch (Exception e){
            Toast.makeText(context, "转换目录数据失败:"+e, Toast.LENGTH_LONG).show();
        }
    }
    /**
     * True once the material table has at least one row; this is the same test
     * materialJsonToDataBase uses to skip seeding.
     */
    public static boolean isMaterialJsonToDatabase(Context context){
          return DaoManager.getDaoSession(context).getCatalogueMaterialBeanDao().loadAll().size()>0;
    }
    /**
     * Same flow as materialJsonToDataBase, for CatalogueThematic rows stored through
     * CatalogueThematicDaoHelper.
     */
    public static void ThematicJsonToDataBase(Context context,String fileName){
        if(DaoManager.getDaoSession(context).getCatalogueThematicDao().loadAll().size()>0){
            Toast.makeText(context, "专题目录已经存储进去了:"+DaoManager.getDaoSession(context).getCatalogueThematicDao().loadAll().size(), Toast.LENGTH_LONG).show();
            return;
        }

        try {
            JSONArray jsonArray = new JSONArray(getJson(fileName, context));
            Type type = new TypeToken<List<CatalogueThematic>>() {
            }.getType();
            Gson gson = new Gson();
            List<CatalogueThematic> list=gson.fromJson(jsonArray.toString(), type);
            CatalogueThematicDaoHelper.updateCatalogueThematic(context,list);
        }catch (Exception e){
            Toast.makeText(context, "转换目录数据失败:"+e, Toast.LENGTH_LONG).show();
        }
    }
    public static boolean isThematicJsonToDatabase(Context context){
        return DaoManager.getDaoSession(context).getCatalogueThematicDao().loadAll().size()>0;
    }

    /**
     * 获取assets中的json
     */
    public static String getJson(String fileName, Context context) {
        //将json数据变成字符串
        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        // try-with-resources closes the reader, and with it the asset stream, even when reading
        // fails part way.
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)))) {
            String line;
            // readLine strips line terminators and lines are joined with nothing between them, so
            // a file with lines "[", "{}" and "]" yields "[{}]".
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            // On a missing asset or read error the trace is printed and whatever was read so far
            // is returned, possibly an empty string, instead of an exception.
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }


    /**
     * Same flow for CustomModule rows, stored through CustomModuleDaoHelper.
     */
    public static void customModuleJsonToDataBase(Context context, String fileName) {
        if(DaoManager.getDaoSession(context).getCustomModuleDao().loadAll().size()>0){
            Toast.makeText(context, "自定义模块已经存储进去了:"+DaoManager.getDaoSession(context).getCustomModuleDao().loadAll().size(), Toast.LENGTH_LONG).show();
            return;
        }

        try {
            JSONArray jsonArray = new JSONArray(getJson(fileName, context));
            Type type = new TypeToken<List<CustomModule>>() {
            }.getType();
            Gson gson = new Gson();
            List<CustomModule> list=gson.fromJson(jsonArray.toString(), type);
            CustomModuleDaoHelper.updateCustomModule(context,list);
        }catch (Exception e){
            Toast.makeText(context, "转换目录数据失败:"+e, Toast.LENGTH_LONG).show();
        }
    }
    public static boolean isCustomModuleJsonToDatabase(Context context){
        return DaoManager.getDaoSession(context).getCustomModuleDao().loadAll().size()>0;
    }

    /**
     * Same flow for CustomQuestionType rows, stored through CustomQuestionTypeDaoHelper.
     */
    public static void customQuestionTypeJsonToDataBase(Context context, String fileName) {
        if(DaoManager.getDaoSession(context).getCustomQuestionTypeDao().loadAll().size()>0){
            Toast.makeText(context, "专题目录已经存储进去了:"+DaoManager.getDaoSession(context).getCustomQuestionTypeDao().loadAll().size(), Toast.LENGTH_LONG).show();
            return;
        }

        try {
            JSONArray jsonArray = new JSONArray(getJson(fileName, context));
            Type type = new TypeToken<List<CustomQuestionType>>() {
            }.getType();
            Gson gson = new Gson();
            List<CustomQuestionType> list=gson.fromJson(jsonArray.toString(), type);
            CustomQuestionTypeDaoHelper.updateCustomQuestionType(context,list);
        }catch (Exception e){
            Toast.makeText(context, "转换目录数据失败:"+e, Toast.LENGTH_LONG).show();
        }

    }
    public static boolean isCustomQuestionTypeJsonToDatabase(Context context){
        return DaoManager.getDaoSession(context).getCustomQuestionTypeDao().loadAll().size()>0;
    }
}
