/*
 * Maps ContrastPaper objects to the five-column CONTRAST_PAPER table for greenDAO's AbstractDao.
 * bindValues writes id, moduleId, paperId, status and exerciseTimes into parameters 1 to 5.
 * readEntity reads them back from a cursor starting at an offset, and updateKeyAfterInsert puts
 * the rowid from an insert into the entity. PAPER_ID is the only nullable data column, matching
 * its Integer type, while the int fields map to NOT NULL columns. Positions in createTable,
 * Property ordinals, bind indices and cursor offsets must all agree.
 */
package com.garneno.brushquestionhelper.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.garneno.brushquestionhelper.model.db.ContrastPaper;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "CONTRAST_PAPER".
*/
public class ContrastPaperDao extends AbstractDao<ContrastPaper, Long> {

    public static final String TABLENAME = "CONTRAST_PAPER";

    /**
     * Properties of entity ContrastPaper.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ModuleId = new Property(1, int.class, "moduleId", false, "MODULE_ID");
        /**
         * Integer rather than int, so PAPER_ID is created without NOT NULL and may hold NULL.
         */
        public final static Property PaperId = new Property(2, Integer.class, "paperId", false, "PAPER_ID");
        public final static Property Status = new Property(3, int.class, "status", false, "STATUS");
        public final static Property ExerciseTimes = new Property(4, int.class, "exerciseTimes", false, "EXERCISE_TIMES");
    }


    public ContrastPaperDao(DaoConfig config) {
        super(config);
    }
    
    public ContrastPaperDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement gains IF NOT EXISTS and skips an existing table;
        // with false, creating over an existing table fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CONTRAST_PAPER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"MODULE_ID\" INTEGER NOT NULL ," + // 1: moduleId
                "\"PAPER_ID\" INTEGER," + // 2: paperId
                "\"STATUS\" INTEGER NOT NULL ," + // 3: status
                "\"EXERCISE_TIMES\" INTEGER NOT NULL  );"); // 4: exerciseTimes
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONTRAST_PAPER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ContrastPaper entity) {
        // Cleared so that a null id or paperId leaves its parameter unbound, which SQLite stores
        // as NULL, instead of reusing a value bound for an earlier entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getModuleId());
 
        Integer paperId = entity.getPaperId();
        // A null paperId stays unbound and is stored as NULL; a value such as 7 is unboxed and
        // widened to the long 7.
        if (paperId != null) {
            stmt.bindLong(3, paperId);
        }
        stmt.bindLong(4, entity.getStatus());
        stmt.bindLong(5, entity.getExerciseTimes());
    }

    /**
     * Same binding for Android's SQLiteStatement; changes must be made in both overloads.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ContrastPaper entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getModuleId());
 
        Integer paperId = entity.getPaperId();
        if (paperId != null) {
            stmt.bindLong(3, paperId);
        }
        stmt.bindLong(4, entity.getStatus());
        stmt.bindLong(5, entity.getExerciseTimes());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ContrastPaper readEntity(Cursor cursor, int offset) {
        // Only id and paperId are checked for NULL; moduleId, status and exerciseTimes come from
        // NOT NULL columns.
        ContrastPaper entity = new ContrastPaper( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // moduleId
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // paperId
            cursor.getInt(offset + 3), // status
            cursor.getInt(offset + 4) // exerciseTimes
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ContrastPaper entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setModuleId(cursor.getInt(offset + 1));
        // Refreshes an existing entity from the same five columns, resetting paperId to null when
        // the column is NULL.
        entity.setPaperId(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setStatus(cursor.getInt(offset + 3));
        entity.setExerciseTimes(cursor.getInt(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ContrastPaper entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ContrastPaper entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ContrastPaper entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
