/*
 * Maps EnglishWordStatus objects to the ENGLISH_WORD_STATUS table and back. The table holds the 13
 * word columns also mapped for ie_english_word, plus a status code, a status time string and two
 * flags, with the text NUMBER column as primary key. createTable and dropTable manage the table
 * itself; both bindValues methods write fields into statement slots 1 to 17, and both readEntity
 * methods read them back from cursor offsets 0 to 16 in the same order. The key is the entity's
 * own number rather than a SQLite rowId, so readKey, getKey and updateKeyAfterInsert all return
 * that column, and greenDAO uses it to cache and look up entities.
 */
package com.alrelio.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.alrelio.english.model.recite_words.EnglishWordStatus;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "ENGLISH_WORD_STATUS".
*/
public class EnglishWordStatusDao extends AbstractDao<EnglishWordStatus, String> {

    /**
     * The CREATE and DROP statements below write this name out again as a literal instead of using
     * this constant, so a rename has to change all three places.
     */
    public static final String TABLENAME = "ENGLISH_WORD_STATUS";

    /**
     * Properties of entity EnglishWordStatus.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The true flag marks NUMBER as the primary key that readKey, getKey and hasKey work with.
         */
        public final static Property Number = new Property(0, String.class, "number", true, "NUMBER");
        public final static Property Word = new Property(1, String.class, "word", false, "WORD");
        public final static Property BookNum = new Property(2, String.class, "bookNum", false, "BOOK_NUM");
        public final static Property Symbol = new Property(3, String.class, "symbol", false, "SYMBOL");
        public final static Property Translation = new Property(4, String.class, "translation", false, "TRANSLATION");
        public final static Property Sentence = new Property(5, String.class, "sentence", false, "SENTENCE");
        public final static Property Picture = new Property(6, Boolean.class, "picture", false, "PICTURE");
        public final static Property Material = new Property(7, String.class, "material", false, "MATERIAL");
        public final static Property Section = new Property(8, String.class, "section", false, "SECTION");
        public final static Property Unit = new Property(9, String.class, "unit", false, "UNIT");
        public final static Property Level = new Property(10, String.class, "level", false, "LEVEL");
        public final static Property Type = new Property(11, String.class, "type", false, "TYPE");
        public final static Property Grade = new Property(12, String.class, "grade", false, "GRADE");
        /**
         * Declared with primitive int, so the column is created NOT NULL and is bound and read
         * without a null check.
         */
        public final static Property Status = new Property(13, int.class, "status", false, "STATUS");
        public final static Property StatusTime = new Property(14, String.class, "statusTime", false, "STATUS_TIME");
        /**
         * Primitive booleans, stored as NOT NULL INTEGER columns holding 1 or 0.
         */
        public final static Property IsCollected = new Property(15, boolean.class, "isCollected", false, "IS_COLLECTED");
        public final static Property IsConsolidated = new Property(16, boolean.class, "isConsolidated", false, "IS_CONSOLIDATED");
    }


    public EnglishWordStatusDao(DaoConfig config) {
        super(config);
    }
    
    public EnglishWordStatusDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is false the constraint is empty, and the statement throws if the table
        // already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns appear in Property ordinal order, as the trailing ordinals show. NUMBER is TEXT
        // PRIMARY KEY NOT NULL, so an insert with a null number fails, and a plain insert fails
        // when another row already has the same number.
        db.execSQL("CREATE TABLE " + constraint + "\"ENGLISH_WORD_STATUS\" (" + //
                "\"NUMBER\" TEXT PRIMARY KEY NOT NULL ," + // 0: number
                "\"WORD\" TEXT," + // 1: word
                "\"BOOK_NUM\" TEXT," + // 2: bookNum
                "\"SYMBOL\" TEXT," + // 3: symbol
                "\"TRANSLATION\" TEXT," + // 4: translation
                "\"SENTENCE\" TEXT," + // 5: sentence
                "\"PICTURE\" INTEGER," + // 6: picture
                "\"MATERIAL\" TEXT," + // 7: material
                "\"SECTION\" TEXT," + // 8: section
                "\"UNIT\" TEXT," + // 9: unit
                "\"LEVEL\" TEXT," + // 10: level
                "\"TYPE\" TEXT," + // 11: type
                "\"GRADE\" TEXT," + // 12: grade
                "\"STATUS\" INTEGER NOT NULL ," + // 13: status
                "\"STATUS_TIME\" TEXT," + // 14: statusTime
                "\"IS_COLLECTED\" INTEGER NOT NULL ," + // 15: isCollected
                "\"IS_CONSOLIDATED\" INTEGER NOT NULL );"); // 16: isConsolidated
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there throws.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ENGLISH_WORD_STATUS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, EnglishWordStatus entity) {
        // Clears leftover values from the reused statement, so that fields skipped below as null
        // are stored as NULL and not as the previous entity's values.
        stmt.clearBindings();
 
        String number = entity.getNumber();
        if (number != null) {
            // A null number leaves slot 1 unbound, which the NOT NULL primary key rejects when the
            // statement is an insert.
            stmt.bindString(1, number);
        }
 
        String word = entity.getWord();
        if (word != null) {
            stmt.bindString(2, word);
        }
 
        String bookNum = entity.getBookNum();
        if (bookNum != null) {
            stmt.bindString(3, bookNum);
        }
 
        String symbol = entity.getSymbol();
        if (symbol != null) {
            stmt.bindString(4, symbol);
        }
 
        String translation = entity.getTranslation();
        if (translation != null) {
            stmt.bindString(5, translation);
        }
 
        String sentence = entity.getSentence();
        if (sentence != null) {
            stmt.bindString(6, sentence);
        }
 
        Boolean picture = entity.getPicture();
        if (picture != null) {
            stmt.bindLong(7, picture ? 1L: 0L);
        }
 
        String material = entity.getMaterial();
        if (material != null) {
            stmt.bindString(8, material);
        }
 
        String section = entity.getSection();
        if (section != null) {
            stmt.bindString(9, section);
        }
 
        String unit = entity.getUnit();
        if (unit != null) {
            stmt.bindString(10, unit);
        }
 
        String level = entity.getLevel();
        if (level != null) {
            stmt.bindString(11, level);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(12, type);
        }
 
        String grade = entity.getGrade();
        if (grade != null) {
            stmt.bindString(13, grade);
        }
 
        // Bound without a null test because the getter returns a primitive; slot 14 is ordinal 13
        // plus one.
        stmt.bindLong(14, entity.getStatus());
 
        String statusTime = entity.getStatusTime();
        if (statusTime != null) {
            stmt.bindString(15, statusTime);
        }
 
        // Both flags are written as 1 for true and 0 for false, into slots 16 and 17.
        stmt.bindLong(16, entity.getIsCollected() ? 1L: 0L);
 
        stmt.bindLong(17, entity.getIsConsolidated() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, EnglishWordStatus entity) {
        // Mirrors the DatabaseStatement variant exactly for raw Android statements; both must
        // change together.
        stmt.clearBindings();
 
        String number = entity.getNumber();
        if (number != null) {
            stmt.bindString(1, number);
        }
 
        String word = entity.getWord();
        if (word != null) {
            stmt.bindString(2, word);
        }
 
        String bookNum = entity.getBookNum();
        if (bookNum != null) {
            stmt.bindString(3, bookNum);
        }
 
        String symbol = entity.getSymbol();
        if (symbol != null) {
            stmt.bindString(4, symbol);
        }
 
        String translation = entity.getTranslation();
        if (translation != null) {
            stmt.bindString(5, translation);
        }
 
        String sentence = entity.getSentence();
        if (sentence != null) {
            stmt.bindString(6, sentence);
        }
 
        Boolean picture = entity.getPicture();
        if (picture != null) {
            stmt.bindLong(7, picture ? 1L: 0L);
        }
 
        String material = entity.getMaterial();
        if (material != null) {
            stmt.bindString(8, material);
        }
 
        String section = entity.getSection();
        if (section != null) {
            stmt.bindString(9, section);
        }
 
        String unit = entity.getUnit();
        if (unit != null) {
            stmt.bindString(10, unit);
        }
 
        String level = entity.getLevel();
        if (level != null) {
            stmt.bindString(11, level);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(12, type);
        }
 
        String grade = entity.getGrade();
        if (grade != null) {
            stmt.bindString(13, grade);
        }
 
        stmt.bindLong(14, entity.getStatus());
 
        String statusTime = entity.getStatusTime();
        if (statusTime != null) {
            stmt.bindString(15, statusTime);
        }
 
        stmt.bindLong(16, entity.getIsCollected() ? 1L: 0L);
 
        stmt.bindLong(17, entity.getIsConsolidated() ? 1L: 0L);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is column offset + 0, which is NUMBER; greenDAO reads it first to find an entity
        // already cached under that key before building a new one.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public EnglishWordStatus readEntity(Cursor cursor, int offset) {
        // Status and the two flags are read without isNull tests because their columns are NOT
        // NULL; each flag becomes true for any nonzero stored value, so 1 gives true and 0 gives
        // false.
        EnglishWordStatus entity = new EnglishWordStatus( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // number
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // word
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // bookNum
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // symbol
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // translation
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // sentence
            cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0, // picture
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // material
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // section
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // unit
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // level
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // type
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // grade
            cursor.getInt(offset + 13), // status
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // statusTime
            cursor.getShort(offset + 15) != 0, // isCollected
            cursor.getShort(offset + 16) != 0 // isConsolidated
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, EnglishWordStatus entity, int offset) {
        // Overwrites every field of an existing object with the row's values, using the same
        // offsets as the constructor variant.
        entity.setNumber(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setWord(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBookNum(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSymbol(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTranslation(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSentence(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPicture(cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0);
        entity.setMaterial(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSection(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setUnit(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setLevel(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setType(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setGrade(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        // Status is read straight into the primitive setter, with no null case, matching its NOT
        // NULL column.
        entity.setStatus(cursor.getInt(offset + 13));
        entity.setStatusTime(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setIsCollected(cursor.getShort(offset + 15) != 0);
        entity.setIsConsolidated(cursor.getShort(offset + 16) != 0);
     }
    
    @Override
    protected final String updateKeyAfterInsert(EnglishWordStatus entity, long rowId) {
        // The key is the text number set on the entity before insert, so the returned rowId is not
        // used and the entity keeps the number it already had.
        return entity.getNumber();
    }
    
    @Override
    public String getKey(EnglishWordStatus entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getNumber();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(EnglishWordStatus entity) {
        // Requires a non-null entity and reports a key exactly when number is set; a new
        // EnglishWordStatus whose number is null gives false.
        return entity.getNumber() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returns true for every entity, so greenDAO treats these objects as mutable and may
        // refill them through the in-place readEntity.
        return true;
    }
    
}
