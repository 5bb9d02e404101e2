/*
 * Maps EnglishBookStatus objects to rows of the ENGLISH_BOOK_STATUS SQLite table and back, keyed
 * by the text column NUMBER. The static createTable and dropTable manage the table itself. The
 * greenDAO AbstractDao base class drives the per-row methods: bindValues writes an entity's fields
 * into a prepared insert or update statement, and the two readEntity methods turn a cursor row
 * into an entity. All of these rely on one fixed column order, from NUMBER at position 0 to
 * IS_USED at position 14. A column that is added or moved must therefore be changed in Properties,
 * createTable, both bindValues and both readEntity together.
 */
package com.alrelio.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.alrelio.english.model.recite_words.EnglishBookStatus;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ENGLISH_BOOK_STATUS".
*/
public class EnglishBookStatusDao extends AbstractDao<EnglishBookStatus, String> {

    /**
     * createTable and dropTable write this table name as a literal rather than reading this
     * constant, so the three spellings must be kept equal.
     */
    public static final String TABLENAME = "ENGLISH_BOOK_STATUS";

    /**
     * Properties of entity EnglishBookStatus.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property holds the column ordinal, Java type, entity field name, primary-key flag
         * and column name. The ordinal equals the cursor offset used in readEntity and is one less
         * than the 1-based bind index: Price has ordinal 3, is read at offset + 3 and is bound at
         * index 4. Only Number is flagged as the primary key.
         */
        public final static Property Number = new Property(0, String.class, "number", true, "NUMBER");
        public final static Property MaterialId = new Property(1, Integer.class, "materialId", false, "MATERIAL_ID");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Price = new Property(3, Integer.class, "price", false, "PRICE");
        public final static Property WordCount = new Property(4, Integer.class, "wordCount", false, "WORD_COUNT");
        public final static Property MainIcon = new Property(5, String.class, "mainIcon", false, "MAIN_ICON");
        public final static Property BaseNumber = new Property(6, Integer.class, "baseNumber", false, "BASE_NUMBER");
        public final static Property Picture = new Property(7, Boolean.class, "picture", false, "PICTURE");
        public final static Property Grade = new Property(8, String.class, "grade", false, "GRADE");
        public final static Property Difficulty = new Property(9, String.class, "difficulty", false, "DIFFICULTY");
        public final static Property Category = new Property(10, String.class, "category", false, "CATEGORY");
        /**
         * isSelected, practiceTimes and isUsed use primitive types, matching their NOT NULL
         * columns in createTable, while the boxed types of the other columns allow null.
         */
        public final static Property IsSelected = new Property(11, boolean.class, "isSelected", false, "IS_SELECTED");
        public final static Property Rank = new Property(12, Integer.class, "rank", false, "RANK");
        public final static Property PracticeTimes = new Property(13, int.class, "practiceTimes", false, "PRACTICE_TIMES");
        public final static Property IsUsed = new Property(14, boolean.class, "isUsed", false, "IS_USED");
    }


    /**
     * Passes the config to AbstractDao without a session.
     */
    public EnglishBookStatusDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Also hands the DaoSession to AbstractDao.
     */
    public EnglishBookStatusDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS and does nothing
        // when the table already exists; with false, creating an existing table fails with an SQL
        // error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // NUMBER is TEXT PRIMARY KEY NOT NULL, so the key is a string chosen by the caller rather
        // than the SQLite rowid, and booleans are kept in INTEGER columns as 1 or 0.
        db.execSQL("CREATE TABLE " + constraint + "\"ENGLISH_BOOK_STATUS\" (" + //
                "\"NUMBER\" TEXT PRIMARY KEY NOT NULL ," + // 0: number
                "\"MATERIAL_ID\" INTEGER," + // 1: materialId
                "\"TITLE\" TEXT," + // 2: title
                "\"PRICE\" INTEGER," + // 3: price
                "\"WORD_COUNT\" INTEGER," + // 4: wordCount
                "\"MAIN_ICON\" TEXT," + // 5: mainIcon
                "\"BASE_NUMBER\" INTEGER," + // 6: baseNumber
                "\"PICTURE\" INTEGER," + // 7: picture
                "\"GRADE\" TEXT," + // 8: grade
                "\"DIFFICULTY\" TEXT," + // 9: difficulty
                "\"CATEGORY\" TEXT," + // 10: category
                "\"IS_SELECTED\" INTEGER NOT NULL ," + // 11: isSelected
                "\"RANK\" INTEGER," + // 12: rank
                "\"PRACTICE_TIMES\" INTEGER NOT NULL ," + // 13: practiceTimes
                "\"IS_USED\" INTEGER NOT NULL );"); // 14: isUsed
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist raises an SQL error; with true
        // it does nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ENGLISH_BOOK_STATUS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, EnglishBookStatus entity) {
        // Clearing first resets every parameter to NULL, so a nullable field skipped below is
        // written as NULL rather than keeping the value from the statement's previous binding.
        stmt.clearBindings();
 
        // Bind indices are 1-based and equal the Property ordinal plus one. A null number leaves
        // parameter 1 as NULL, which the NOT NULL primary key rejects when the statement runs.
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
            // A null picture stays NULL, true binds 1 and false binds 0; readEntity turns any
            // non-zero value back into true.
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
        // isSelected is a primitive boolean, so it is bound every time, as 1 or 0, and the NOT
        // NULL column is never left empty.
        stmt.bindLong(12, entity.getIsSelected() ? 1L: 0L);
 
        Integer rank = entity.getRank();
        if (rank != null) {
            stmt.bindLong(13, rank);
        }
        // practiceTimes is an int widened to long and is bound even when it is zero.
        stmt.bindLong(14, entity.getPracticeTimes());
        stmt.bindLong(15, entity.getIsUsed() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, EnglishBookStatus entity) {
        // Repeats the DatabaseStatement binding for a raw Android SQLiteStatement; the two bodies
        // must stay identical in index order and null handling.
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
        stmt.bindLong(12, entity.getIsSelected() ? 1L: 0L);
 
        Integer rank = entity.getRank();
        if (rank != null) {
            stmt.bindLong(13, rank);
        }
        stmt.bindLong(14, entity.getPracticeTimes());
        stmt.bindLong(15, entity.getIsUsed() ? 1L: 0L);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the key column at the entity's offset; a NULL there yields null.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public EnglishBookStatus readEntity(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's first column sits, so with offset 5 the
        // title is read from column 7. Nullable columns are checked with isNull first so they give
        // null instead of 0 or false. The three NOT NULL columns are read directly.
        EnglishBookStatus entity = new EnglishBookStatus( //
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
            cursor.getShort(offset + 11) != 0, // isSelected
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // rank
            cursor.getInt(offset + 13), // practiceTimes
            cursor.getShort(offset + 14) != 0 // isUsed
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, EnglishBookStatus entity, int offset) {
        // Refills an existing entity from the row with the same offsets and null rules as the
        // constructor form. Every field is set, so none of the entity's earlier values survive.
        entity.setNumber(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setMaterialId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPrice(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setWordCount(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setMainIcon(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setBaseNumber(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setPicture(cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0);
        entity.setGrade(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setDifficulty(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCategory(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setIsSelected(cursor.getShort(offset + 11) != 0);
        entity.setRank(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setPracticeTimes(cursor.getInt(offset + 13));
        entity.setIsUsed(cursor.getShort(offset + 14) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(EnglishBookStatus entity, long rowId) {
        // The key is the entity's own NUMBER, not the SQLite rowid, so rowId is ignored and the
        // number is returned unchanged.
        return entity.getNumber();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(EnglishBookStatus entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getNumber();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(EnglishBookStatus entity) {
        // Unlike getKey, this dereferences entity, so it must not be called with null; an entity
        // whose number is null counts as having no key.
        return entity.getNumber() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao run UPDATE statements for this entity type.
        return true;
    }
}
