/*
 * Maps LevelProgress objects to rows of the LEVEL_PROGRESS table, with the Long id stored in the
 * _id column as the key. createTable defines sixteen columns in a fixed order, both bindValues
 * overloads write the entity's fields into statement parameters 1 to 16 in that same order, and
 * the two readEntity methods read them back by cursor position. Only id and someId can be null.
 * Every other column is declared NOT NULL and maps to a primitive field, and the boolean
 * isCompleted is kept as an integer 0 or 1. A change to any column must be made in the same
 * position across Properties, createTable, bindValues and both readEntity methods.
 */
package com.garneno.brushquestionhelper.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.garneno.brushquestionhelper.model.progress.LevelProgress;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "LEVEL_PROGRESS".
*/
public class LevelProgressDao extends AbstractDao<LevelProgress, Long> {

    public static final String TABLENAME = "LEVEL_PROGRESS";

    /**
     * Properties of entity LevelProgress.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id and SomeId are wrapper types and may be null. Every property from ordinal 2 on is a
         * primitive, which is why its column is NOT NULL and is read without a null check.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property SomeId = new Property(1, Integer.class, "someId", false, "SOME_ID");
        public final static Property Type = new Property(2, int.class, "type", false, "TYPE");
        public final static Property ReciteRate = new Property(3, int.class, "reciteRate", false, "RECITE_RATE");
        public final static Property ChoiceSimpleRate = new Property(4, int.class, "choiceSimpleRate", false, "CHOICE_SIMPLE_RATE");
        public final static Property ChoiceMiddleRate = new Property(5, int.class, "choiceMiddleRate", false, "CHOICE_MIDDLE_RATE");
        public final static Property ChoiceComplexRate = new Property(6, int.class, "choiceComplexRate", false, "CHOICE_COMPLEX_RATE");
        public final static Property BlanksSimpleRate = new Property(7, int.class, "blanksSimpleRate", false, "BLANKS_SIMPLE_RATE");
        public final static Property BlanksMiddleRate = new Property(8, int.class, "blanksMiddleRate", false, "BLANKS_MIDDLE_RATE");
        public final static Property BlanksComplexRate = new Property(9, int.class, "blanksComplexRate", false, "BLANKS_COMPLEX_RATE");
        public final static Property CalculationSimpleRate = new Property(10, int.class, "calculationSimpleRate", false, "CALCULATION_SIMPLE_RATE");
        public final static Property CalculationMiddleRate = new Property(11, int.class, "calculationMiddleRate", false, "CALCULATION_MIDDLE_RATE");
        public final static Property CalculationComplexRate = new Property(12, int.class, "calculationComplexRate", false, "CALCULATION_COMPLEX_RATE");
        public final static Property Progress = new Property(13, int.class, "progress", false, "PROGRESS");
        /**
         * IsCompleted is a Java boolean but is stored in an INTEGER column as 1 or 0.
         */
        public final static Property IsCompleted = new Property(14, boolean.class, "isCompleted", false, "IS_COMPLETED");
        public final static Property PracticeTimes = new Property(15, int.class, "practiceTimes", false, "PRACTICE_TIMES");
    }


    public LevelProgressDao(DaoConfig config) {
        super(config);
    }
    
    public LevelProgressDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix turns the statement into CREATE TABLE IF NOT EXISTS when ifNotExists is
        // true, so a second call on an existing table is harmless.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"LEVEL_PROGRESS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"SOME_ID\" INTEGER," + // 1: someId
                "\"TYPE\" INTEGER NOT NULL ," + // 2: type
                "\"RECITE_RATE\" INTEGER NOT NULL ," + // 3: reciteRate
                "\"CHOICE_SIMPLE_RATE\" INTEGER NOT NULL ," + // 4: choiceSimpleRate
                "\"CHOICE_MIDDLE_RATE\" INTEGER NOT NULL ," + // 5: choiceMiddleRate
                "\"CHOICE_COMPLEX_RATE\" INTEGER NOT NULL ," + // 6: choiceComplexRate
                "\"BLANKS_SIMPLE_RATE\" INTEGER NOT NULL ," + // 7: blanksSimpleRate
                "\"BLANKS_MIDDLE_RATE\" INTEGER NOT NULL ," + // 8: blanksMiddleRate
                "\"BLANKS_COMPLEX_RATE\" INTEGER NOT NULL ," + // 9: blanksComplexRate
                "\"CALCULATION_SIMPLE_RATE\" INTEGER NOT NULL ," + // 10: calculationSimpleRate
                "\"CALCULATION_MIDDLE_RATE\" INTEGER NOT NULL ," + // 11: calculationMiddleRate
                "\"CALCULATION_COMPLEX_RATE\" INTEGER NOT NULL ," + // 12: calculationComplexRate
                "\"PROGRESS\" INTEGER NOT NULL ," + // 13: progress
                "\"IS_COMPLETED\" INTEGER NOT NULL ," + // 14: isCompleted
                "\"PRACTICE_TIMES\" INTEGER NOT NULL  );"); // 15: practiceTimes
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LEVEL_PROGRESS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LevelProgress entity) {
        // Needed because the two nullable fields below are only bound when present. Clearing first
        // makes a skipped parameter NULL instead of leaving a value from the previous entity on a
        // reused statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves the INTEGER PRIMARY KEY parameter NULL, so SQLite generates the key
            // on insert.
            stmt.bindLong(1, id);
        }
 
        Integer someId = entity.getSomeId();
        if (someId != null) {
            stmt.bindLong(2, someId);
        }
        // Fields from type onward are primitives and cannot be null, so they are bound
        // unconditionally. Parameter n holds the column with ordinal n - 1, so type (2) goes to 3
        // and practiceTimes (15) goes to 16.
        stmt.bindLong(3, entity.getType());
        stmt.bindLong(4, entity.getReciteRate());
        stmt.bindLong(5, entity.getChoiceSimpleRate());
        stmt.bindLong(6, entity.getChoiceMiddleRate());
        stmt.bindLong(7, entity.getChoiceComplexRate());
        stmt.bindLong(8, entity.getBlanksSimpleRate());
        stmt.bindLong(9, entity.getBlanksMiddleRate());
        stmt.bindLong(10, entity.getBlanksComplexRate());
        stmt.bindLong(11, entity.getCalculationSimpleRate());
        stmt.bindLong(12, entity.getCalculationMiddleRate());
        stmt.bindLong(13, entity.getCalculationComplexRate());
        stmt.bindLong(14, entity.getProgress());
        // The boolean is turned into the 0/1 integer the IS_COMPLETED column holds: true binds 1L
        // and false binds 0L.
        stmt.bindLong(15, entity.getIsCompleted() ? 1L: 0L);
        stmt.bindLong(16, entity.getPracticeTimes());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LevelProgress entity) {
        // Binds the same values at the same positions as the DatabaseStatement overload, and the
        // two must be edited together.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer someId = entity.getSomeId();
        if (someId != null) {
            stmt.bindLong(2, someId);
        }
        stmt.bindLong(3, entity.getType());
        stmt.bindLong(4, entity.getReciteRate());
        stmt.bindLong(5, entity.getChoiceSimpleRate());
        stmt.bindLong(6, entity.getChoiceMiddleRate());
        stmt.bindLong(7, entity.getChoiceComplexRate());
        stmt.bindLong(8, entity.getBlanksSimpleRate());
        stmt.bindLong(9, entity.getBlanksMiddleRate());
        stmt.bindLong(10, entity.getBlanksComplexRate());
        stmt.bindLong(11, entity.getCalculationSimpleRate());
        stmt.bindLong(12, entity.getCalculationMiddleRate());
        stmt.bindLong(13, entity.getCalculationComplexRate());
        stmt.bindLong(14, entity.getProgress());
        stmt.bindLong(15, entity.getIsCompleted() ? 1L: 0L);
        stmt.bindLong(16, entity.getPracticeTimes());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this table, so it is read at offset + 0. The offset
        // allows the row to begin part-way through a wider, joined cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public LevelProgress readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow column order. Only the first two get an isNull check,
        // because the remaining columns are NOT NULL and feed primitive parameters.
        LevelProgress entity = new LevelProgress( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // someId
            cursor.getInt(offset + 2), // type
            cursor.getInt(offset + 3), // reciteRate
            cursor.getInt(offset + 4), // choiceSimpleRate
            cursor.getInt(offset + 5), // choiceMiddleRate
            cursor.getInt(offset + 6), // choiceComplexRate
            cursor.getInt(offset + 7), // blanksSimpleRate
            cursor.getInt(offset + 8), // blanksMiddleRate
            cursor.getInt(offset + 9), // blanksComplexRate
            cursor.getInt(offset + 10), // calculationSimpleRate
            cursor.getInt(offset + 11), // calculationMiddleRate
            cursor.getInt(offset + 12), // calculationComplexRate
            cursor.getInt(offset + 13), // progress
            cursor.getShort(offset + 14) != 0, // isCompleted
            cursor.getInt(offset + 15) // practiceTimes
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, LevelProgress entity, int offset) {
        // Refreshes an existing object in place, setting every field from the row at the same
        // positions the constructor call uses.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSomeId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setType(cursor.getInt(offset + 2));
        entity.setReciteRate(cursor.getInt(offset + 3));
        entity.setChoiceSimpleRate(cursor.getInt(offset + 4));
        entity.setChoiceMiddleRate(cursor.getInt(offset + 5));
        entity.setChoiceComplexRate(cursor.getInt(offset + 6));
        entity.setBlanksSimpleRate(cursor.getInt(offset + 7));
        entity.setBlanksMiddleRate(cursor.getInt(offset + 8));
        entity.setBlanksComplexRate(cursor.getInt(offset + 9));
        entity.setCalculationSimpleRate(cursor.getInt(offset + 10));
        entity.setCalculationMiddleRate(cursor.getInt(offset + 11));
        entity.setCalculationComplexRate(cursor.getInt(offset + 12));
        entity.setProgress(cursor.getInt(offset + 13));
        // Uses the same non-zero test as the constructor path, so both readEntity methods agree on
        // what counts as completed.
        entity.setIsCompleted(cursor.getShort(offset + 14) != 0);
        entity.setPracticeTimes(cursor.getInt(offset + 15));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(LevelProgress entity, long rowId) {
        // Writes the rowid produced by the insert back into id, so an entity inserted with a null
        // id carries its new key afterwards. For example, rowid 12 makes getId() return 12.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(LevelProgress entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LevelProgress entity) {
        // A null id means the entity has not been stored yet, or has not had its key written back.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that LevelProgress instances may be changed in place,
        // as updateKeyAfterInsert and the in-place readEntity do through the setters.
        return true;
    }
    
}
