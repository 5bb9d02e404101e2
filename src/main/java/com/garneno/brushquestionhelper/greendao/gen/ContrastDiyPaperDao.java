/*
 * Maps ContrastDiyPaper objects to the CONTRAST_DIY_PAPER table for greenDAO's AbstractDao. The
 * table has an _id key plus two integer columns, SOME_ID and DIY_PAPER_ID, both NOT NULL.
 * bindValues puts the entity into statement parameters 1 to 3, and readEntity reads the same three
 * columns from a cursor offset. After an insert, updateKeyAfterInsert stores the new rowid as the
 * id. The Property ordinals, column order in createTable, bind positions and cursor offsets have
 * to match.
 */
package com.garneno.brushquestionhelper.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.garneno.brushquestionhelper.model.paperRelated.ContrastDiyPaper;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "CONTRAST_DIY_PAPER".
*/
public class ContrastDiyPaperDao extends AbstractDao<ContrastDiyPaper, Long> {

    public static final String TABLENAME = "CONTRAST_DIY_PAPER";

    /**
     * Properties of entity ContrastDiyPaper.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Declared as primitive int, so the column is NOT NULL and is bound and read without null
         * checks.
         */
        public final static Property SomeId = new Property(1, int.class, "someId", false, "SOME_ID");
        public final static Property DiyPaperId = new Property(2, int.class, "diyPaperId", false, "DIY_PAPER_ID");
    }


    public ContrastDiyPaperDao(DaoConfig config) {
        super(config);
    }
    
    public ContrastDiyPaperDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Chooses between CREATE TABLE and CREATE TABLE IF NOT EXISTS; only the second is harmless
        // when the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CONTRAST_DIY_PAPER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"SOME_ID\" INTEGER NOT NULL ," + // 1: someId
                "\"DIY_PAPER_ID\" INTEGER NOT NULL  );"); // 2: diyPaperId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONTRAST_DIY_PAPER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ContrastDiyPaper entity) {
        // Clears bindings left by a previous entity on a reused statement. Here that matters only
        // for parameter 1, the one value that may stay unbound.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Both ints are always bound, widened to long, since their columns cannot hold NULL.
        stmt.bindLong(2, entity.getSomeId());
        stmt.bindLong(3, entity.getDiyPaperId());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ContrastDiyPaper entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getSomeId());
        stmt.bindLong(3, entity.getDiyPaperId());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ContrastDiyPaper readEntity(Cursor cursor, int offset) {
        // getInt is used directly for the two NOT NULL columns; only the id is checked for NULL.
        ContrastDiyPaper entity = new ContrastDiyPaper( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // someId
            cursor.getInt(offset + 2) // diyPaperId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ContrastDiyPaper entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSomeId(cursor.getInt(offset + 1));
        entity.setDiyPaperId(cursor.getInt(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ContrastDiyPaper entity, long rowId) {
        // The rowid SQLite assigned is the key, because _id is declared INTEGER PRIMARY KEY.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ContrastDiyPaper entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ContrastDiyPaper entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
