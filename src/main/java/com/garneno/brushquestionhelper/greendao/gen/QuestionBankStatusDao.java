/*
 * Maps QuestionBankStatus objects to and from rows of QUESTION_BANK_STATUS for greenDAO's
 * AbstractDao, keyed by a nullable Long held in column _id. Properties, createTable, both
 * bindValues methods and both readEntity methods share one column order: id, mid, isFull,
 * checkRateTimes, gradeSwitch. The bindValues methods use it as 1-based statement parameters and
 * the readEntity methods as cursor columns counted from offset, so a column change must be made in
 * all of them. After an insert, updateKeyAfterInsert writes the new row id back into the entity so
 * that later updates and deletes can address it.
 */
package com.garneno.brushquestionhelper.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.garneno.brushquestionhelper.model.db.QuestionBankStatus;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "QUESTION_BANK_STATUS".
*/
public class QuestionBankStatusDao extends AbstractDao<QuestionBankStatus, Long> {

    /**
     * Must match the quoted table name in the CREATE and DROP statements below.
     */
    public static final String TABLENAME = "QUESTION_BANK_STATUS";

    /**
     * Properties of entity QuestionBankStatus.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The true argument marks the primary key, stored in the column _id rather than ID.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Mid = new Property(1, String.class, "mid", false, "MID");
        public final static Property IsFull = new Property(2, boolean.class, "isFull", false, "IS_FULL");
        public final static Property CheckRateTimes = new Property(3, int.class, "checkRateTimes", false, "CHECK_RATE_TIMES");
        public final static Property GradeSwitch = new Property(4, int.class, "gradeSwitch", false, "GRADE_SWITCH");
    }


    public QuestionBankStatusDao(DaoConfig config) {
        super(config);
    }
    
    public QuestionBankStatusDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists the statement does nothing on an existing table instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only _id and MID may hold NULL; the other three columns are NOT NULL, matching their
        // primitive Java types.
        db.execSQL("CREATE TABLE " + constraint + "\"QUESTION_BANK_STATUS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"MID\" TEXT," + // 1: mid
                "\"IS_FULL\" INTEGER NOT NULL ," + // 2: isFull
                "\"CHECK_RATE_TIMES\" INTEGER NOT NULL ," + // 3: checkRateTimes
                "\"GRADE_SWITCH\" INTEGER NOT NULL  );"); // 4: gradeSwitch
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"QUESTION_BANK_STATUS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, QuestionBankStatus entity) {
        // The statement is reused across entities, so old values are cleared first; without this,
        // a null id or mid would keep the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, so SQLite assigns the row id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String mid = entity.getMid();
        if (mid != null) {
            stmt.bindString(2, mid);
        }
        // The boolean is stored as 1 for true and 0 for false.
        stmt.bindLong(3, entity.getIsFull() ? 1L: 0L);
        stmt.bindLong(4, entity.getCheckRateTimes());
        stmt.bindLong(5, entity.getGradeSwitch());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, QuestionBankStatus entity) {
        // Binds the same way as the overload above, for a plain Android SQLiteStatement; the two
        // must stay in step.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String mid = entity.getMid();
        if (mid != null) {
            stmt.bindString(2, mid);
        }
        stmt.bindLong(3, entity.getIsFull() ? 1L: 0L);
        stmt.bindLong(4, entity.getCheckRateTimes());
        stmt.bindLong(5, entity.getGradeSwitch());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, so _id is read at offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public QuestionBankStatus readEntity(Cursor cursor, int offset) {
        // Any nonzero IS_FULL reads as true, e.g. 1 gives true and 0 gives false.
        QuestionBankStatus entity = new QuestionBankStatus( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // mid
            cursor.getShort(offset + 2) != 0, // isFull
            cursor.getInt(offset + 3), // checkRateTimes
            cursor.getInt(offset + 4) // gradeSwitch
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, QuestionBankStatus entity, int offset) {
        // Refills an existing entity in place, reading the columns the same way as the constructor
        // form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIsFull(cursor.getShort(offset + 2) != 0);
        entity.setCheckRateTimes(cursor.getInt(offset + 3));
        entity.setGradeSwitch(cursor.getInt(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(QuestionBankStatus entity, long rowId) {
        // Because _id is INTEGER PRIMARY KEY, rowId is the key itself, e.g. rowId 7 sets id 7.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(QuestionBankStatus entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(QuestionBankStatus entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
