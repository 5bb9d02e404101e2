/*
 * Open helper for the generated greenDAO schema that keeps existing rows when the schema version
 * changes. onUpgrade hands MigrationHelper a listener whose two callbacks drop and create every
 * generated table through DaoMaster, along with the DAO classes whose tables should be carried
 * over. MigrationHelper copies the listed tables' rows aside, uses the listener to drop and
 * recreate all tables at the new schema, then puts the copied rows back into the columns that
 * still match.
 */
package com.alrelio.english.model.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.alrelio.greendao.gen.ChallengeDao;
import com.alrelio.greendao.gen.CourseDao;
import com.alrelio.greendao.gen.DaoMaster;
import com.alrelio.greendao.gen.EnglishBookDao;
import com.alrelio.greendao.gen.EnglishBookStatusDao;
import com.alrelio.greendao.gen.EnglishTempWordDao;
import com.alrelio.greendao.gen.EnglishWordDao;
import com.alrelio.greendao.gen.EnglishWordStatusDao;
import com.alrelio.greendao.gen.MediaContentDao;
import com.alrelio.greendao.gen.MediaDao;
import com.alrelio.greendao.gen.MistakeDao;
import com.alrelio.greendao.gen.MyReciteWordDataDao;
import com.alrelio.greendao.gen.NativeCouponDao;
import com.alrelio.greendao.gen.NoteDao;
import com.alrelio.greendao.gen.StageDao;
import com.alrelio.greendao.gen.StageDetailDao;
import com.alrelio.greendao.gen.StudyDao;
import com.alrelio.greendao.gen.UploadPassDataDao;
import com.alrelio.greendao.gen.UserDao;
import com.alrelio.greendao.gen.WordDao;
import com.github.yuweiguocn.library.greendao.MigrationHelper;

import org.greenrobot.greendao.database.Database;

public class MyOpenHelper extends DaoMaster.OpenHelper {

    /**
     * The context decides where the file lives; CourseDBManager passes a GreenDaoContext to
     * redirect it, while UserDBManager passes its own context.
     */
    public MyOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }


    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        super.onUpgrade(db, oldVersion, newVersion);
        // Only tables whose DAO appears in the list below get their rows restored; a table whose
        // DAO is left out comes back empty after an upgrade, because the listener drops and
        // recreates every table.
        MigrationHelper.migrate(db, new MigrationHelper.ReCreateAllTableListener() {
            @Override
            public void onCreateAllTables(Database db, boolean ifNotExists) {
                DaoMaster.createAllTables(db, ifNotExists);
            }

            @Override
            public void onDropAllTables(Database db, boolean ifExists) {
                DaoMaster.dropAllTables(db, ifExists);
            }
        }, NoteDao.class,
                MistakeDao.class,
                StageDetailDao.class,
                ChallengeDao.class,
                NativeCouponDao.class,
                CourseDao.class,
                EnglishBookDao.class,
                EnglishBookStatusDao.class,
                EnglishTempWordDao.class,
                EnglishWordDao.class,
                EnglishWordStatusDao.class,
                MediaContentDao.class,
                MediaDao.class,
                MyReciteWordDataDao.class,
                StageDao.class,
                StageDetailDao.class,
                StudyDao.class,
                UploadPassDataDao.class,
                UserDao.class,
                WordDao.class
        );
    }
}
