/*
 * Maps NativeQuestion objects to the NATIVE_QUESTION table for greenDAO's AbstractDao, under the
 * same contract as the other DAOs. createTable and dropTable handle the schema, and bindValues
 * writes five fields into parameters 1–5. readEntity reads them back at offset + 0..4, and the key
 * methods manage the Long id primary key. Per-question state (exerciseTimes, answerState,
 * collected) sits beside a questionId, which a unique index limits to one row per non-null value.
 */
package com.garneno.brushquestionhelper.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.garneno.brushquestionhelper.model.db.NativeQuestion;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "NATIVE_QUESTION".
*/
public class NativeQuestionDao extends AbstractDao<NativeQuestion, Long> {

    public static final String TABLENAME = "NATIVE_QUESTION";

    /**
     * Properties of entity NativeQuestion.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag maps id to _id; readKey and updateKeyAfterInsert
         * depend on this position.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property QuestionId = new Property(1, String.class, "questionId", false, "QUESTION_ID");
        /**
         * exerciseTimes, answerState and collected are primitives, so their columns are NOT NULL
         * and they are bound and read without null checks.
         */
        public final static Property ExerciseTimes = new Property(2, int.class, "exerciseTimes", false, "EXERCISE_TIMES");
        public final static Property AnswerState = new Property(3, int.class, "answerState", false, "ANSWER_STATE");
        /**
         * The boolean is stored in an INTEGER column as 1 or 0.
         */
        public final static Property Collected = new Property(4, boolean.class, "collected", false, "COLLECTED");
    }


    public NativeQuestionDao(DaoConfig config) {
        super(config);
    }
    
    public NativeQuestionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // Shared by the table and index statements, so with ifNotExists true the method can run
        // again on an existing schema without failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The unique index on QUESTION_ID allows any number of NULLs in SQLite, but rejects a
        // second row with the same non-null questionId.
        db.execSQL("CREATE TABLE " + constraint + "\"NATIVE_QUESTION\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"QUESTION_ID\" TEXT," + // 1: questionId
                "\"EXERCISE_TIMES\" INTEGER NOT NULL ," + // 2: exerciseTimes
                "\"ANSWER_STATE\" INTEGER NOT NULL ," + // 3: answerState
                "\"COLLECTED\" INTEGER NOT NULL );"); // 4: collected
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_NATIVE_QUESTION_QUESTION_ID ON \"NATIVE_QUESTION\"" +
                " (\"QUESTION_ID\" ASC);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NATIVE_QUESTION\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, NativeQuestion entity) {
        // Clearing resets all parameters to NULL, so a null id or questionId is not carried over
        // from an earlier entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String questionId = entity.getQuestionId();
        if (questionId != null) {
            stmt.bindString(2, questionId);
        }
        stmt.bindLong(3, entity.getExerciseTimes());
        stmt.bindLong(4, entity.getAnswerState());
        // true becomes 1 and false becomes 0. readEntity turns any nonzero value back into true.
        stmt.bindLong(5, entity.getCollected() ? 1L: 0L);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, NativeQuestion entity) {
        // Must bind the same indexes as the DatabaseStatement overload; only the statement type
        // differs.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String questionId = entity.getQuestionId();
        if (questionId != null) {
            stmt.bindString(2, questionId);
        }
        stmt.bindLong(3, entity.getExerciseTimes());
        stmt.bindLong(4, entity.getAnswerState());
        stmt.bindLong(5, entity.getCollected() ? 1L: 0L);
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key at offset + 0; SQL NULL yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * @inheritdoc
     */
    @Override
    public NativeQuestion readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor order id, questionId, exerciseTimes, answerState,
        // collected. collected is read as a short and compared with 0, so a stored 1 gives true
        // and a stored 0 gives false.
        NativeQuestion entity = new NativeQuestion( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // questionId
            cursor.getInt(offset + 2), // exerciseTimes
            cursor.getInt(offset + 3), // answerState
            cursor.getShort(offset + 4) != 0 // collected
        );
        return entity;
    }
     
    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, NativeQuestion entity, int offset) {
        // Refreshes an existing object in place, with the same positions and conversions as the
        // constructing overload.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setQuestionId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setExerciseTimes(cursor.getInt(offset + 2));
        entity.setAnswerState(cursor.getInt(offset + 3));
        entity.setCollected(cursor.getShort(offset + 4) != 0);
     }
    
    /**
     * @inheritdoc
     */
    @Override
    protected final Long updateKeyAfterInsert(NativeQuestion entity, long rowId) {
        // Copies SQLite's rowid into id after an insert, so the object then has its key.
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(NativeQuestion entity) {
        // Returns null for a null entity or an entity that has not been inserted.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override    
    public boolean hasKey(NativeQuestion entity) {
        // Reads id directly, so the entity must be non-null.
        return entity.getId() != null;
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final boolean isEntityUpdateable() {
        // true tells AbstractDao that entities of this type may be updated.
        return true;
    }
    
}
