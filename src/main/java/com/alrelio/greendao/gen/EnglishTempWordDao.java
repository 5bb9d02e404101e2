/*
 * Maps EnglishTempWord objects to rows of the ENGLISH_TEMP_WORD SQLite table and back, keyed by
 * the text column NUMBER. createTable and dropTable manage the table. The greenDAO AbstractDao
 * base class calls bindValues to fill insert and update statements, and readEntity to build or
 * refill an entity from a cursor row. Most columns are NOT NULL integers held in primitive fields;
 * only the key and the four JSON text columns can be null in the entity. All these methods share
 * one column order, from NUMBER at 0 to TOTAL_LIST_LENGTH at 13, which must be changed everywhere
 * at once.
 */
package com.alrelio.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.alrelio.english.model.recite_words.EnglishTempWord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ENGLISH_TEMP_WORD".
*/
public class EnglishTempWordDao extends AbstractDao<EnglishTempWord, String> {

    /**
     * createTable and dropTable write this name as a literal instead of using the constant, so all
     * three must match.
     */
    public static final String TABLENAME = "ENGLISH_TEMP_WORD";

    /**
     * Properties of entity EnglishTempWord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal is the cursor offset in readEntity and one less than the bind index:
         * CurrentIndex has ordinal 6, is read at offset + 6 and is bound at index 7. Number is the
         * only primary key.
         */
        public final static Property Number = new Property(0, String.class, "number", true, "NUMBER");
        public final static Property Index = new Property(1, int.class, "index", false, "INDEX");
        public final static Property Stage = new Property(2, int.class, "stage", false, "STAGE");
        public final static Property TempIndex = new Property(3, int.class, "tempIndex", false, "TEMP_INDEX");
        public final static Property ReciteWordType = new Property(4, int.class, "reciteWordType", false, "RECITE_WORD_TYPE");
        public final static Property TotalLength = new Property(5, int.class, "totalLength", false, "TOTAL_LENGTH");
        public final static Property CurrentIndex = new Property(6, int.class, "currentIndex", false, "CURRENT_INDEX");
        public final static Property IsStartReviewWord = new Property(7, boolean.class, "isStartReviewWord", false, "IS_START_REVIEW_WORD");
        /**
         * These String properties, with Mdeletelistjson at ordinal 12, are the only nullable
         * fields besides Number. Their text is stored and returned as is, without being parsed
         * here.
         */
        public final static Property MListJson = new Property(8, String.class, "mListJson", false, "M_LIST_JSON");
        public final static Property TempListJson = new Property(9, String.class, "tempListJson", false, "TEMP_LIST_JSON");
        public final static Property CurrentEnglishWordJson = new Property(10, String.class, "currentEnglishWordJson", false, "CURRENT_ENGLISH_WORD_JSON");
        public final static Property Type = new Property(11, int.class, "type", false, "TYPE");
        public final static Property MDeleteListJson = new Property(12, String.class, "mDeleteListJson", false, "M_DELETE_LIST_JSON");
        public final static Property TotalListLength = new Property(13, int.class, "totalListLength", false, "TOTAL_LIST_LENGTH");
    }


    /**
     * Passes the config to AbstractDao without a session.
     */
    public EnglishTempWordDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Also hands the DaoSession to AbstractDao.
     */
    public EnglishTempWordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is left alone; with false, creating it again
        // fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every name is double-quoted, which also lets the column INDEX be created even though
        // INDEX is an SQL keyword. All int and boolean columns are NOT NULL, matching the
        // primitive fields.
        db.execSQL("CREATE TABLE " + constraint + "\"ENGLISH_TEMP_WORD\" (" + //
                "\"NUMBER\" TEXT PRIMARY KEY NOT NULL ," + // 0: number
                "\"INDEX\" INTEGER NOT NULL ," + // 1: index
                "\"STAGE\" INTEGER NOT NULL ," + // 2: stage
                "\"TEMP_INDEX\" INTEGER NOT NULL ," + // 3: tempIndex
                "\"RECITE_WORD_TYPE\" INTEGER NOT NULL ," + // 4: reciteWordType
                "\"TOTAL_LENGTH\" INTEGER NOT NULL ," + // 5: totalLength
                "\"CURRENT_INDEX\" INTEGER NOT NULL ," + // 6: currentIndex
                "\"IS_START_REVIEW_WORD\" INTEGER NOT NULL ," + // 7: isStartReviewWord
                "\"M_LIST_JSON\" TEXT," + // 8: mListJson
                "\"TEMP_LIST_JSON\" TEXT," + // 9: tempListJson
                "\"CURRENT_ENGLISH_WORD_JSON\" TEXT," + // 10: currentEnglishWordJson
                "\"TYPE\" INTEGER NOT NULL ," + // 11: type
                "\"M_DELETE_LIST_JSON\" TEXT," + // 12: mDeleteListJson
                "\"TOTAL_LIST_LENGTH\" INTEGER NOT NULL );"); // 13: totalListLength
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ENGLISH_TEMP_WORD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, EnglishTempWord entity) {
        // Clearing resets all parameters to NULL, so a skipped null JSON field is written as NULL
        // instead of the value left over from an earlier binding.
        stmt.clearBindings();
 
        // Bind index is the ordinal plus one. A null number leaves parameter 1 as NULL, which the
        // NOT NULL primary key rejects.
        String number = entity.getNumber();
        if (number != null) {
            stmt.bindString(1, number);
        }
        // Primitive int fields are bound every time, so a field never set is stored as 0, never
        // NULL.
        stmt.bindLong(2, entity.getIndex());
        stmt.bindLong(3, entity.getStage());
        stmt.bindLong(4, entity.getTempIndex());
        stmt.bindLong(5, entity.getReciteWordType());
        stmt.bindLong(6, entity.getTotalLength());
        stmt.bindLong(7, entity.getCurrentIndex());
        // true binds 1 and false binds 0; readEntity reads any non-zero value back as true.
        stmt.bindLong(8, entity.getIsStartReviewWord() ? 1L: 0L);
 
        // JSON strings are bound only when non-null; otherwise the parameter keeps the NULL set by
        // clearBindings.
        String mListJson = entity.getMListJson();
        if (mListJson != null) {
            stmt.bindString(9, mListJson);
        }
 
        String tempListJson = entity.getTempListJson();
        if (tempListJson != null) {
            stmt.bindString(10, tempListJson);
        }
 
        String currentEnglishWordJson = entity.getCurrentEnglishWordJson();
        if (currentEnglishWordJson != null) {
            stmt.bindString(11, currentEnglishWordJson);
        }
        stmt.bindLong(12, entity.getType());
 
        String mDeleteListJson = entity.getMDeleteListJson();
        if (mDeleteListJson != null) {
            stmt.bindString(13, mDeleteListJson);
        }
        stmt.bindLong(14, entity.getTotalListLength());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, EnglishTempWord entity) {
        // Same binding for a raw Android SQLiteStatement; keep it identical to the
        // DatabaseStatement version in order and null handling.
        stmt.clearBindings();
 
        String number = entity.getNumber();
        if (number != null) {
            stmt.bindString(1, number);
        }
        stmt.bindLong(2, entity.getIndex());
        stmt.bindLong(3, entity.getStage());
        stmt.bindLong(4, entity.getTempIndex());
        stmt.bindLong(5, entity.getReciteWordType());
        stmt.bindLong(6, entity.getTotalLength());
        stmt.bindLong(7, entity.getCurrentIndex());
        stmt.bindLong(8, entity.getIsStartReviewWord() ? 1L: 0L);
 
        String mListJson = entity.getMListJson();
        if (mListJson != null) {
            stmt.bindString(9, mListJson);
        }
 
        String tempListJson = entity.getTempListJson();
        if (tempListJson != null) {
            stmt.bindString(10, tempListJson);
        }
 
        String currentEnglishWordJson = entity.getCurrentEnglishWordJson();
        if (currentEnglishWordJson != null) {
            stmt.bindString(11, currentEnglishWordJson);
        }
        stmt.bindLong(12, entity.getType());
 
        String mDeleteListJson = entity.getMDeleteListJson();
        if (mDeleteListJson != null) {
            stmt.bindString(13, mDeleteListJson);
        }
        stmt.bindLong(14, entity.getTotalListLength());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads just the key column at offset; NULL yields null.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public EnglishTempWord readEntity(Cursor cursor, int offset) {
        // offset is where this entity's first column sits in the row, so with offset 2 the stage
        // is read from column 4. NOT NULL integer columns are read straight with getInt, and only
        // the nullable text columns are checked with isNull.
        EnglishTempWord entity = new EnglishTempWord( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // number
            cursor.getInt(offset + 1), // index
            cursor.getInt(offset + 2), // stage
            cursor.getInt(offset + 3), // tempIndex
            cursor.getInt(offset + 4), // reciteWordType
            cursor.getInt(offset + 5), // totalLength
            cursor.getInt(offset + 6), // currentIndex
            cursor.getShort(offset + 7) != 0, // isStartReviewWord
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // mListJson
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // tempListJson
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // currentEnglishWordJson
            cursor.getInt(offset + 11), // type
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // mDeleteListJson
            cursor.getInt(offset + 13) // totalListLength
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, EnglishTempWord entity, int offset) {
        // Overwrites every field of an existing entity using the same offsets and null rules as
        // the constructor form.
        entity.setNumber(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setIndex(cursor.getInt(offset + 1));
        entity.setStage(cursor.getInt(offset + 2));
        entity.setTempIndex(cursor.getInt(offset + 3));
        entity.setReciteWordType(cursor.getInt(offset + 4));
        entity.setTotalLength(cursor.getInt(offset + 5));
        entity.setCurrentIndex(cursor.getInt(offset + 6));
        entity.setIsStartReviewWord(cursor.getShort(offset + 7) != 0);
        entity.setMListJson(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setTempListJson(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCurrentEnglishWordJson(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setType(cursor.getInt(offset + 11));
        entity.setMDeleteListJson(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setTotalListLength(cursor.getInt(offset + 13));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(EnglishTempWord entity, long rowId) {
        // NUMBER is the key, not the rowid, so rowId is ignored and the entity's number is
        // returned.
        return entity.getNumber();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(EnglishTempWord entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getNumber();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(EnglishTempWord entity) {
        // Dereferences entity, so it needs a non-null argument; a null number counts as no key.
        return entity.getNumber() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao issue UPDATE statements for these entities.
        return true;
    }
    
}
