/*
 * Keeps one process-wide greenDAO connection to an encrypted course database. The constructor
 * creates the open helper through a GreenDaoContext, then builds the DaoMaster over the writable
 * database and the DaoSession from that master. All of this state lives in static fields, so the
 * static getters share the same helper, master and session. A getter that finds the helper null
 * calls getInstance first, which runs the constructor and sets it.
 */
package com.alrelio.english.model.db;

import android.content.Context;

import com.alrelio.greendao.gen.DaoMaster;
import com.alrelio.greendao.gen.DaoSession;

import org.greenrobot.greendao.database.Database;

public class CourseDBManager {

    private static final String pw = "DB_PASSWORD_PLACEHOLDER";
    private Context mContext;
 
    private static MyOpenHelper mDevOpenHelper;
    private static DaoSession mDaoSession;
    private static DaoMaster mDaoMaster;
    private static CourseDBManager mCourseDbManager;


    public CourseDBManager(Context context) {
      mContext = context;
        //创建数据库
        mDevOpenHelper = new MyOpenHelper(new GreenDaoContext(),"je84e.db", null);

        // These calls must come after the helper is assigned, because getWritableDatabase opens
        // the file through it; making them here means the first getInstance leaves the master and
        // session ready.
        getDaoMaster(context);
        getDaoSession(context);
    }


    /**
     * 用单例模式获得GreenDao
     */
    public static CourseDBManager getInstance(Context context) {
        // The second check inside the lock stops a thread that waited on the lock from building
        // another manager after the first finished; a context passed on later calls is ignored.
        if (mCourseDbManager == null) {
            synchronized (CourseDBManager.class) {
                if (mCourseDbManager == null) {
                    mCourseDbManager = new CourseDBManager(context);
                }
            }
        }
        return mCourseDbManager;
    }

    /**
     * 获取可读数据库
     */
    public static Database getReadableDatabase(Context context) {
        if (mDevOpenHelper == null) {
            CourseDBManager.getInstance(context);
        }
        // The database is opened with the fixed key pw, so the same key must be used every time
        // this file is opened.
        return mDevOpenHelper.getEncryptedReadableDb(pw);
    }

    /**
     * 获取可写数据库
     */
    public static Database getWritableDatabase(Context context) {
        if (mDevOpenHelper == null) {
            CourseDBManager.getInstance(context);
        }
        return mDevOpenHelper.getEncryptedWritableDb(pw);
    }

    /**
     * 获取DaoMaster
     */
    public static DaoMaster getDaoMaster(Context context) {
        if (mDaoMaster == null) {
            synchronized (CourseDBManager.class) {
                if ((mDaoMaster == null)) {
                    // Built over the writable database, so sessions made from this master can both
                    // read and write.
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
            synchronized (CourseDBManager.class) {
                if (mDaoSession == null) {
                    mDaoSession = (getDaoMaster(context)).newSession();
                }
            }
        }
        return (mDaoSession);
    }

}
