/*
 * Maps DoQuestion objects to rows of the DO_QUESTION table and back, for greenDAO's AbstractDao
 * with a Long key. createTable and dropTable manage the schema, the bindValues overloads copy an
 * entity's fields into a prepared statement, and readKey and the readEntity methods turn a cursor
 * row back into a key or an object. All of them rely on one column order: NAME, ID, _id,
 * DO_QUESTION_COUNT, so the key is the third column rather than the first. Adding or moving a
 * column means changing the Properties ordinals, the CREATE TABLE text, both bindValues bodies and
 * both readEntity methods together.
 */
package com.garneno.brushquestionhelper.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.garneno.brushquestionhelper.model.DoQuestion;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "DO_QUESTION".
*/
public class DoQuestionDao extends AbstractDao<DoQuestion, Long> {

    public static final String TABLENAME = "DO_QUESTION";

    /**
     * Properties of entity DoQuestion.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 3 are the column positions that createTable, bindValues and readEntity
         * use. Only _id is flagged as the primary key, and Id is an ordinary nullable integer
         * column.
         */
        public final static Property Name = new Property(0, String.class, "name", false, "NAME");
        public final static Property Id = new Property(1, Integer.class, "id", false, "ID");
        public final static Property _id = new Property(2, Long.class, "_id", true, "_id");
        public final static Property DoQuestionCount = new Property(3, Integer.class, "doQuestionCount", false, "DO_QUESTION_COUNT");
    }


    public DoQuestionDao(DaoConfig config) {
        super(config);
    }
    
    public DoQuestionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "DO_QUESTION"
        // (...), so running it on a database that already has the table does nothing instead of
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"DO_QUESTION\" (" + //
                "\"NAME\" TEXT," + // 0: name
                "\"ID\" INTEGER," + // 1: id
                "\"_id\" INTEGER PRIMARY KEY ," + // 2: _id
                "\"DO_QUESTION_COUNT\" INTEGER );"); // 3: doQuestionCount
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DO_QUESTION\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DoQuestion entity) {
        // Clearing first matters when a statement is reused: a null field is skipped below, and
        // without the clear its parameter would keep the previous entity's value instead of
        // becoming NULL.
        stmt.clearBindings();
 
        String name = entity.getName();
        if (name != null) {
            // Bind positions are 1-based, one more than the Properties ordinal: name (0) binds to
            // 1, id (1) to 2, _id (2) to 3, doQuestionCount (3) to 4.
            stmt.bindString(1, name);
        }
 
        Integer id = entity.getId();
        if (id != null) {
            stmt.bindLong(2, id);
        }
 
        Long _id = entity.get_id();
        // A null _id leaves the INTEGER PRIMARY KEY parameter NULL, and SQLite then assigns a new
        // rowid on insert.
        if (_id != null) {
            stmt.bindLong(3, _id);
        }
 
        Integer doQuestionCount = entity.getDoQuestionCount();
        if (doQuestionCount != null) {
            stmt.bindLong(4, doQuestionCount);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DoQuestion entity) {
        // Binds exactly what the DatabaseStatement overload binds; the two bodies must stay in
        // step.
        stmt.clearBindings();
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(1, name);
        }
 
        Integer id = entity.getId();
        if (id != null) {
            stmt.bindLong(2, id);
        }
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(3, _id);
        }
 
        Integer doQuestionCount = entity.getDoQuestionCount();
        if (doQuestionCount != null) {
            stmt.bindLong(4, doQuestionCount);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the third column, so it is read at offset + 2. The offset lets the row start
        // after other columns in a joined cursor.
        return cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2);
    }    

    @Override
    public DoQuestion readEntity(Cursor cursor, int offset) {
        // Every column here is nullable, so each is checked with isNull and yields a Java null
        // rather than 0 or an empty value.
        DoQuestion entity = new DoQuestion( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // name
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // _id
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3) // doQuestionCount
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DoQuestion entity, int offset) {
        // Overwrites every field of an existing object from the row, using the same positions as
        // the constructor call above.
        entity.setName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.set_id(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setDoQuestionCount(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(DoQuestion entity, long rowId) {
        // The rowid returned by the insert becomes _id, which fills in the key SQLite picked when
        // _id was bound as NULL; for example, rowid 7 makes get_id() return 7.
        entity.set_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DoQuestion entity) {
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DoQuestion entity) {
        // An entity whose _id is still null has no key yet.
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that existing DoQuestion instances may be changed
        // through their setters, as updateKeyAfterInsert and the in-place readEntity do.
        return true;
    }
    
}
