/*
 * Maps Stage objects to the STAGE table, which has no primary key, so the DAO's key type is Void.
 * Writes bind stage_id and course_id as integers and stage_title as text in parameters 1 to 3.
 * Reads rebuild a Stage from the same three columns starting at the cursor offset. readKey, getKey
 * and updateKeyAfterInsert return null and hasKey returns false, so rows cannot be addressed by
 * key through this class. The SQL sets no uniqueness rule, so two Stages with equal values become
 * two rows.
 */
package com.alrelio.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.alrelio.english.bean.Stage;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "STAGE".
*/
public class StageDao extends AbstractDao<Stage, Void> {

    public static final String TABLENAME = "STAGE";

    /**
     * Properties of entity Stage.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The primary-key flag is false for every property, matching the absence of a PRIMARY KEY
         * in createTable.
         */
        public final static Property Stage_id = new Property(0, int.class, "stage_id", false, "STAGE_ID");
        public final static Property Course_id = new Property(1, int.class, "course_id", false, "COURSE_ID");
        public final static Property Stage_title = new Property(2, String.class, "stage_title", false, "STAGE_TITLE");
    }


    public StageDao(DaoConfig config) {
        super(config);
    }
    
    public StageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // STAGE_ID and COURSE_ID are NOT NULL, matching the int fields that bindValues binds on
        // every call; STAGE_TITLE may be NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"STAGE\" (" + //
                "\"STAGE_ID\" INTEGER NOT NULL ," + // 0: stage_id
                "\"COURSE_ID\" INTEGER NOT NULL ," + // 1: course_id
                "\"STAGE_TITLE\" TEXT);"); // 2: stage_title
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STAGE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Stage entity) {
        stmt.clearBindings();
 
        // int values widen to long for bindLong, so a stage_id of 7 is stored as the integer 7.
        stmt.bindLong(1, entity.getStage_id());
 
        stmt.bindLong(2, entity.getCourse_id());
 
        String stage_title = entity.getStage_title();
        // A null title is left unbound, and the preceding clearBindings makes it NULL.
        if (stage_title != null) {
            stmt.bindString(3, stage_title);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Stage entity) {
        stmt.clearBindings();
 
        // Same bindings as the overload above, for the platform statement type; keep the two in
        // step.
        stmt.bindLong(1, entity.getStage_id());
 
        stmt.bindLong(2, entity.getCourse_id());
 
        String stage_title = entity.getStage_title();
        if (stage_title != null) {
            stmt.bindString(3, stage_title);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public Stage readEntity(Cursor cursor, int offset) {
        // stage_id and course_id use getInt without a NULL check because their columns are NOT
        // NULL; only the title maps NULL to null.
        Stage entity = new Stage( //
            cursor.getInt(offset + 0), // stage_id
            cursor.getInt(offset + 1), // course_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // stage_title
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Stage entity, int offset) {
        entity.setStage_id(cursor.getInt(offset + 0));
        entity.setCourse_id(cursor.getInt(offset + 1));
        entity.setStage_title(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    @Override    
    protected final Void updateKeyAfterInsert(Stage entity, long rowId) {
        // Nothing to do here
        return null;
    }
    
    @Override
    public Void getKey(Stage entity) {
        return null;
    }

    @Override
    public boolean hasKey(Stage entity) {
        // Always false, so every Stage is treated as having no key.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
