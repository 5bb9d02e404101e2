/*
 * Wraps the application context so that database files opened through it are placed in the
 * directory returned by DBFileUtils.getDBPath rather than the platform's default database folder.
 * getDatabasePath builds the full file path, and both openOrCreateDatabase overloads open or
 * create the file at that path without passing on the mode or error handler arguments.
 */
package com.alrelio.english.model.db;

import android.content.Context;
import android.content.ContextWrapper;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;

import com.alrelio.english.MyApplication;
import com.alrelio.english.utils.DBFileUtils;

import java.io.File;

/**
 * 自定义GreenDao 的 Database Path
 */
public class GreenDaoContext extends ContextWrapper {

    private Context mContext;

    public GreenDaoContext() {
        super(MyApplication.instance.getContext());
       mContext = MyApplication.instance.getContext();
    }

    /**
     * 获得数据库路径
     */
    @Override
    public File getDatabasePath(String name) {
        // Example: if getDBPath returns dir, the name a.db gives dir, then the separator, then
        // a.db.
        File file = new File(DBFileUtils.getDBPath(mContext));
        StringBuffer buffer = (new StringBuffer()).append(file.getPath());
        buffer.append(File.separator);
        buffer.append(name);
        return (new File(buffer.toString()));
    }

    @Override
    public SQLiteDatabase openOrCreateDatabase(String name,
                                               int mode, SQLiteDatabase.CursorFactory factory) {

        // Opening by File rather than by name makes the redirected path from getDatabasePath the
        // one actually used.
        SQLiteDatabase result = SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name), factory);
        return result;
    }

    @Override
    public SQLiteDatabase openOrCreateDatabase(String name,
                                               int mode, SQLiteDatabase.CursorFactory factory,
                                               DatabaseErrorHandler errorHandler) {
        SQLiteDatabase result = SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name), factory);
        return result;
    }

}
