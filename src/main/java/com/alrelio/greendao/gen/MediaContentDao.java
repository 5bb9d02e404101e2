/*
 * Maps MediaContent objects to the MEDIA_CONTENT table, which has a single Long _id column, for
 * greenDAO's AbstractDao base class. The base class calls bindValues to fill insert and update
 * statements. It calls readEntity and readKey to turn cursor rows back into objects, and
 * updateKeyAfterInsert to copy the new row id into the object. Because _id is both the key and the
 * whole row, every method here deals only with that id. The static createTable has to run before
 * any instance reads or writes the table.
 */
package com.alrelio.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.alrelio.english.bean.MediaContent;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "MEDIA_CONTENT".
*/
public class MediaContentDao extends AbstractDao<MediaContent, Long> {

    public static final String TABLENAME = "MEDIA_CONTENT";

    /**
     * Properties of entity MediaContent.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the column position counted from the cursor offset, the true flag marks the
         * primary key, and "_id" is the SQL column name used in queries.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }


    public MediaContentDao(DaoConfig config) {
        super(config);
    }
    
    public MediaContentDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // INTEGER PRIMARY KEY makes _id an alias of SQLite's rowid, so inserting with a null id
        // lets SQLite choose the next row id.
        db.execSQL("CREATE TABLE " + constraint + "\"MEDIA_CONTENT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY );"); // 0: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MEDIA_CONTENT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MediaContent entity) {
        // The statement is reused across entities, so clearing first makes a null id leave
        // parameter 1 as NULL instead of the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MediaContent entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the row; with offset 2 the id is
        // read from column 2, and a NULL column gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public MediaContent readEntity(Cursor cursor, int offset) {
        MediaContent entity = new MediaContent( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0) // id
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, MediaContent entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(MediaContent entity, long rowId) {
        // Writes the rowid SQLite assigned back into the entity so later updates and deletes can
        // find the row by key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(MediaContent entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MediaContent entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
