/*
 * Maps StageDetail objects to the STAGE_DETAIL table. Each row is keyed by a Long id in _id and
 * holds an int stageId, a String userId and an int star. Writes bind the four fields as parameters
 * 1 to 4, leaving only id and userId unbound when null. Reads rebuild or refresh a StageDetail
 * from the four columns starting at the cursor offset. When an insert has a null id, SQLite
 * assigns the _id and updateKeyAfterInsert stores it back in the entity. The schema declares no
 * link from STAGE_ID to another table.
 */
package com.alrelio.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.alrelio.english.bean.StageDetail;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "STAGE_DETAIL".
*/
public class StageDetailDao extends AbstractDao<StageDetail, Long> {

    public static final String TABLENAME = "STAGE_DETAIL";

    /**
     * Properties of entity StageDetail.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 3 fix the column order: the bind index is ordinal + 1 and the cursor
         * column is offset + ordinal, so star is parameter 4 and column offset + 3.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property StageId = new Property(1, int.class, "stageId", false, "STAGE_ID");
        public final static Property UserId = new Property(2, String.class, "userId", false, "USER_ID");
        public final static Property Star = new Property(3, int.class, "star", false, "STAR");
    }


    public StageDetailDao(DaoConfig config) {
        super(config);
    }
    
    public StageDetailDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // STAGE_ID and STAR are NOT NULL and are bound from int fields on every call; USER_ID is
        // the only nullable column besides the key.
        db.execSQL("CREATE TABLE " + constraint + "\"STAGE_DETAIL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"STAGE_ID\" INTEGER NOT NULL ," + // 1: stageId
                "\"USER_ID\" TEXT," + // 2: userId
                "\"STAR\" INTEGER NOT NULL );"); // 3: star
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STAGE_DETAIL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, StageDetail entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL after the clear, which makes SQLite choose a new _id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // stageId and star are primitives, so they are bound every time, and 0 is stored as 0, not
        // NULL.
        stmt.bindLong(2, entity.getStageId());
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(3, userId);
        }
 
        stmt.bindLong(4, entity.getStar());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, StageDetail entity) {
        // Same bindings as the DatabaseStatement overload; the two must stay identical.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        stmt.bindLong(2, entity.getStageId());
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(3, userId);
        }
 
        stmt.bindLong(4, entity.getStar());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public StageDetail readEntity(Cursor cursor, int offset) {
        // With offset 0, the row (5, 12, NULL, 3) gives id 5, stageId 12, userId null and star 3.
        StageDetail entity = new StageDetail( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // stageId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // userId
            cursor.getInt(offset + 3) // star
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, StageDetail entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setStageId(cursor.getInt(offset + 1));
        entity.setUserId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setStar(cursor.getInt(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(StageDetail entity, long rowId) {
        // rowId equals the _id of the new row, so the entity's id is set to it.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(StageDetail entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(StageDetail entity) {
        // Dereferences entity, so it needs a non-null argument; a null id means no key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
