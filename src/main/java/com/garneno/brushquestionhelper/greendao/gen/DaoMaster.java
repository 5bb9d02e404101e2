/*
 * Lists each entity DAO, creates or drops their tables in one fixed order, and opens sessions. The
 * constructor registers every DAO class with the base class, which builds the per-table
 * configuration that newSession passes to each DaoSession. SCHEMA_VERSION goes to the open
 * helpers, so the database file records which schema it holds. A stored version lower than this
 * one triggers onUpgrade, and the development helper handles that by dropping and recreating every
 * table, which discards all stored rows.
 */
package com.garneno.brushquestionhelper.greendao.gen;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * When a database file created at a lower version is opened, onUpgrade runs; for example, a
     * file at version 5 leads to onUpgrade(db, 5, 6).
     */
    public static final int SCHEMA_VERSION = 6;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        CatalogueMaterialBeanDao.createTable(db, ifNotExists);
        CustomModuleDao.createTable(db, ifNotExists);
        CustomQuestionTypeDao.createTable(db, ifNotExists);
        PaperVersionDao.createTable(db, ifNotExists);
        DoQuestionDao.createTable(db, ifNotExists);
        MaterialAppDao.createTable(db, ifNotExists);
        PaperAppDao.createTable(db, ifNotExists);
        QuestionAppDao.createTable(db, ifNotExists);
        CatalogueThematicDao.createTable(db, ifNotExists);
        ContrastPaperDao.createTable(db, ifNotExists);
        ContrastPaperQuestionDao.createTable(db, ifNotExists);
        ContrastPointDao.createTable(db, ifNotExists);
        ContrastQuestionDao.createTable(db, ifNotExists);
        NativeQuestionDao.createTable(db, ifNotExists);
        QuestionBankStatusDao.createTable(db, ifNotExists);
        ContrastDiyPaperDao.createTable(db, ifNotExists);
        DiyPaperDao.createTable(db, ifNotExists);
        PaperStatusDao.createTable(db, ifNotExists);
        BigLevelProgressDao.createTable(db, ifNotExists);
        LevelProgressDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        CatalogueMaterialBeanDao.dropTable(db, ifExists);
        CustomModuleDao.dropTable(db, ifExists);
        CustomQuestionTypeDao.dropTable(db, ifExists);
        PaperVersionDao.dropTable(db, ifExists);
        DoQuestionDao.dropTable(db, ifExists);
        MaterialAppDao.dropTable(db, ifExists);
        PaperAppDao.dropTable(db, ifExists);
        QuestionAppDao.dropTable(db, ifExists);
        CatalogueThematicDao.dropTable(db, ifExists);
        ContrastPaperDao.dropTable(db, ifExists);
        ContrastPaperQuestionDao.dropTable(db, ifExists);
        ContrastPointDao.dropTable(db, ifExists);
        ContrastQuestionDao.dropTable(db, ifExists);
        NativeQuestionDao.dropTable(db, ifExists);
        QuestionBankStatusDao.dropTable(db, ifExists);
        ContrastDiyPaperDao.dropTable(db, ifExists);
        DiyPaperDao.dropTable(db, ifExists);
        PaperStatusDao.dropTable(db, ifExists);
        BigLevelProgressDao.dropTable(db, ifExists);
        LevelProgressDao.dropTable(db, ifExists);
    }
    
    /**
     * Always passes SCHEMA_VERSION to the platform helper, so every subclass opens the file at the
     * current schema version.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db, false);
        }
    }
    
    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    /**
     * Opens a writable database through DevOpenHelper on each call and returns a session with the
     * Session identity scope.
     */
    public static DaoSession newDevSession(Context context, String name) {
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the raw platform database in greenDAO's Database interface and delegates to the
        // other constructor.
        this(new StandardDatabase(db));
    }
    
    /**
     * Each class registered here gets an entry in daoConfigMap, which every new session receives.
     */
    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(CatalogueMaterialBeanDao.class);
        registerDaoClass(CustomModuleDao.class);
        registerDaoClass(CustomQuestionTypeDao.class);
        registerDaoClass(PaperVersionDao.class);
        registerDaoClass(DoQuestionDao.class);
        registerDaoClass(MaterialAppDao.class);
        registerDaoClass(PaperAppDao.class);
        registerDaoClass(QuestionAppDao.class);
        registerDaoClass(CatalogueThematicDao.class);
        registerDaoClass(ContrastPaperDao.class);
        registerDaoClass(ContrastPaperQuestionDao.class);
        registerDaoClass(ContrastPointDao.class);
        registerDaoClass(ContrastQuestionDao.class);
        registerDaoClass(NativeQuestionDao.class);
        registerDaoClass(QuestionBankStatusDao.class);
        registerDaoClass(ContrastDiyPaperDao.class);
        registerDaoClass(DiyPaperDao.class);
        registerDaoClass(PaperStatusDao.class);
        registerDaoClass(BigLevelProgressDao.class);
        registerDaoClass(LevelProgressDao.class);
    }
    
    @Override
    public DaoSession newSession() {
        // Uses IdentityScopeType.Session; the overload below lets the caller choose the scope
        // instead.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
    
}
