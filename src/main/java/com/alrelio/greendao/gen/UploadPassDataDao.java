/*
 * Maps UploadPassData objects to the UPLOAD_PASS_DATA table, keyed by the String statusTime rather
 * than a numeric id. bindValues writes statusTime, testTimes and accuracy as parameters 1 to 3,
 * and the readEntity pair read them from the cursor at the given offset. Because the key is text,
 * the insert's row id is not the key. updateKeyAfterInsert therefore returns the statusTime
 * already on the entity, so that value has to be set before inserting.
 */
package com.alrelio.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.alrelio.english.model.recite_words.UploadPassData;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "UPLOAD_PASS_DATA".
*/
public class UploadPassDataDao extends AbstractDao<UploadPassData, String> {

    public static final String TABLENAME = "UPLOAD_PASS_DATA";

    /**
     * Properties of entity UploadPassData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * This is the only property flagged as key, and it is a String, which is why the DAO's key
         * type is String.
         */
        public final static Property StatusTime = new Property(0, String.class, "statusTime", true, "STATUS_TIME");
        public final static Property TestTimes = new Property(1, int.class, "testTimes", false, "TEST_TIMES");
        public final static Property Accuracy = new Property(2, int.class, "accuracy", false, "ACCURACY");
    }


    public UploadPassDataDao(DaoConfig config) {
        super(config);
    }
    
    public UploadPassDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // STATUS_TIME is a TEXT PRIMARY KEY NOT NULL, so each row needs a distinct, non-null
        // statusTime; a second row with the same value violates the key.
        db.execSQL("CREATE TABLE " + constraint + "\"UPLOAD_PASS_DATA\" (" + //
                "\"STATUS_TIME\" TEXT PRIMARY KEY NOT NULL ," + // 0: statusTime
                "\"TEST_TIMES\" INTEGER NOT NULL ," + // 1: testTimes
                "\"ACCURACY\" INTEGER NOT NULL );"); // 2: accuracy
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"UPLOAD_PASS_DATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UploadPassData entity) {
        stmt.clearBindings();
 
        String statusTime = entity.getStatusTime();
        // A null statusTime is left unbound and becomes NULL, which the NOT NULL constraint
        // rejects, so the write fails rather than storing a row without a key.
        if (statusTime != null) {
            stmt.bindString(1, statusTime);
        }
 
        // testTimes and accuracy are ints and are bound on every call, so an accuracy of 0 is
        // stored as 0.
        stmt.bindLong(2, entity.getTestTimes());
 
        stmt.bindLong(3, entity.getAccuracy());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UploadPassData entity) {
        // Mirror of the DatabaseStatement overload for the platform statement type.
        stmt.clearBindings();
 
        String statusTime = entity.getStatusTime();
        if (statusTime != null) {
            stmt.bindString(1, statusTime);
        }
 
        stmt.bindLong(2, entity.getTestTimes());
 
        stmt.bindLong(3, entity.getAccuracy());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is read as text, matching the TEXT column.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public UploadPassData readEntity(Cursor cursor, int offset) {
        UploadPassData entity = new UploadPassData( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // statusTime
            cursor.getInt(offset + 1), // testTimes
            cursor.getInt(offset + 2) // accuracy
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, UploadPassData entity, int offset) {
        entity.setStatusTime(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTestTimes(cursor.getInt(offset + 1));
        entity.setAccuracy(cursor.getInt(offset + 2));
     }
    
    @Override
    protected final String updateKeyAfterInsert(UploadPassData entity, long rowId) {
        // rowId is ignored because with a TEXT primary key the SQLite row id is separate from the
        // key; the entity's own statusTime is returned as the key.
        return entity.getStatusTime();
    }
    
    @Override
    public String getKey(UploadPassData entity) {
        if(entity != null) {
            return entity.getStatusTime();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UploadPassData entity) {
        // Requires a non-null entity; a null statusTime counts as no key.
        return entity.getStatusTime() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
