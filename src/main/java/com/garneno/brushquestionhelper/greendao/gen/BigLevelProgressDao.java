/*
 * Maps BigLevelProgress objects to the BIG_LEVEL_PROGRESS table through greenDAO's AbstractDao.
 * The table has four columns: an INTEGER PRIMARY KEY _id, a nullable SOME_ID integer, a NOT NULL
 * COMPLETE_SON_NUMBERS count and a JSON_CONTAIN_ID text. Column positions are shared by
 * createTable, Properties, both bindValues overloads and both readEntity methods, so all six
 * change together. On insert, a null id lets SQLite assign the rowid, and updateKeyAfterInsert
 * writes it back into the entity.
 */
package com.garneno.brushquestionhelper.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.garneno.brushquestionhelper.model.progress.BigLevelProgress;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "BIG_LEVEL_PROGRESS".
*/
public class BigLevelProgressDao extends AbstractDao<BigLevelProgress, Long> {

    /**
     * createTable and dropTable repeat this name as a literal instead of using the constant.
     */
    public static final String TABLENAME = "BIG_LEVEL_PROGRESS";

    /**
     * Properties of entity BigLevelProgress.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Marked true as the primary key, in column _id at ordinal 0; the key type is Long to
         * match AbstractDao's second type argument.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property SomeId = new Property(1, Integer.class, "someId", false, "SOME_ID");
        /**
         * A primitive int, so the column is NOT NULL and an unset count is stored as 0.
         */
        public final static Property CompleteSonNumbers = new Property(2, int.class, "completeSonNumbers", false, "COMPLETE_SON_NUMBERS");
        public final static Property JsonContainId = new Property(3, String.class, "jsonContainId", false, "JSON_CONTAIN_ID");
    }


    public BigLevelProgressDao(DaoConfig config) {
        super(config);
    }
    
    public BigLevelProgressDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // With ifNotExists true the CREATE becomes a no-op on an existing table; with false it
        // fails if the table is already there.
        db.execSQL("CREATE TABLE " + constraint + "\"BIG_LEVEL_PROGRESS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"SOME_ID\" INTEGER," + // 1: someId
                "\"COMPLETE_SON_NUMBERS\" INTEGER NOT NULL ," + // 2: completeSonNumbers
                "\"JSON_CONTAIN_ID\" TEXT );"); // 3: jsonContainId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BIG_LEVEL_PROGRESS\"";
        db.execSQL(sql);
    }

    /**
     * Binds id, someId, completeSonNumbers and jsonContainId to parameters 1 to 4. clearBindings
     * comes first so that a null field stays NULL instead of reusing the previous entity's
     * binding.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, BigLevelProgress entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // A null someId is not bound and stays NULL; a present one is unboxed into bindLong.
        Integer someId = entity.getSomeId();
        if (someId != null) {
            stmt.bindLong(2, someId);
        }
        // Always bound, which satisfies the NOT NULL constraint on COMPLETE_SON_NUMBERS.
        stmt.bindLong(3, entity.getCompleteSonNumbers());
 
        String jsonContainId = entity.getJsonContainId();
        if (jsonContainId != null) {
            stmt.bindString(4, jsonContainId);
        }
    }

    /**
     * Performs the same binding for an Android SQLiteStatement; both overloads must stay
     * identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BigLevelProgress entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer someId = entity.getSomeId();
        if (someId != null) {
            stmt.bindLong(2, someId);
        }
        stmt.bindLong(3, entity.getCompleteSonNumbers());
 
        String jsonContainId = entity.getJsonContainId();
        if (jsonContainId != null) {
            stmt.bindString(4, jsonContainId);
        }
    }

    /**
     * Reads the key from column 0 past the offset, returning null when that column is NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Passes columns 0 to 3 to the constructor in order. isNull guards keep NULL id, someId and
     * text as null, and the count is read directly.
     */
    @Override
    public BigLevelProgress readEntity(Cursor cursor, int offset) {
        BigLevelProgress entity = new BigLevelProgress( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // someId
            cursor.getInt(offset + 2), // completeSonNumbers
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // jsonContainId
        );
        return entity;
    }
     
    /**
     * Refills an existing entity through its setters with the same column mapping as the
     * constructor form.
     */
    @Override
    public void readEntity(Cursor cursor, BigLevelProgress entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSomeId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setCompleteSonNumbers(cursor.getInt(offset + 2));
        entity.setJsonContainId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /**
     * Stores the rowid SQLite produced as the entity's id and returns it as the key.
     */
    @Override
    protected final Long updateKeyAfterInsert(BigLevelProgress entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * A null entity yields a null key instead of an exception.
     */
    @Override
    public Long getKey(BigLevelProgress entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * True only when the entity already holds an id.
     */
    @Override
    public boolean hasKey(BigLevelProgress entity) {
        return entity.getId() != null;
    }

    /**
     * Returns true; the entity has setters, which updateKeyAfterInsert and the three-argument
     * readEntity use.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
