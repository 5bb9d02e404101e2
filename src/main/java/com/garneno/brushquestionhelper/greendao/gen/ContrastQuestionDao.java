/*
 * Maps ContrastQuestion objects to the seven-column CONTRAST_QUESTION table for greenDAO's
 * AbstractDao. bindValues writes id, mid, questionId, isCollected, exerciseTimes, answerStatus and
 * type into parameters 1 to 7, storing the boolean as 1 or 0. readEntity reads the same columns
 * from a cursor offset and treats any nonzero IS_COLLECTED as true. Only _id, MID and QUESTION_ID
 * may be NULL; the other four columns are NOT NULL and are read without checks. After an insert,
 * updateKeyAfterInsert copies the rowid SQLite assigned into the entity. Column order in
 * createTable, Property ordinals, bind positions and cursor offsets must agree.
 */
package com.garneno.brushquestionhelper.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.garneno.brushquestionhelper.model.db.ContrastQuestion;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "CONTRAST_QUESTION".
*/
public class ContrastQuestionDao extends AbstractDao<ContrastQuestion, Long> {

    public static final String TABLENAME = "CONTRAST_QUESTION";

    /**
     * Properties of entity ContrastQuestion.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Mid = new Property(1, String.class, "mid", false, "MID");
        public final static Property QuestionId = new Property(2, String.class, "questionId", false, "QUESTION_ID");
        /**
         * A boolean property kept in an INTEGER column, since SQLite has no separate boolean
         * storage type.
         */
        public final static Property IsCollected = new Property(3, boolean.class, "isCollected", false, "IS_COLLECTED");
        public final static Property ExerciseTimes = new Property(4, int.class, "exerciseTimes", false, "EXERCISE_TIMES");
        public final static Property AnswerStatus = new Property(5, int.class, "answerStatus", false, "ANSWER_STATUS");
        public final static Property Type = new Property(6, int.class, "type", false, "TYPE");
    }


    public ContrastQuestionDao(DaoConfig config) {
        super(config);
    }
    
    public ContrastQuestionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // true yields CREATE TABLE IF NOT EXISTS, which leaves an existing table alone; false
        // makes an existing table an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CONTRAST_QUESTION\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"MID\" TEXT," + // 1: mid
                "\"QUESTION_ID\" TEXT," + // 2: questionId
                "\"IS_COLLECTED\" INTEGER NOT NULL ," + // 3: isCollected
                "\"EXERCISE_TIMES\" INTEGER NOT NULL ," + // 4: exerciseTimes
                "\"ANSWER_STATUS\" INTEGER NOT NULL ," + // 5: answerStatus
                "\"TYPE\" INTEGER NOT NULL  );"); // 6: type
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONTRAST_QUESTION\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ContrastQuestion entity) {
        // Clearing matters for the three optional parameters. On a reused statement, a null mid or
        // questionId must become NULL, not the previous entity's text.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String mid = entity.getMid();
        if (mid != null) {
            stmt.bindString(2, mid);
        }
 
        String questionId = entity.getQuestionId();
        if (questionId != null) {
            stmt.bindString(3, questionId);
        }
        stmt.bindLong(4, entity.getIsCollected() ? 1L: 0L);
        stmt.bindLong(5, entity.getExerciseTimes());
        stmt.bindLong(6, entity.getAnswerStatus());
        stmt.bindLong(7, entity.getType());
    }

    /**
     * SQLiteStatement counterpart of the binding above; the two overloads must stay identical,
     * including the 1/0 boolean mapping.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ContrastQuestion entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String mid = entity.getMid();
        if (mid != null) {
            stmt.bindString(2, mid);
        }
 
        String questionId = entity.getQuestionId();
        if (questionId != null) {
            stmt.bindString(3, questionId);
        }
        stmt.bindLong(4, entity.getIsCollected() ? 1L: 0L);
        stmt.bindLong(5, entity.getExerciseTimes());
        stmt.bindLong(6, entity.getAnswerStatus());
        stmt.bindLong(7, entity.getType());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset lets the entity's columns start partway through the row, such as when other
        // columns come first.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ContrastQuestion readEntity(Cursor cursor, int offset) {
        // IS_COLLECTED is read with getShort and compared to 0, so a stored 1 gives true and 0
        // gives false. The NOT NULL int columns are read directly with getInt.
        ContrastQuestion entity = new ContrastQuestion( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // mid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // questionId
            cursor.getShort(offset + 3) != 0, // isCollected
            cursor.getInt(offset + 4), // exerciseTimes
            cursor.getInt(offset + 5), // answerStatus
            cursor.getInt(offset + 6) // type
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ContrastQuestion entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setQuestionId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // Refreshes the existing entity with the same 1/0-to-boolean rule as the constructor path.
        entity.setIsCollected(cursor.getShort(offset + 3) != 0);
        entity.setExerciseTimes(cursor.getInt(offset + 4));
        entity.setAnswerStatus(cursor.getInt(offset + 5));
        entity.setType(cursor.getInt(offset + 6));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ContrastQuestion entity, long rowId) {
        // _id is INTEGER PRIMARY KEY, so the rowid SQLite returned is the id; it is set on the
        // entity and returned as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ContrastQuestion entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ContrastQuestion entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
