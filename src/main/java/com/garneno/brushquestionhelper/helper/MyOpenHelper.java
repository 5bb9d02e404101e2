/*
 * Opens the question bank database through DaoMaster.OpenHelper and, on a schema upgrade, runs the
 * parent's upgrade and then MigrationHelper.migrate over twenty DAO classes. MigrationHelper saves
 * the rows of the listed tables aside and then calls the listener to drop and recreate every
 * DaoMaster table in the new schema. After that it copies the saved rows back into the new tables.
 * Tables whose DAO is missing from the list are recreated empty.
 */
package com.garneno.brushquestionhelper.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.garneno.brushquestionhelper.greendao.gen.BigLevelProgressDao;
import com.garneno.brushquestionhelper.greendao.gen.CatalogueMaterialBeanDao;
import com.garneno.brushquestionhelper.greendao.gen.CatalogueThematicDao;
import com.garneno.brushquestionhelper.greendao.gen.ContrastDiyPaperDao;
import com.garneno.brushquestionhelper.greendao.gen.ContrastPaperDao;
import com.garneno.brushquestionhelper.greendao.gen.ContrastPaperQuestionDao;
import com.garneno.brushquestionhelper.greendao.gen.ContrastPointDao;
import com.garneno.brushquestionhelper.greendao.gen.ContrastQuestionDao;
import com.garneno.brushquestionhelper.greendao.gen.CustomModuleDao;
import com.garneno.brushquestionhelper.greendao.gen.CustomQuestionTypeDao;
import com.garneno.brushquestionhelper.greendao.gen.DaoMaster;
import com.garneno.brushquestionhelper.greendao.gen.DiyPaperDao;
import com.garneno.brushquestionhelper.greendao.gen.DoQuestionDao;
import com.garneno.brushquestionhelper.greendao.gen.LevelProgressDao;
import com.garneno.brushquestionhelper.greendao.gen.MaterialAppDao;
import com.garneno.brushquestionhelper.greendao.gen.NativeQuestionDao;
import com.garneno.brushquestionhelper.greendao.gen.PaperAppDao;
import com.garneno.brushquestionhelper.greendao.gen.PaperStatusDao;
import com.garneno.brushquestionhelper.greendao.gen.PaperVersionDao;
import com.garneno.brushquestionhelper.greendao.gen.QuestionAppDao;
import com.garneno.brushquestionhelper.greendao.gen.QuestionBankStatusDao;
import com.github.yuweiguocn.library.greendao.MigrationHelper;

import org.greenrobot.greendao.database.Database;

/**
 * Open helper of the question bank database that keeps the stored rows across schema upgrades by
 * migrating the tables instead of only recreating them.
 */
public class MyOpenHelper extends DaoMaster.OpenHelper {

    /**
     * name is the database file name; a null factory makes SQLite use its default cursor.
     */
    public MyOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // The parent's upgrade step runs before the migration starts.
        super.onUpgrade(db, oldVersion, newVersion);
        // Any DAO registered with DaoMaster must also be listed here, or its table's rows are lost
        // on each upgrade.
        MigrationHelper.migrate(db, new MigrationHelper.ReCreateAllTableListener() {
            @Override
            public void onCreateAllTables(Database db, boolean ifNotExists) {
                // Recreates the tables from the current entity definitions, so for example a
                // column added to QUESTION_BANK_STATUS exists before the old rows are copied back.
                DaoMaster.createAllTables(db, ifNotExists);
            }

            @Override
            public void onDropAllTables(Database db, boolean ifExists) {
                // Drops every DaoMaster table, listed or not.
                DaoMaster.dropAllTables(db, ifExists);
            }
        }, CatalogueMaterialBeanDao.class,
                CustomModuleDao.class,
                CustomQuestionTypeDao.class,
                PaperVersionDao.class,
                DoQuestionDao.class,
                MaterialAppDao.class,
                PaperAppDao.class,
                QuestionAppDao.class,
                CatalogueThematicDao.class,
                ContrastPaperDao.class,
                ContrastPaperQuestionDao.class,
                ContrastPointDao.class,
                ContrastQuestionDao.class,
                NativeQuestionDao.class,
                QuestionBankStatusDao.class,
                ContrastDiyPaperDao.class,
                DiyPaperDao.class,
                PaperStatusDao.class,
                BigLevelProgressDao.class,
                LevelProgressDao.class
        );
    }
}
