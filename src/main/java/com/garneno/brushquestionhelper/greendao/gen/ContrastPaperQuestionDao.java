/*
 * Maps ContrastPaperQuestion objects to the CONTRAST_PAPER_QUESTION table for greenDAO's
 * AbstractDao. The table has an _id key, nullable integer PAPER_ID and MODULE_ID, and a nullable
 * text QUESTION_ID. bindValues binds each non-null field to parameters 1 to 4 and leaves null ones
 * unbound. readEntity turns NULL columns back into null fields, and updateKeyAfterInsert gives a
 * newly inserted entity the rowid SQLite chose. Column order in createTable, Property ordinals,
 * bind positions and cursor offsets must match.
 */
package com.garneno.brushquestionhelper.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.garneno.brushquestionhelper.model.db.ContrastPaperQuestion;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "CONTRAST_PAPER_QUESTION".
*/
public class ContrastPaperQuestionDao extends AbstractDao<ContrastPaperQuestion, Long> {

    public static final String TABLENAME = "CONTRAST_PAPER_QUESTION";

    /**
     * Properties of entity ContrastPaperQuestion.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * PaperId and ModuleId use Integer and QuestionId a String, so none of the three columns
         * is created NOT NULL.
         */
        public final static Property PaperId = new Property(1, Integer.class, "paperId", false, "PAPER_ID");
        public final static Property ModuleId = new Property(2, Integer.class, "moduleId", false, "MODULE_ID");
        public final static Property QuestionId = new Property(3, String.class, "questionId", false, "QUESTION_ID");
    }


    public ContrastPaperQuestionDao(DaoConfig config) {
        super(config);
    }
    
    public ContrastPaperQuestionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists true adds IF NOT EXISTS, so the call leaves an existing table alone; false
        // lets an existing table make the CREATE fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CONTRAST_PAPER_QUESTION\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"PAPER_ID\" INTEGER," + // 1: paperId
                "\"MODULE_ID\" INTEGER," + // 2: moduleId
                "\"QUESTION_ID\" TEXT );"); // 3: questionId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONTRAST_PAPER_QUESTION\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ContrastPaperQuestion entity) {
        // Every parameter here may be left unbound, so clearing stops a reused statement from
        // keeping the previous entity's values. For an entity with only questionId set, paperId
        // and moduleId are stored as NULL and SQLite assigns _id.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer paperId = entity.getPaperId();
        if (paperId != null) {
            // The Integer is unboxed and widened to long for bindLong.
            stmt.bindLong(2, paperId);
        }
 
        Integer moduleId = entity.getModuleId();
        if (moduleId != null) {
            stmt.bindLong(3, moduleId);
        }
 
        String questionId = entity.getQuestionId();
        if (questionId != null) {
            stmt.bindString(4, questionId);
        }
    }

    /**
     * Android SQLiteStatement version of the binding above; keep the two overloads in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ContrastPaperQuestion entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer paperId = entity.getPaperId();
        if (paperId != null) {
            stmt.bindLong(2, paperId);
        }
 
        Integer moduleId = entity.getModuleId();
        if (moduleId != null) {
            stmt.bindLong(3, moduleId);
        }
 
        String questionId = entity.getQuestionId();
        if (questionId != null) {
            stmt.bindString(4, questionId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ContrastPaperQuestion readEntity(Cursor cursor, int offset) {
        // Each of the four columns is checked for NULL before reading, since all of them allow it.
        ContrastPaperQuestion entity = new ContrastPaperQuestion( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // paperId
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // moduleId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // questionId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ContrastPaperQuestion entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPaperId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setModuleId(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setQuestionId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ContrastPaperQuestion entity, long rowId) {
        // _id is INTEGER PRIMARY KEY, so the rowid from the insert is the key written into the
        // entity and returned.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ContrastPaperQuestion entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ContrastPaperQuestion entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
