/*
 * Maps DiyPaper entities to the DIY_PAPER table and back for greenDAO. The createTable method
 * makes the table with a unique index on DIY_PAPER_ID. The bindValues methods write an entity's
 * seven fields into statement slots 1 to 7, and the readEntity methods read them back from cursor
 * columns offset to offset+6 in the same order. The id is the key: it is read with readKey and
 * getKey and set from the row id after an insert.
 */
package com.garneno.brushquestionhelper.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.garneno.brushquestionhelper.model.paperRelated.DiyPaper;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "DIY_PAPER".
*/
public class DiyPaperDao extends AbstractDao<DiyPaper, Long> {

    /**
     * Same table name that the create and drop SQL below spell out literally, so a rename must
     * change all three.
     */
    public static final String TABLENAME = "DIY_PAPER";

    /**
     * Properties of entity DiyPaper.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 matches column position 0 in createTable and cursor column offset+0 in
         * readEntity. The "_id" column name is the one the SQL uses for the key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property TypeDes = new Property(2, String.class, "typeDes", false, "TYPE_DES");
        /**
         * This and the three int properties after it are primitives. They can never be null, so
         * their columns are NOT NULL and they are always bound.
         */
        public final static Property FromType = new Property(3, int.class, "fromType", false, "FROM_TYPE");
        public final static Property SomeId = new Property(4, int.class, "someId", false, "SOME_ID");
        public final static Property DiyPaperId = new Property(5, int.class, "diyPaperId", false, "DIY_PAPER_ID");
        public final static Property Status = new Property(6, int.class, "status", false, "STATUS");
    }


    /**
     * Builds the DAO without a session, for use outside DaoSession.
     */
    public DiyPaperDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Used by DaoSession, which passes its own per-session config and itself.
     */
    public DiyPaperDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, both the table and the index statements get "IF NOT EXISTS ", so
        // running this on an existing schema does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The id column is INTEGER PRIMARY KEY, so SQLite assigns it when the insert leaves it
        // unbound. The unique index that follows makes a second row with an existing DIY_PAPER_ID
        // fail with a constraint error.
        db.execSQL("CREATE TABLE " + constraint + "\"DIY_PAPER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TITLE\" TEXT," + // 1: title
                "\"TYPE_DES\" TEXT," + // 2: typeDes
                "\"FROM_TYPE\" INTEGER NOT NULL ," + // 3: fromType
                "\"SOME_ID\" INTEGER NOT NULL ," + // 4: someId
                "\"DIY_PAPER_ID\" INTEGER NOT NULL ," + // 5: diyPaperId
                "\"STATUS\" INTEGER NOT NULL );"); // 6: status
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_DIY_PAPER_DIY_PAPER_ID ON \"DIY_PAPER\"" +
                " (\"DIY_PAPER_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table throws from execSQL.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DIY_PAPER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DiyPaper entity) {
        // Clearing first matters because the statement is reused across entities. A slot left
        // unbound after clearing is written as NULL instead of keeping the previous entity's
        // value. For example, a null title leaves slot 2 NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id stays unbound, so SQLite picks the row id, and updateKeyAfterInsert then
            // copies it onto the entity.
            stmt.bindLong(1, id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String typeDes = entity.getTypeDes();
        if (typeDes != null) {
            stmt.bindString(3, typeDes);
        }
        // Slot numbers are the property ordinal plus one, so fromType with ordinal 3 goes to slot
        // 4.
        stmt.bindLong(4, entity.getFromType());
        stmt.bindLong(5, entity.getSomeId());
        stmt.bindLong(6, entity.getDiyPaperId());
        stmt.bindLong(7, entity.getStatus());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DiyPaper entity) {
        // Same binding as the DatabaseStatement version, kept in step for the Android
        // SQLiteStatement path.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String typeDes = entity.getTypeDes();
        if (typeDes != null) {
            stmt.bindString(3, typeDes);
        }
        stmt.bindLong(4, entity.getFromType());
        stmt.bindLong(5, entity.getSomeId());
        stmt.bindLong(6, entity.getDiyPaperId());
        stmt.bindLong(7, entity.getStatus());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets the row start at any column of a joined cursor. With offset 3, the key
        // is read from column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DiyPaper readEntity(Cursor cursor, int offset) {
        // Every column is read at offset plus its ordinal. With offset 3, for example, title comes
        // from column 4 and status from column 9. Only the three object fields are checked for
        // null, because the int columns are NOT NULL.
        DiyPaper entity = new DiyPaper( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // typeDes
            cursor.getInt(offset + 3), // fromType
            cursor.getInt(offset + 4), // someId
            cursor.getInt(offset + 5), // diyPaperId
            cursor.getInt(offset + 6) // status
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DiyPaper entity, int offset) {
        // Overwrites all seven fields of an existing object instead of allocating one, with the
        // same column layout as the constructor form above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTypeDes(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFromType(cursor.getInt(offset + 3));
        entity.setSomeId(cursor.getInt(offset + 4));
        entity.setDiyPaperId(cursor.getInt(offset + 5));
        entity.setStatus(cursor.getInt(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(DiyPaper entity, long rowId) {
        // Stores the row id SQLite assigned, so the entity gets a key after insert even if its id
        // was null.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(DiyPaper entity) {
        // Returns null for a null entity as well as for an entity without an id.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(DiyPaper entity) {
        // Unlike getKey, this does not check for a null entity.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO refresh the entity's fields from the database, for example
        // in refresh.
        return true;
    }
    
}
