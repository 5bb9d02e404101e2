/*
 * Maps PaperVersion objects to the PAPER_VERSION table, whose Long versionId is the _id primary
 * key, alongside a nullable VERSION_NAME and two NOT NULL integers, VERSION and INSERT_ORDER.
 * createTable fixes that column order, the bindValues overloads fill parameters 1 to 4 in it, and
 * the readEntity methods read positions 0 to 3 back into an object. After an insert,
 * updateKeyAfterInsert writes SQLite's rowid into versionId, so the object and its row share one
 * key.
 */
package com.garneno.brushquestionhelper.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.garneno.brushquestionhelper.category.bean.PaperVersion;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "PAPER_VERSION".
*/
public class PaperVersionDao extends AbstractDao<PaperVersion, Long> {

    public static final String TABLENAME = "PAPER_VERSION";

    /**
     * Properties of entity PaperVersion.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key property is named versionId but is stored in the _id column. Version is a
         * separate ordinary column with no uniqueness constraint.
         */
        public final static Property VersionId = new Property(0, Long.class, "versionId", true, "_id");
        public final static Property VersionName = new Property(1, String.class, "versionName", false, "VERSION_NAME");
        public final static Property Version = new Property(2, int.class, "version", false, "VERSION");
        public final static Property InsertOrder = new Property(3, int.class, "insertOrder", false, "INSERT_ORDER");
    }


    public PaperVersionDao(DaoConfig config) {
        super(config);
    }
    
    public PaperVersionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true the statement gains IF NOT EXISTS, so repeating it on an
        // existing table does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"PAPER_VERSION\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: versionId
                "\"VERSION_NAME\" TEXT," + // 1: versionName
                "\"VERSION\" INTEGER NOT NULL ," + // 2: version
                "\"INSERT_ORDER\" INTEGER NOT NULL  );"); // 3: insertOrder
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PAPER_VERSION\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PaperVersion entity) {
        // Clearing first makes a skipped null versionId or versionName bind as NULL instead of
        // carrying over a value from the previous entity on a reused statement.
        stmt.clearBindings();
 
        Long versionId = entity.getVersionId();
        if (versionId != null) {
            // A NULL versionId lets SQLite assign the INTEGER PRIMARY KEY on insert.
            stmt.bindLong(1, versionId);
        }
 
        String versionName = entity.getVersionName();
        if (versionName != null) {
            stmt.bindString(2, versionName);
        }
        // version and insertOrder are primitives for NOT NULL columns and are always bound, to
        // parameters 3 and 4, matching ordinals 2 and 3.
        stmt.bindLong(3, entity.getVersion());
        stmt.bindLong(4, entity.getInsertOrder());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PaperVersion entity) {
        // Binds the same values at the same positions as the DatabaseStatement overload.
        stmt.clearBindings();
 
        Long versionId = entity.getVersionId();
        if (versionId != null) {
            stmt.bindLong(1, versionId);
        }
 
        String versionName = entity.getVersionName();
        if (versionName != null) {
            stmt.bindString(2, versionName);
        }
        stmt.bindLong(3, entity.getVersion());
        stmt.bindLong(4, entity.getInsertOrder());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // versionId is the first column, so the key is read at offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public PaperVersion readEntity(Cursor cursor, int offset) {
        // versionId and versionName are nullable and checked with isNull. version and insertOrder
        // come from NOT NULL columns and are read directly.
        PaperVersion entity = new PaperVersion( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // versionId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // versionName
            cursor.getInt(offset + 2), // version
            cursor.getInt(offset + 3) // insertOrder
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, PaperVersion entity, int offset) {
        // Sets every field of an existing object, using the constructor path's column order.
        entity.setVersionId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setVersionName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setVersion(cursor.getInt(offset + 2));
        entity.setInsertOrder(cursor.getInt(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(PaperVersion entity, long rowId) {
        // The rowid from the insert becomes versionId. For example, inserting with a null
        // versionId into a table whose largest rowid is 4 normally gives rowid 5.
        entity.setVersionId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(PaperVersion entity) {
        if(entity != null) {
            return entity.getVersionId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PaperVersion entity) {
        // An entity without a versionId is treated as not yet stored.
        return entity.getVersionId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true lets AbstractDao change existing PaperVersion objects in place through their
        // setters, as updateKeyAfterInsert and the in-place readEntity do.
        return true;
    }
    
}
