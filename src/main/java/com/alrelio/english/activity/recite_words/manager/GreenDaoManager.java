package com.alrelio.english.activity.recite_words.manager;

import android.content.Context;

import com.alrelio.english.model.db.MyOpenHelper;
import com.alrelio.greendao.gen.DaoMaster;
import com.alrelio.greendao.gen.DaoSession;

/**
 * A singleton for the word-reciting database (book and word progress, passes, the user's own
 * word data), in the default database folder. The session is created on first use.
 */
public class GreenDaoManager {
    private static final String DB_NAME = "recite_words.db";

    private static MyOpenHelper mDevOpenHelper;
    private static DaoMaster mDaoMaster;
    private static DaoSession mDaoSession;

    private GreenDaoManager() {
    }

    public static DaoSession getDaoSession(Context context) {
        if (mDaoSession == null) {
            synchronized (GreenDaoManager.class) {
                if (mDaoSession == null) {
                    mDevOpenHelper = new MyOpenHelper(context.getApplicationContext(), DB_NAME, null);
                    mDaoMaster = new DaoMaster(mDevOpenHelper.getWritableDb());
                    mDaoSession = mDaoMaster.newSession();
                }
            }
        }
        return mDaoSession;
    }
}
