/*
 * Maps ContrastPoint objects to the CONTRAST_POINT table for greenDAO's AbstractDao. The table has
 * an _id key and three NOT NULL integer columns, SOME_ID, TYPE and NUMBER. bindValues writes the
 * entity into parameters 1 to 4. readEntity builds a new entity or refreshes an existing one from
 * four cursor columns starting at an offset, and updateKeyAfterInsert records the new rowid as the
 * id. Column order, Property ordinals, bind positions and cursor offsets must stay aligned.
 */
package com.garneno.brushquestionhelper.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.garneno.brushquestionhelper.model.db.ContrastPoint;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "CONTRAST_POINT".
*/
public class ContrastPointDao extends AbstractDao<ContrastPoint, Long> {

    public static final String TABLENAME = "CONTRAST_POINT";

    /**
     * Properties of entity ContrastPoint.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * The three data properties are primitive int, so their columns are NOT NULL and are never
         * checked for null.
         */
        public final static Property SomeId = new Property(1, int.class, "someId", false, "SOME_ID");
        public final static Property Type = new Property(2, int.class, "type", false, "TYPE");
        public final static Property Number = new Property(3, int.class, "number", false, "NUMBER");
    }


    public ContrastPointDao(DaoConfig config) {
        super(config);
    }
    
    public ContrastPointDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Adds IF NOT EXISTS when ifNotExists is true, so the call skips an existing table;
        // otherwise an existing table makes the statement fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CONTRAST_POINT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"SOME_ID\" INTEGER NOT NULL ," + // 1: someId
                "\"TYPE\" INTEGER NOT NULL ," + // 2: type
                "\"NUMBER\" INTEGER NOT NULL  );"); // 3: number
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONTRAST_POINT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ContrastPoint entity) {
        // Only the id may be left unbound. Clearing ensures a null id is not replaced by one bound
        // for a previous entity on a reused statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Each int is widened to long; for example, a type of 2 is bound as 2L at position 3.
        stmt.bindLong(2, entity.getSomeId());
        stmt.bindLong(3, entity.getType());
        stmt.bindLong(4, entity.getNumber());
    }

    /**
     * Android SQLiteStatement counterpart of the binding above; both must stay identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ContrastPoint entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getSomeId());
        stmt.bindLong(3, entity.getType());
        stmt.bindLong(4, entity.getNumber());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset points at the first of this entity's columns in the row, so the key sits at
        // offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ContrastPoint readEntity(Cursor cursor, int offset) {
        ContrastPoint entity = new ContrastPoint( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // someId
            cursor.getInt(offset + 2), // type
            cursor.getInt(offset + 3) // number
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ContrastPoint entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSomeId(cursor.getInt(offset + 1));
        entity.setType(cursor.getInt(offset + 2));
        entity.setNumber(cursor.getInt(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ContrastPoint entity, long rowId) {
        // Because _id is INTEGER PRIMARY KEY, the rowid returned by the insert is the key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ContrastPoint entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ContrastPoint entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
