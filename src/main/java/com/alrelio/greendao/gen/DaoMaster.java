/*
 * Builds the greenDAO registry for schema version 3 over an open database and hands out sessions
 * that share its DAO configurations. A caller either wraps an existing SQLiteDatabase or Database
 * in a DaoMaster, or opens one through OpenHelper or DevOpenHelper, whose version callbacks run
 * the static createAllTables and dropAllTables. The constructor registers 24 DAO classes, and
 * newSession passes the resulting config map to every DaoSession. The create and drop helpers
 * cover only 22 of them, so a freshly created file holds no table for EnglishBookDao or
 * EnglishWordDao.
 */
package com.alrelio.greendao.gen;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;


/**
 * Master of DAO (schema version 3): knows all DAOs.
 * One schema serves the three databases of the app: the course database je84e.db (shipped in the
 * assets with this schema version), user.db and the word-reciting database. The tables of
 * EnglishBookDao and EnglishWordDao are not created here: they exist only in je84e.db.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to both AbstractDaoMaster and DatabaseOpenHelper; Android compares it with the file's
     * stored user version to decide whether onCreate or onUpgrade runs, so raising it makes
     * DevOpenHelper wipe existing data.
     */
    public static final int SCHEMA_VERSION = 3;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists true each statement becomes CREATE TABLE IF NOT EXISTS and leaves
        // existing tables alone; with false, any table that already exists makes the call throw
        // partway through the list.
        ChallengeDao.createTable(db, ifNotExists);
        CourseDao.createTable(db, ifNotExists);
        MediaDao.createTable(db, ifNotExists);
        MediaContentDao.createTable(db, ifNotExists);
        MistakeDao.createTable(db, ifNotExists);
        MultiOptionDao.createTable(db, ifNotExists);
        NoteDao.createTable(db, ifNotExists);
        OptionDao.createTable(db, ifNotExists);
        StageDao.createTable(db, ifNotExists);
        StageDetailDao.createTable(db, ifNotExists);
        StudyDao.createTable(db, ifNotExists);
        UserDao.createTable(db, ifNotExists);
        NativeCouponDao.createTable(db, ifNotExists);
        EnglishBookStatusDao.createTable(db, ifNotExists);
        EnglishTempWordDao.createTable(db, ifNotExists);
        EnglishWordStatusDao.createTable(db, ifNotExists);
        MyReciteWordDataDao.createTable(db, ifNotExists);
        UploadPassDataDao.createTable(db, ifNotExists);
        WordDao.createTable(db, ifNotExists);
        VideoDao.createTable(db, ifNotExists);
        VideoContentDao.createTable(db, ifNotExists);
        VideoContentOptionDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // Dropping deletes every row of these tables; ifExists true lets the call run on a file
        // where some of them were never created, while false throws at the first missing table.
        ChallengeDao.dropTable(db, ifExists);
        CourseDao.dropTable(db, ifExists);
        MediaDao.dropTable(db, ifExists);
        MediaContentDao.dropTable(db, ifExists);
        MistakeDao.dropTable(db, ifExists);
        MultiOptionDao.dropTable(db, ifExists);
        NoteDao.dropTable(db, ifExists);
        OptionDao.dropTable(db, ifExists);
        StageDao.dropTable(db, ifExists);
        StageDetailDao.dropTable(db, ifExists);
        StudyDao.dropTable(db, ifExists);
        UserDao.dropTable(db, ifExists);
        NativeCouponDao.dropTable(db, ifExists);
        EnglishBookStatusDao.dropTable(db, ifExists);
        EnglishTempWordDao.dropTable(db, ifExists);
        EnglishWordStatusDao.dropTable(db, ifExists);
        MyReciteWordDataDao.dropTable(db, ifExists);
        UploadPassDataDao.dropTable(db, ifExists);
        WordDao.dropTable(db, ifExists);
        VideoDao.dropTable(db, ifExists);
        VideoContentDao.dropTable(db, ifExists);
        VideoContentOptionDao.dropTable(db, ifExists);
    }

    /**
     * WARNING: Drops all table on Upgrade! Use only during development.
     * Convenience method using a {@link DevOpenHelper}.
     */
    public static DaoSession newDevSession(Context context, String name) {
        // The file is opened through DevOpenHelper, so an older schema version in an existing file
        // is upgraded by dropping all tables first.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the raw Android database in greenDAO's Database adapter so both constructors go
        // through the same registration path.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        // Each registerDaoClass adds a DaoConfig to daoConfigMap; a DAO class left out here cannot
        // be obtained from any session made by this master.
        super(db, SCHEMA_VERSION);
        registerDaoClass(ChallengeDao.class);
        registerDaoClass(CourseDao.class);
        registerDaoClass(MediaDao.class);
        registerDaoClass(MediaContentDao.class);
        registerDaoClass(MistakeDao.class);
        registerDaoClass(MultiOptionDao.class);
        registerDaoClass(NoteDao.class);
        registerDaoClass(OptionDao.class);
        registerDaoClass(StageDao.class);
        registerDaoClass(StageDetailDao.class);
        registerDaoClass(StudyDao.class);
        registerDaoClass(UserDao.class);
        registerDaoClass(NativeCouponDao.class);
        registerDaoClass(EnglishBookDao.class);
        registerDaoClass(EnglishBookStatusDao.class);
        registerDaoClass(EnglishTempWordDao.class);
        registerDaoClass(EnglishWordDao.class);
        registerDaoClass(EnglishWordStatusDao.class);
        registerDaoClass(MyReciteWordDataDao.class);
        registerDaoClass(UploadPassDataDao.class);
        registerDaoClass(WordDao.class);
        registerDaoClass(VideoDao.class);
        registerDaoClass(VideoContentDao.class);
        registerDaoClass(VideoContentOptionDao.class);
    }

    public DaoSession newSession() {
        // Session scope caches entities by key inside each new DaoSession, so one session returns
        // the same object for a row it has already loaded, while separate sessions keep separate
        // caches over the same database.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        // Lets the caller choose the caching mode, for example IdentityScopeType.None to get a
        // fresh object on every load.
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)} -
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            // Supplying SCHEMA_VERSION here is what makes the framework call onCreate for a new
            // file and onUpgrade for a file with a lower version.
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Passes false because onCreate runs only on a file with no user version, where none
            // of these tables should exist yet.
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
            // Handles every version gap the same way, with no migration of rows.
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Drops before recreating, and uses ifExists true so tables missing from an older
            // schema do not abort the upgrade; tables outside the drop list, such as those behind
            // EnglishBookDao and EnglishWordDao, keep their rows.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
