/*
 * Maps EnglishBook objects to rows of a table that has twelve nullable columns and no primary key,
 * for use by greenDAO's AbstractDao. Properties fixes the column order. bindValues writes an
 * entity's fields into insert or update statement parameters in that order, and the two readEntity
 * methods read them back from a cursor starting at a given column offset. Because the key type is
 * Void, each key hook returns null or false. As a result, rows cannot be looked up or cached by
 * key, and the SQLite row id from an insert is discarded.
 */
package com.alrelio.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.alrelio.english.model.recite_words.EnglishBook;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "ie_english_book".
*/
public class EnglishBookDao extends AbstractDao<EnglishBook, Void> {

    /**
     * Table name used by the base DAO when it builds its SQL statements.
     */
    public static final String TABLENAME = "ie_english_book";

    /**
     * Properties of entity EnglishBook.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property has an ordinal, a Java type, a field name, a primary-key flag and a column
         * name. The ordinal is the column's position everywhere in the DAO: parameter index is
         * ordinal + 1 in bindValues, and cursor column is offset + ordinal in readEntity. Every
         * flag here is false, which matches the Void key type.
         */
        public final static Property Number = new Property(0, String.class, "number", false, "NUMBER");
        public final static Property MaterialId = new Property(1, Integer.class, "materialId", false, "MATERIAL_ID");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Price = new Property(3, Integer.class, "price", false, "PRICE");
        public final static Property WordCount = new Property(4, Integer.class, "wordCount", false, "WORD_COUNT");
        public final static Property MainIcon = new Property(5, String.class, "mainIcon", false, "MAIN_ICON");
        public final static Property BaseNumber = new Property(6, Integer.class, "baseNumber", false, "BASE_NUMBER");
        /**
         * The Boolean is stored as an integer column: 1 for true, 0 for false, NULL for null.
         */
        public final static Property Picture = new Property(7, Boolean.class, "picture", false, "PICTURE");
        public final static Property Grade = new Property(8, String.class, "grade", false, "GRADE");
        public final static Property Difficulty = new Property(9, String.class, "difficulty", false, "DIFFICULTY");
        public final static Property Category = new Property(10, String.class, "category", false, "CATEGORY");
        public final static Property Rank = new Property(11, Integer.class, "rank", false, "RANK");
    }


    /**
     * Creates a DAO not attached to any session. DaoSession uses the two-argument form instead.
     */
    public EnglishBookDao(DaoConfig config) {
        super(config);
    }
    
    public EnglishBookDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Fills the statement's parameters from the entity, using positions 1 to 12 in Properties
     * order. clearBindings runs first so that a field that is null leaves its parameter unbound,
     * which SQLite writes as NULL. Without it, a reused statement would keep the previous entity's
     * value in that slot.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, EnglishBook entity) {
        stmt.clearBindings();
 
        String number = entity.getNumber();
        if (number != null) {
            stmt.bindString(1, number);
        }
 
        Integer materialId = entity.getMaterialId();
        if (materialId != null) {
            stmt.bindLong(2, materialId);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        Integer price = entity.getPrice();
        if (price != null) {
            stmt.bindLong(4, price);
        }
 
        Integer wordCount = entity.getWordCount();
        if (wordCount != null) {
            stmt.bindLong(5, wordCount);
        }
 
        String mainIcon = entity.getMainIcon();
        if (mainIcon != null) {
            stmt.bindString(6, mainIcon);
        }
 
        Integer baseNumber = entity.getBaseNumber();
        if (baseNumber != null) {
            stmt.bindLong(7, baseNumber);
        }
 
        Boolean picture = entity.getPicture();
        if (picture != null) {
            // Converts the Boolean for storage, so true is bound as 1 and false as 0.
            stmt.bindLong(8, picture ? 1L: 0L);
        }
 
        String grade = entity.getGrade();
        if (grade != null) {
            stmt.bindString(9, grade);
        }
 
        String difficulty = entity.getDifficulty();
        if (difficulty != null) {
            stmt.bindString(10, difficulty);
        }
 
        String category = entity.getCategory();
        if (category != null) {
            stmt.bindString(11, category);
        }
 
        Integer rank = entity.getRank();
        if (rank != null) {
            stmt.bindLong(12, rank);
        }
    }

    /**
     * Does the same work as the DatabaseStatement overload, but for Android's SQLiteStatement.
     * Both overloads must bind the same fields at the same indices, or rows written through one
     * path would read back wrong.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, EnglishBook entity) {
        stmt.clearBindings();
 
        String number = entity.getNumber();
        if (number != null) {
            stmt.bindString(1, number);
        }
 
        Integer materialId = entity.getMaterialId();
        if (materialId != null) {
            stmt.bindLong(2, materialId);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        Integer price = entity.getPrice();
        if (price != null) {
            stmt.bindLong(4, price);
        }
 
        Integer wordCount = entity.getWordCount();
        if (wordCount != null) {
            stmt.bindLong(5, wordCount);
        }
 
        String mainIcon = entity.getMainIcon();
        if (mainIcon != null) {
            stmt.bindString(6, mainIcon);
        }
 
        Integer baseNumber = entity.getBaseNumber();
        if (baseNumber != null) {
            stmt.bindLong(7, baseNumber);
        }
 
        Boolean picture = entity.getPicture();
        if (picture != null) {
            stmt.bindLong(8, picture ? 1L: 0L);
        }
 
        String grade = entity.getGrade();
        if (grade != null) {
            stmt.bindString(9, grade);
        }
 
        String difficulty = entity.getDifficulty();
        if (difficulty != null) {
            stmt.bindString(10, difficulty);
        }
 
        String category = entity.getCategory();
        if (category != null) {
            stmt.bindString(11, category);
        }
 
        Integer rank = entity.getRank();
        if (rank != null) {
            stmt.bindLong(12, rank);
        }
    }

    /**
     * Returns null because the entity has no key column to read.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /** @inheritdoc */
    @Override
    public EnglishBook readEntity(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's twelve columns begin, so the argument
        // order must match the Properties ordinals. With offset 0, number is read from column 0
        // and rank from column 11. With offset 5, for example when other columns come first in a
        // joined query, they are read from columns 5 and 16. A NULL column becomes a null field,
        // never 0 or false.
        EnglishBook entity = new EnglishBook( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // number
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // materialId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // price
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // wordCount
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // mainIcon
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // baseNumber
            cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0, // picture
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // grade
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // difficulty
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // category
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11) // rank
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, EnglishBook entity, int offset) {
        entity.setNumber(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setMaterialId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPrice(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setWordCount(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setMainIcon(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setBaseNumber(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        // Any nonzero stored value reads as true. For example, 1 gives true, 0 gives false, and 2
        // also gives true.
        entity.setPicture(cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0);
        entity.setGrade(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setDifficulty(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCategory(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setRank(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
     }
    
    /** @inheritdoc */
    @Override
    public Void getKey(EnglishBook entity) {
        return null;
    }
    
    /** @inheritdoc */
    @Override    
    protected final Void updateKeyAfterInsert(EnglishBook entity, long rowId) {
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public boolean hasKey(EnglishBook entity) {
        return false;
    }
    
    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
