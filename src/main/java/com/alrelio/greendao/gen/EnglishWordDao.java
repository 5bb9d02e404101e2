/*
 * Maps rows of the ie_english_word table to EnglishWord objects and back, for a table that has no
 * primary key, so the key type is Void. The nested Properties ordinals, the statement bind indexes
 * in both bindValues methods and the cursor offsets in both readEntity methods describe the same
 * 13 columns in the same order, and a change to one must be made to all of them. Writes go column
 * by column from entity getters into a cleared statement; reads build a new object or refill an
 * existing one from a cursor starting at a given offset. Because getKey and readKey always return
 * null, greenDAO has no key with which to cache an entity or find it again.
 */
package com.alrelio.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.alrelio.english.model.recite_words.EnglishWord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "ie_english_word".
 * The table ships inside je84e.db, so this DAO neither creates nor drops it.
*/
public class EnglishWordDao extends AbstractDao<EnglishWord, Void> {

    /**
     * Must match the name of the existing table exactly, lowercase included, because greenDAO
     * builds every SELECT, INSERT and UPDATE for this DAO from this constant.
     */
    public static final String TABLENAME = "ie_english_word";

    /**
     * Properties of entity EnglishWord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal, which is the cursor offset in readEntity and
         * one less than the bind index; for example Word has ordinal 1, is read at offset + 1 and
         * bound at index 2. The false flag marks that no column is the primary key.
         */
        public final static Property Number = new Property(0, String.class, "number", false, "NUMBER");
        public final static Property Word = new Property(1, String.class, "word", false, "WORD");
        public final static Property BookNum = new Property(2, String.class, "bookNum", false, "BOOK_NUM");
        public final static Property Symbol = new Property(3, String.class, "symbol", false, "SYMBOL");
        public final static Property Translation = new Property(4, String.class, "translation", false, "TRANSLATION");
        public final static Property Sentence = new Property(5, String.class, "sentence", false, "SENTENCE");
        /**
         * Stored as INTEGER and mapped to a nullable Boolean, so a row can hold true, false or no
         * value.
         */
        public final static Property Picture = new Property(6, Boolean.class, "picture", false, "PICTURE");
        public final static Property Material = new Property(7, String.class, "material", false, "MATERIAL");
        public final static Property Section = new Property(8, String.class, "section", false, "SECTION");
        public final static Property Unit = new Property(9, String.class, "unit", false, "UNIT");
        public final static Property Level = new Property(10, String.class, "level", false, "LEVEL");
        public final static Property Type = new Property(11, String.class, "type", false, "TYPE");
        public final static Property Grade = new Property(12, String.class, "grade", false, "GRADE");
    }


    public EnglishWordDao(DaoConfig config) {
        super(config);
    }
    
    public EnglishWordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, EnglishWord entity) {
        // Prepared statements are reused between entities, and a null field below skips its bind;
        // clearing first makes that slot NULL instead of leaving the previous entity's value in
        // place.
        stmt.clearBindings();
 
        String number = entity.getNumber();
        if (number != null) {
            // Bind indexes are 1-based, so ordinal 0 goes to index 1 and so on up to grade at
            // index 13.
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
            // Writes true as 1 and false as 0; a null picture leaves slot 7 unbound, which stores
            // NULL.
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
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, EnglishWord entity) {
        // Same binding as the DatabaseStatement variant, for callers that hand greenDAO a raw
        // Android statement; the two must stay identical in order and null handling.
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
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No column is a key, so there is nothing to read and every row yields a null key.
        return null;
    }    

    @Override
    public EnglishWord readEntity(Cursor cursor, int offset) {
        // The constructor arguments follow column order, and offset lets the columns start later
        // in a wider cursor; with offset 5, for example, word is read from column 6. Each column
        // is tested with isNull first so that a NULL becomes a Java null instead of an empty or
        // zero value.
        EnglishWord entity = new EnglishWord( //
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
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12) // grade
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, EnglishWord entity, int offset) {
        // Refills an existing object in place with the same mapping as the constructor variant
        // above.
        entity.setNumber(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setWord(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBookNum(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSymbol(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTranslation(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSentence(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        // The isNull test comes before getShort so that a NULL picture stays null; without it the
        // value would be converted to a Boolean.
        entity.setPicture(cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0);
        entity.setMaterial(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSection(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setUnit(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setLevel(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setType(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setGrade(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
     }
    
    /**
     * With no key property, the SQLite rowId from the insert has nowhere to go and is ignored.
     */
    @Override
    protected final Void updateKeyAfterInsert(EnglishWord entity, long rowId) {
        // Nothing to update, no row ID
        return null;
    }
    
    @Override
    public Void getKey(EnglishWord entity) {
        // Returns null for every entity, so the key-based cache never holds these entities.
        return null;
    }

    @Override
    public boolean hasKey(EnglishWord entity) {
        // TODO
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returns true for every entity, so greenDAO treats EnglishWord as a mutable entity whose
        // fields the in-place readEntity may overwrite.
        return true;
    }
    
}
