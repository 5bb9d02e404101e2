/*
 * Keeps one row of word-study counters per user in MY_RECITE_WORD_DATA, keyed by the String userId
 * rather than a numeric row id. AbstractDao uses bindValues to write the userId and seven int
 * counters, readEntity to rebuild objects from cursor rows, and readKey and getKey to identify
 * them by userId. Because the key is text, SQLite's rowid is not the key. The object must
 * therefore carry its userId before insert, and updateKeyAfterInsert only hands that value back.
 */
package com.alrelio.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.alrelio.english.model.recite_words.MyReciteWordData;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "MY_RECITE_WORD_DATA".
*/
public class MyReciteWordDataDao extends AbstractDao<MyReciteWordData, String> {

    public static final String TABLENAME = "MY_RECITE_WORD_DATA";

    /**
     * Properties of entity MyReciteWordData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The true flag makes userId the primary key; the seven int counters follow at ordinals 1
         * to 7.
         */
        public final static Property UserId = new Property(0, String.class, "userId", true, "USER_ID");
        public final static Property TotalFamiliarNum = new Property(1, int.class, "totalFamiliarNum", false, "TOTAL_FAMILIAR_NUM");
        public final static Property TotalGraspedNum = new Property(2, int.class, "totalGraspedNum", false, "TOTAL_GRASPED_NUM");
        public final static Property TotalCollectNum = new Property(3, int.class, "totalCollectNum", false, "TOTAL_COLLECT_NUM");
        public final static Property TotalPassNum = new Property(4, int.class, "totalPassNum", false, "TOTAL_PASS_NUM");
        public final static Property TotalWordNum = new Property(5, int.class, "totalWordNum", false, "TOTAL_WORD_NUM");
        public final static Property TotalAccuracy = new Property(6, int.class, "totalAccuracy", false, "TOTAL_ACCURACY");
        public final static Property StrengthenNum = new Property(7, int.class, "strengthenNum", false, "STRENGTHEN_NUM");
    }


    public MyReciteWordDataDao(DaoConfig config) {
        super(config);
    }
    
    public MyReciteWordDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // A TEXT PRIMARY KEY is not a rowid alias, so SQLite never fills USER_ID in; NOT NULL
        // makes an insert with a null userId fail, since an unbound parameter is NULL. The same IF
        // NOT EXISTS prefix is also applied to the index created after the table.
        db.execSQL("CREATE TABLE " + constraint + "\"MY_RECITE_WORD_DATA\" (" + //
                "\"USER_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: userId
                "\"TOTAL_FAMILIAR_NUM\" INTEGER NOT NULL ," + // 1: totalFamiliarNum
                "\"TOTAL_GRASPED_NUM\" INTEGER NOT NULL ," + // 2: totalGraspedNum
                "\"TOTAL_COLLECT_NUM\" INTEGER NOT NULL ," + // 3: totalCollectNum
                "\"TOTAL_PASS_NUM\" INTEGER NOT NULL ," + // 4: totalPassNum
                "\"TOTAL_WORD_NUM\" INTEGER NOT NULL ," + // 5: totalWordNum
                "\"TOTAL_ACCURACY\" INTEGER NOT NULL ," + // 6: totalAccuracy
                "\"STRENGTHEN_NUM\" INTEGER NOT NULL );"); // 7: strengthenNum
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_MY_RECITE_WORD_DATA_USER_ID ON \"MY_RECITE_WORD_DATA\"" +
                " (\"USER_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MY_RECITE_WORD_DATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MyReciteWordData entity) {
        // Clears the previous entity's values; only userId can be left unbound, because every
        // counter is a primitive int and is always bound.
        stmt.clearBindings();
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(1, userId);
        }
 
        // The counters occupy parameters 2 to 8, one above their Property ordinals; for example
        // totalPassNum, at ordinal 4, is parameter 5.
        stmt.bindLong(2, entity.getTotalFamiliarNum());
 
        stmt.bindLong(3, entity.getTotalGraspedNum());
 
        stmt.bindLong(4, entity.getTotalCollectNum());
 
        stmt.bindLong(5, entity.getTotalPassNum());
 
        stmt.bindLong(6, entity.getTotalWordNum());
 
        stmt.bindLong(7, entity.getTotalAccuracy());
 
        stmt.bindLong(8, entity.getStrengthenNum());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MyReciteWordData entity) {
        stmt.clearBindings();
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(1, userId);
        }
 
        stmt.bindLong(2, entity.getTotalFamiliarNum());
 
        stmt.bindLong(3, entity.getTotalGraspedNum());
 
        stmt.bindLong(4, entity.getTotalCollectNum());
 
        stmt.bindLong(5, entity.getTotalPassNum());
 
        stmt.bindLong(6, entity.getTotalWordNum());
 
        stmt.bindLong(7, entity.getTotalAccuracy());
 
        stmt.bindLong(8, entity.getStrengthenNum());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads the text key at the column given by offset; with offset 0 that is the first column
        // of the row, and NULL becomes a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public MyReciteWordData readEntity(Cursor cursor, int offset) {
        MyReciteWordData entity = new MyReciteWordData( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // userId
            cursor.getInt(offset + 1), // totalFamiliarNum
            cursor.getInt(offset + 2), // totalGraspedNum
            cursor.getInt(offset + 3), // totalCollectNum
            cursor.getInt(offset + 4), // totalPassNum
            cursor.getInt(offset + 6), // totalAccuracy
            cursor.getInt(offset + 5), // totalWordNum
            cursor.getInt(offset + 7) // strengthenNum
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, MyReciteWordData entity, int offset) {
        // Each column goes to the setter of the same name: offset + 5 goes to totalWordNum and
        // offset + 6 goes to totalAccuracy, the same order as in bindValues.
        entity.setUserId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTotalFamiliarNum(cursor.getInt(offset + 1));
        entity.setTotalGraspedNum(cursor.getInt(offset + 2));
        entity.setTotalCollectNum(cursor.getInt(offset + 3));
        entity.setTotalPassNum(cursor.getInt(offset + 4));
        entity.setTotalWordNum(cursor.getInt(offset + 5));
        entity.setTotalAccuracy(cursor.getInt(offset + 6));
        entity.setStrengthenNum(cursor.getInt(offset + 7));
     }
    
    @Override
    protected final String updateKeyAfterInsert(MyReciteWordData entity, long rowId) {
        // The rowid is ignored because the row is identified by USER_ID, which the entity already
        // held when it was bound.
        return entity.getUserId();
    }
    
    @Override
    public String getKey(MyReciteWordData entity) {
        if(entity != null) {
            return entity.getUserId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MyReciteWordData entity) {
        // A null userId means the entity has no key yet; inserting it in that state would hit the
        // NOT NULL constraint.
        return entity.getUserId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
