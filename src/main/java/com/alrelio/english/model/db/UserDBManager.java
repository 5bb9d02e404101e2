/*
 * Holds one process-wide greenDAO session for the encrypted user.db file, opened through the plain
 * context passed in. The private constructor only creates the open helper, so the master and
 * session are built lazily: getDaoSession calls getDaoMaster, which opens the writable database
 * with the key from Base64Util.decodeWord(pw), or DBFileUtils.getDBPW() if decoding throws. All
 * getters share the volatile static fields, and getDaoSession rebuilds helper, master and session
 * when creating the session throws.
 */
package com.alrelio.english.model.db;

import android.content.Context;

import com.alrelio.english.utils.Base64Util;
import com.alrelio.english.utils.DBFileUtils;
import com.alrelio.greendao.gen.DaoMaster;
import com.alrelio.greendao.gen.DaoSession;

import java.io.UnsupportedEncodingException;

import org.greenrobot.greendao.database.Database;

public class UserDBManager {

    /**
     * Passed through Base64Util.decodeWord before use; the decoded result is the key given to the
     * encrypted database.
     */
    private static final String pw = "aDMxYzE3";
    private static final String DB_NAME = "user.db";

    private Context mContext;

    /**
     * Volatile so that a thread reading these fields outside the lock in the double-checked
     * getters sees a fully published value.
     */
    private static volatile MyOpenHelper mDevOpenHelper;
    private static volatile DaoSession mDaoSession;
    private static volatile DaoMaster mDaoMaster;
    private static volatile UserDBManager mDbManager;


    /**
     * Private, so getInstance is the only way to build it; the context kept is the one from the
     * first call.
     */
    private UserDBManager (Context context){
        mContext = context;
        //创建数据库
        mDevOpenHelper = new MyOpenHelper(mContext,DB_NAME, null);

    }


    /**
     * 用单例模式获得GreenDao
     */
    public static UserDBManager getInstance(Context context){
        if(mDbManager == null){
            synchronized (UserDBManager.class){
                if(mDbManager == null){
                    mDbManager = new UserDBManager(context);
                }
            }
        }
        return mDbManager;
    }

    /**
     * 获取可读数据库
     */
    public static Database getReadableDatabase(Context context){
        if(mDevOpenHelper == null){
            UserDBManager.getInstance(context);
        }
        try {
            // Uses the same helper, key and fallback as getWritableDatabase, so both methods open
            // the file with one key.
            return mDevOpenHelper.getEncryptedWritableDb(Base64Util.decodeWord(pw));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return mDevOpenHelper.getEncryptedWritableDb(DBFileUtils.getDBPW());
        }
    }

    /**
     * 获取可写数据库
     */
    public static Database getWritableDatabase(Context context){
        if(mDevOpenHelper == null){
            UserDBManager.getInstance(context);
        }
        try {
            return mDevOpenHelper.getEncryptedWritableDb(Base64Util.decodeWord(pw));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return mDevOpenHelper.getEncryptedWritableDb(DBFileUtils.getDBPW());
        }
    }

    /**
     * 获取DaoMaster
     */
    public static DaoMaster getDaoMaster(Context context){
        if(mDaoMaster == null){
            synchronized (UserDBManager.class){
                if ((mDaoMaster == null)){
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
            synchronized (UserDBManager.class) {
                // A thread that waited on the lock returns the session another thread built in the
                // meantime.
                if (mDaoSession != null) {
                    return mDaoSession;
                }
                // If opening the database or creating the session throws, the helper is closed and
                // replaced, the cached master and session are cleared, and both are built again
                // through getDaoMaster and getDaoSession.
                try {
                    mDaoSession = (getDaoMaster(context)).newSession();
                }catch(Exception e){
                    if (mDevOpenHelper != null) {
                        mDevOpenHelper.close();
                    }
                    mDevOpenHelper = new MyOpenHelper(context, DB_NAME, null);
                    if(mDaoSession != null) {
                        mDaoSession.clear();

                    }
                    mDaoSession = null;
                    mDaoMaster = null;
                    UserDBManager.getDaoMaster(context);
                    UserDBManager.getDaoSession(context);
                }
                // Makes sure a session exists after the catch path before the lock is released.
                if (mDaoSession == null) {
                    mDaoSession = (getDaoMaster(context)).newSession();
                }
            }
        }
        return (mDaoSession);
    }

}
