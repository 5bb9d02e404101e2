/*
 * Lazily builds and caches, in static fields, one greenDAO open helper, DaoMaster and DaoSession
 * over the question_data.db file. The constructor creates the helper and then, through
 * getDaoMaster and getDaoSession, opens the writable database and the session, so the first
 * getInstance call does all the setup. The static database getters call getInstance when the
 * helper is still null, so any public entry point may be called first.
 */
package com.garneno.brushquestionhelper.helper;

import android.content.Context;

import com.garneno.brushquestionhelper.greendao.gen.DaoMaster;
import com.garneno.brushquestionhelper.greendao.gen.DaoSession;

import org.greenrobot.greendao.database.Database;

public class DaoManager {
    private static DaoManager mDaoManager;
    private static MyOpenHelper mHelper;
    private static DaoMaster mDaoMaster;
    private static DaoSession mDaoSession;

    /**
     * 数据库名字
     */
    private static final String DB_NAME = "question_data.db";

    private Context context;

    public DaoManager(Context context) {
        this.context = context;
        // A second DaoManager built through the public constructor replaces the static helper but
        // keeps the cached master and session, which stay on the first helper's database.
        mHelper = new MyOpenHelper(context, DB_NAME, null);
        getDaoMaster(context);
        getDaoSession(context);
    }

    /**
     * 获取DaoManger的入口
     */
    public static DaoManager getInstance(Context context) {
        if (mDaoManager == null) {
            synchronized (DaoManager.class) {
                if (mDaoManager == null) {
                    mDaoManager = new DaoManager(context);
                }
            }
        }

        return mDaoManager;
    }

    public static Database getReadableDatabase(Context context) {
        if (mHelper == null) {
            getInstance(context);
        }
        return mHelper.getReadableDb();
    }

    public static Database getWritableDatabase(Context context) {
        if (mHelper == null) {
            getInstance(context);
        }
        return mHelper.getWritableDb();
    }


    /**
     * 获取DaoMaster
     */
    public static DaoMaster getDaoMaster(Context context) {
        if (mDaoMaster == null) {
            synchronized (DaoManager.class) {
                if (mDaoMaster == null) {
                    // The master is built on the writable database, so it and every session taken
                    // from it can write.
                    mDaoMaster = new DaoMaster(getWritableDatabase(context));
                }
            }
        }
        return mDaoMaster;
    }

    /**
     * 获取DaoSession
     */
    public static DaoSession getDaoSession(Context context) {
        if (mDaoSession == null) {
            synchronized (DaoManager.class) {
                if (mDaoSession == null) {
                    mDaoSession = getDaoMaster(context).newSession();
                }
            }
        }
        return mDaoSession;
    }
}
