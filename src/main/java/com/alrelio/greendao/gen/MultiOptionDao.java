/*
 * Stores MultiOption objects in MULTI_OPTION, a table with eleven columns and no primary key,
 * through greenDAO's AbstractDao. bindValues writes the fields into statements in column order.
 * The two readEntity methods build or refill objects from cursor rows starting at a given offset.
 * Because the key type is Void, readKey, getKey and updateKeyAfterInsert all return null and
 * hasKey returns false. The base class therefore has no key by which to identify a row, and rows
 * are reached through queries on the Properties columns.
 */
package com.alrelio.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.alrelio.english.bean.MultiOption;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "MULTI_OPTION".
*/
public class MultiOptionDao extends AbstractDao<MultiOption, Void> {

    public static final String TABLENAME = "MULTI_OPTION";

    /**
     * Properties of entity MultiOption.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Number is an ordinary column, not a key: every Property here passes false for the
         * primary-key flag, which is why the DAO's key type is Void.
         */
        public final static Property Number = new Property(0, String.class, "number", false, "NUMBER");
        /**
         * Stage_id and Item are primitive ints, so createTable declares them NOT NULL and
         * bindValues binds them without a null check.
         */
        public final static Property Stage_id = new Property(1, int.class, "stage_id", false, "STAGE_ID");
        public final static Property Item = new Property(2, int.class, "item", false, "ITEM");
        public final static Property Title = new Property(3, String.class, "title", false, "TITLE");
        public final static Property OptionA = new Property(4, String.class, "optionA", false, "OPTION_A");
        public final static Property OptionB = new Property(5, String.class, "optionB", false, "OPTION_B");
        public final static Property OptionC = new Property(6, String.class, "optionC", false, "OPTION_C");
        public final static Property OptionD = new Property(7, String.class, "optionD", false, "OPTION_D");
        public final static Property Answer = new Property(8, String.class, "answer", false, "ANSWER");
        public final static Property Analysis = new Property(9, String.class, "analysis", false, "ANALYSIS");
        public final static Property Type = new Property(10, String.class, "type", false, "TYPE");
    }


    public MultiOptionDao(DaoConfig config) {
        super(config);
    }
    
    public MultiOptionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No column is a PRIMARY KEY, so nothing prevents duplicate rows, for example the same
        // number and stage_id inserted twice; rows differ only by SQLite's hidden rowid, which
        // this DAO never reads.
        db.execSQL("CREATE TABLE " + constraint + "\"MULTI_OPTION\" (" + //
                "\"NUMBER\" TEXT," + // 0: number
                "\"STAGE_ID\" INTEGER NOT NULL ," + // 1: stage_id
                "\"ITEM\" INTEGER NOT NULL ," + // 2: item
                "\"TITLE\" TEXT," + // 3: title
                "\"OPTION_A\" TEXT," + // 4: optionA
                "\"OPTION_B\" TEXT," + // 5: optionB
                "\"OPTION_C\" TEXT," + // 6: optionC
                "\"OPTION_D\" TEXT," + // 7: optionD
                "\"ANSWER\" TEXT," + // 8: answer
                "\"ANALYSIS\" TEXT," + // 9: analysis
                "\"TYPE\" TEXT);"); // 10: type
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MULTI_OPTION\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MultiOption entity) {
        // Clearing matters because a reused statement would otherwise keep, for example, a
        // previous entity's title at index 4 when this entity's title is null.
        stmt.clearBindings();
 
        String number = entity.getNumber();
        if (number != null) {
            // Bind indexes run one above the Property ordinals: number, at ordinal 0, is parameter
            // 1, and type, at ordinal 10, is parameter 11.
            stmt.bindString(1, number);
        }
 
        // Parameters 2 and 3 are always bound, because the int fields cannot be null, and this
        // satisfies the NOT NULL columns.
        stmt.bindLong(2, entity.getStage_id());
 
        stmt.bindLong(3, entity.getItem());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
 
        String optionA = entity.getOptionA();
        if (optionA != null) {
            stmt.bindString(5, optionA);
        }
 
        String optionB = entity.getOptionB();
        if (optionB != null) {
            stmt.bindString(6, optionB);
        }
 
        String optionC = entity.getOptionC();
        if (optionC != null) {
            stmt.bindString(7, optionC);
        }
 
        String optionD = entity.getOptionD();
        if (optionD != null) {
            stmt.bindString(8, optionD);
        }
 
        String answer = entity.getAnswer();
        if (answer != null) {
            stmt.bindString(9, answer);
        }
 
        String analysis = entity.getAnalysis();
        if (analysis != null) {
            stmt.bindString(10, analysis);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(11, type);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MultiOption entity) {
        stmt.clearBindings();
 
        String number = entity.getNumber();
        if (number != null) {
            stmt.bindString(1, number);
        }
 
        stmt.bindLong(2, entity.getStage_id());
 
        stmt.bindLong(3, entity.getItem());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
 
        String optionA = entity.getOptionA();
        if (optionA != null) {
            stmt.bindString(5, optionA);
        }
 
        String optionB = entity.getOptionB();
        if (optionB != null) {
            stmt.bindString(6, optionB);
        }
 
        String optionC = entity.getOptionC();
        if (optionC != null) {
            stmt.bindString(7, optionC);
        }
 
        String optionD = entity.getOptionD();
        if (optionD != null) {
            stmt.bindString(8, optionD);
        }
 
        String answer = entity.getAnswer();
        if (answer != null) {
            stmt.bindString(9, answer);
        }
 
        String analysis = entity.getAnalysis();
        if (analysis != null) {
            stmt.bindString(10, analysis);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(11, type);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // With no key column there is nothing to read, so the result is null whatever the cursor
        // holds.
        return null;
    }    

    @Override
    public MultiOption readEntity(Cursor cursor, int offset) {
        // String columns go through isNull checks, while stage_id and item at offset + 1 and
        // offset + 2 are read directly with getInt because the schema forbids NULL there.
        MultiOption entity = new MultiOption( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // number
            cursor.getInt(offset + 1), // stage_id
            cursor.getInt(offset + 2), // item
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // title
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // optionA
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // optionB
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // optionC
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // optionD
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // answer
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // analysis
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // type
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, MultiOption entity, int offset) {
        // Fills the same eleven fields as the constructor call above, in the same column order,
        // into an object the caller already holds.
        entity.setNumber(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setStage_id(cursor.getInt(offset + 1));
        entity.setItem(cursor.getInt(offset + 2));
        entity.setTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setOptionA(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setOptionB(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setOptionC(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setOptionD(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setAnswer(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setAnalysis(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setType(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
     }
    
    /**
     * The rowid from the insert is discarded because the entity has no field in which to keep a
     * key.
     */
    @Override    
    protected final Void updateKeyAfterInsert(MultiOption entity, long rowId) {
        // Nothing to do here
        return null;
    }
    
    @Override
    public Void getKey(MultiOption entity) {
        // Always null, whatever the entity contains, because no field serves as the key.
        return null;
    }

    @Override
    public boolean hasKey(MultiOption entity) {
        // Always false, so the base class never treats a MultiOption as already having a key.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
