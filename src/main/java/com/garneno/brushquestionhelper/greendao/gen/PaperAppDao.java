/*
 * Maps PaperApp objects to the PAPER_APP table, keyed by the Long _id column, with a separate
 * integer ID column that a unique index guards. createTable creates both the table and that index,
 * the bindValues overloads copy _id, id, name, score and wrongCount into parameters 1 to 5, and
 * the readEntity methods read them back in the same order. _id, id and name may be null. score and
 * wrongCount are primitives stored in NOT NULL columns.
 */
package com.garneno.brushquestionhelper.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.garneno.brushquestionhelper.model.app.PaperApp;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "PAPER_APP".
*/
public class PaperAppDao extends AbstractDao<PaperApp, Long> {

    public static final String TABLENAME = "PAPER_APP";

    /**
     * Properties of entity PaperApp.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * _id at ordinal 0 is the primary key. Id at ordinal 1 is a distinct, nullable column that
         * must still be unique because of the index that createTable adds.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Id = new Property(1, Integer.class, "id", false, "ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Score = new Property(3, int.class, "score", false, "SCORE");
        public final static Property WrongCount = new Property(4, int.class, "wrongCount", false, "WRONG_COUNT");
    }


    public PaperAppDao(DaoConfig config) {
        super(config);
    }
    
    public PaperAppDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // constraint is reused for the CREATE UNIQUE INDEX statement as well, so with ifNotExists
        // true an existing index is skipped too. Because of the unique index, inserting a second
        // row with an ID already in the table fails with a constraint error, while SQLite does not
        // count rows with a NULL ID as duplicates.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"PAPER_APP\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: _id
                "\"ID\" INTEGER," + // 1: id
                "\"NAME\" TEXT," + // 2: name
                "\"SCORE\" INTEGER NOT NULL ," + // 3: score
                "\"WRONG_COUNT\" INTEGER NOT NULL  );"); // 4: wrongCount
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_PAPER_APP_ID ON \"PAPER_APP\"" +
                " (\"ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PAPER_APP\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PaperApp entity) {
        // Clearing makes any skipped nullable field bind as NULL instead of keeping the value left
        // by the previous entity on a reused statement.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            // Leaving _id NULL lets SQLite choose the key, since the column is INTEGER PRIMARY
            // KEY.
            stmt.bindLong(1, _id);
        }
 
        Integer id = entity.getId();
        if (id != null) {
            stmt.bindLong(2, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        // score and wrongCount are primitives and are always bound, to parameters 4 and 5,
        // matching ordinals 3 and 4.
        stmt.bindLong(4, entity.getScore());
        stmt.bindLong(5, entity.getWrongCount());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PaperApp entity) {
        // Mirrors the DatabaseStatement overload position for position, so the two must be changed
        // together.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        Integer id = entity.getId();
        if (id != null) {
            stmt.bindLong(2, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        stmt.bindLong(4, entity.getScore());
        stmt.bindLong(5, entity.getWrongCount());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column, so it is read at offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public PaperApp readEntity(Cursor cursor, int offset) {
        // The three nullable columns are checked with isNull. score and wrongCount come from NOT
        // NULL columns and are read directly.
        PaperApp entity = new PaperApp( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.getInt(offset + 3), // score
            cursor.getInt(offset + 4) // wrongCount
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, PaperApp entity, int offset) {
        // Sets every field of an existing object from the row, in the same column order as the
        // constructor call.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setScore(cursor.getInt(offset + 3));
        entity.setWrongCount(cursor.getInt(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(PaperApp entity, long rowId) {
        // Stores the inserted row's rowid as _id so the object carries the key SQLite assigned.
        entity.set_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(PaperApp entity) {
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PaperApp entity) {
        // A PaperApp with a null _id is treated as having no key yet.
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true lets AbstractDao change existing PaperApp objects in place through their setters,
        // which updateKeyAfterInsert and the in-place readEntity need.
        return true;
    }
    
}
