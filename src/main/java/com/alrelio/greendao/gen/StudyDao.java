/*
 * Maps Study objects, which hold only an int stage_id, to the one-column STUDY table. There is no
 * primary key, so the key type is Void: the key methods return null or false and the insert's row
 * id is dropped. bindValues writes stage_id as parameter 1, and readEntity reads it back from the
 * cursor at the given offset. The schema has no UNIQUE rule, so inserting the same stage_id twice
 * stores two identical rows.
 */
package com.alrelio.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.alrelio.english.bean.Study;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "STUDY".
*/
public class StudyDao extends AbstractDao<Study, Void> {

    public static final String TABLENAME = "STUDY";

    /**
     * Properties of entity Study.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Stage_id = new Property(0, int.class, "stage_id", false, "STAGE_ID");
    }


    public StudyDao(DaoConfig config) {
        super(config);
    }
    
    public StudyDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // NOT NULL matches the primitive int field, which bindValues binds on every call.
        db.execSQL("CREATE TABLE " + constraint + "\"STUDY\" (" + //
                "\"STAGE_ID\" INTEGER NOT NULL );"); // 0: stage_id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STUDY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Study entity) {
        // Clearing resets the statement before the single parameter is rebound.
        stmt.clearBindings();
 
        stmt.bindLong(1, entity.getStage_id());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Study entity) {
        stmt.clearBindings();
 
        stmt.bindLong(1, entity.getStage_id());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public Study readEntity(Cursor cursor, int offset) {
        // getInt is used without a NULL check because the column is NOT NULL.
        Study entity = new Study( //
            cursor.getInt(offset + 0) // stage_id
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Study entity, int offset) {
        entity.setStage_id(cursor.getInt(offset + 0));
     }
    
    @Override    
    protected final Void updateKeyAfterInsert(Study entity, long rowId) {
        // Nothing to do here
        return null;
    }
    
    @Override
    public Void getKey(Study entity) {
        return null;
    }

    @Override
    public boolean hasKey(Study entity) {
        // Always false, because a Study has no key.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
