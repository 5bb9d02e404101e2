/*
 * Maps PaperStatus objects to the three-column PAPER_STATUS table: a Long id used as the _id
 * primary key, a nullable PAPER_ID and a NOT NULL STATUS. The schema methods, the bindValues
 * overloads and the readEntity methods all use that column order, so positions 0, 1 and 2 match
 * parameters 1, 2 and 3.
 */
package com.garneno.brushquestionhelper.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.garneno.brushquestionhelper.model.paperRelated.PaperStatus;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "PAPER_STATUS".
*/
public class PaperStatusDao extends AbstractDao<PaperStatus, Long> {

    public static final String TABLENAME = "PAPER_STATUS";

    /**
     * Properties of entity PaperStatus.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only Id is the primary key. PaperId is a plain nullable column with no index or
         * uniqueness, so several rows may share a paperId.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property PaperId = new Property(1, Integer.class, "paperId", false, "PAPER_ID");
        public final static Property Status = new Property(2, int.class, "status", false, "STATUS");
    }


    public PaperStatusDao(DaoConfig config) {
        super(config);
    }
    
    public PaperStatusDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists true adds IF NOT EXISTS, making the call harmless when the table already
        // exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"PAPER_STATUS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"PAPER_ID\" INTEGER," + // 1: paperId
                "\"STATUS\" INTEGER NOT NULL  );"); // 2: status
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PAPER_STATUS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PaperStatus entity) {
        // Required so that a null id or paperId binds as NULL rather than reusing the previous
        // entity's parameter value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A NULL id on insert lets SQLite generate the INTEGER PRIMARY KEY value.
            stmt.bindLong(1, id);
        }
 
        Integer paperId = entity.getPaperId();
        if (paperId != null) {
            stmt.bindLong(2, paperId);
        }
        // status is a primitive for a NOT NULL column and is always bound, at parameter 3 for
        // ordinal 2.
        stmt.bindLong(3, entity.getStatus());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PaperStatus entity) {
        // Identical bindings to the DatabaseStatement overload; keep the two in step.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer paperId = entity.getPaperId();
        if (paperId != null) {
            stmt.bindLong(2, paperId);
        }
        stmt.bindLong(3, entity.getStatus());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column 0 of the row, counted from offset.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public PaperStatus readEntity(Cursor cursor, int offset) {
        // id and paperId may be null and are checked with isNull. status is NOT NULL and is read
        // directly as an int.
        PaperStatus entity = new PaperStatus( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // paperId
            cursor.getInt(offset + 2) // status
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, PaperStatus entity, int offset) {
        // Refreshes an existing object in place using the same column positions as the constructor
        // path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPaperId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setStatus(cursor.getInt(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(PaperStatus entity, long rowId) {
        // Copies the insert's rowid into id, so a status row inserted without a key knows its key
        // afterwards.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(PaperStatus entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PaperStatus entity) {
        // A null id marks an entity that has no key yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true lets AbstractDao change existing PaperStatus objects in place through their
        // setters.
        return true;
    }
    
}
