/*
 * Maps VideoContentOption objects to and from rows of the VIDEO_CONTENT_OPTION SQLite table
 * through greenDAO's AbstractDao. The Properties ordinals, the column list in createTable, the
 * parameter indexes in both bindValues overloads and the cursor offsets in both readEntity methods
 * all describe the same 25 columns in the same order, so a column added, removed or moved must be
 * changed in all of them at once. Writes go entity to getters to bound statement parameters, and
 * reads go cursor columns to the constructor or setters. The table has no primary key: the key
 * type is Void, every key method returns null or false, and rows cannot be found by key.
 */
package com.alrelio.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.alrelio.english.videoNew.bean.VideoContentOption;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "VIDEO_CONTENT_OPTION".
*/
public class VideoContentOptionDao extends AbstractDao<VideoContentOption, Void> {

    /**
     * The same name is also written out as a literal in createTable and dropTable, so renaming the
     * table means editing those strings as well as this constant.
     */
    public static final String TABLENAME = "VIDEO_CONTENT_OPTION";

    /**
     * Properties of entity VideoContentOption.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property takes its ordinal, Java type, entity field name, a primary-key flag and
         * the column name. The ordinal equals the column's cursor offset and is one less than its
         * statement parameter index, so OptionId is offset 0 and parameter 1. Every flag here is
         * false, which is why the DAO has no key.
         */
        public final static Property OptionId = new Property(0, Integer.class, "optionId", false, "OPTION_ID");
        public final static Property ContentId = new Property(1, String.class, "contentId", false, "CONTENT_ID");
        public final static Property SubjectId = new Property(2, Integer.class, "subjectId", false, "SUBJECT_ID");
        public final static Property Number = new Property(3, String.class, "number", false, "NUMBER");
        public final static Property Item = new Property(4, Integer.class, "item", false, "ITEM");
        public final static Property Title = new Property(5, String.class, "title", false, "TITLE");
        public final static Property OptionA = new Property(6, String.class, "optionA", false, "OPTION_A");
        public final static Property OptionB = new Property(7, String.class, "optionB", false, "OPTION_B");
        public final static Property OptionC = new Property(8, String.class, "optionC", false, "OPTION_C");
        public final static Property OptionD = new Property(9, String.class, "optionD", false, "OPTION_D");
        public final static Property Answer = new Property(10, String.class, "answer", false, "ANSWER");
        public final static Property Analysis = new Property(11, String.class, "analysis", false, "ANALYSIS");
        public final static Property Type = new Property(12, String.class, "type", false, "TYPE");
        public final static Property Module = new Property(13, String.class, "module", false, "MODULE");
        public final static Property Topic = new Property(14, String.class, "topic", false, "TOPIC");
        public final static Property Section = new Property(15, String.class, "section", false, "SECTION");
        public final static Property Material = new Property(16, String.class, "material", false, "MATERIAL");
        public final static Property Difficulty = new Property(17, String.class, "difficulty", false, "DIFFICULTY");
        public final static Property Category = new Property(18, String.class, "category", false, "CATEGORY");
        public final static Property Source = new Property(19, String.class, "source", false, "SOURCE");
        public final static Property Year = new Property(20, String.class, "year", false, "YEAR");
        public final static Property Area = new Property(21, String.class, "area", false, "AREA");
        /**
         * Point is the last Integer column; like OptionId, SubjectId and Item, it is read with
         * getInt and bound with bindLong.
         */
        public final static Property Point = new Property(22, Integer.class, "point", false, "POINT");
        /**
         * Challenge is the only Boolean column. It is stored as INTEGER 1 or 0 and turned back
         * into a Boolean on read, with NULL kept as null.
         */
        public final static Property Challenge = new Property(23, Boolean.class, "challenge", false, "CHALLENGE");
        public final static Property Tag = new Property(24, String.class, "tag", false, "TAG");
    }


    /**
     * Builds the DAO from the table configuration alone, without a session.
     */
    public VideoContentOptionDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the owning DaoSession to AbstractDao together with the configuration.
     */
    public VideoContentOptionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS
        // "VIDEO_CONTENT_OPTION" (...), so running it against an existing table does nothing; with
        // false the database reports an error if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns carry no NOT NULL, UNIQUE or PRIMARY KEY constraint, so every column accepts
        // NULL and duplicate rows are allowed. The trailing index comments must match the
        // Properties ordinals.
        db.execSQL("CREATE TABLE " + constraint + "\"VIDEO_CONTENT_OPTION\" (" + //
                "\"OPTION_ID\" INTEGER," + // 0: optionId
                "\"CONTENT_ID\" TEXT," + // 1: contentId
                "\"SUBJECT_ID\" INTEGER," + // 2: subjectId
                "\"NUMBER\" TEXT," + // 3: number
                "\"ITEM\" INTEGER," + // 4: item
                "\"TITLE\" TEXT," + // 5: title
                "\"OPTION_A\" TEXT," + // 6: optionA
                "\"OPTION_B\" TEXT," + // 7: optionB
                "\"OPTION_C\" TEXT," + // 8: optionC
                "\"OPTION_D\" TEXT," + // 9: optionD
                "\"ANSWER\" TEXT," + // 10: answer
                "\"ANALYSIS\" TEXT," + // 11: analysis
                "\"TYPE\" TEXT," + // 12: type
                "\"MODULE\" TEXT," + // 13: module
                "\"TOPIC\" TEXT," + // 14: topic
                "\"SECTION\" TEXT," + // 15: section
                "\"MATERIAL\" TEXT," + // 16: material
                "\"DIFFICULTY\" TEXT," + // 17: difficulty
                "\"CATEGORY\" TEXT," + // 18: category
                "\"SOURCE\" TEXT," + // 19: source
                "\"YEAR\" TEXT," + // 20: year
                "\"AREA\" TEXT," + // 21: area
                "\"POINT\" INTEGER," + // 22: point
                "\"CHALLENGE\" INTEGER," + // 23: challenge
                "\"TAG\" TEXT);"); // 24: tag
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // For example, dropTable(db, true) runs DROP TABLE IF EXISTS "VIDEO_CONTENT_OPTION", which
        // succeeds even when the table is absent; with false, a missing table makes execSQL report
        // an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VIDEO_CONTENT_OPTION\"";
        db.execSQL(sql);
    }

    /**
     * Fills the insert or update statement from the entity. Parameter n holds the column whose
     * Properties ordinal is n - 1, because SQLite parameters are numbered from 1.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, VideoContentOption entity) {
        // The same statement may be reused for many entities. Clearing first matters because a
        // null field is skipped rather than bound, and an unbound parameter is NULL only after the
        // bindings are cleared; without this, the previous entity's value would be written again.
        stmt.clearBindings();
 
        // The optionId goes into parameter 1, and every later field follows at ordinal plus one.
        Integer optionId = entity.getOptionId();
        if (optionId != null) {
            // The Integer is unboxed and widened to long, because SQLite binds integers only as
            // 64-bit values.
            stmt.bindLong(1, optionId);
        }
 
        String contentId = entity.getContentId();
        if (contentId != null) {
            stmt.bindString(2, contentId);
        }
 
        Integer subjectId = entity.getSubjectId();
        if (subjectId != null) {
            stmt.bindLong(3, subjectId);
        }
 
        String number = entity.getNumber();
        if (number != null) {
            stmt.bindString(4, number);
        }
 
        Integer item = entity.getItem();
        if (item != null) {
            stmt.bindLong(5, item);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(6, title);
        }
 
        String optionA = entity.getOptionA();
        if (optionA != null) {
            stmt.bindString(7, optionA);
        }
 
        String optionB = entity.getOptionB();
        if (optionB != null) {
            stmt.bindString(8, optionB);
        }
 
        String optionC = entity.getOptionC();
        if (optionC != null) {
            stmt.bindString(9, optionC);
        }
 
        String optionD = entity.getOptionD();
        if (optionD != null) {
            stmt.bindString(10, optionD);
        }
 
        String answer = entity.getAnswer();
        if (answer != null) {
            stmt.bindString(11, answer);
        }
 
        String analysis = entity.getAnalysis();
        if (analysis != null) {
            stmt.bindString(12, analysis);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(13, type);
        }
 
        String module = entity.getModule();
        if (module != null) {
            stmt.bindString(14, module);
        }
 
        String topic = entity.getTopic();
        if (topic != null) {
            stmt.bindString(15, topic);
        }
 
        String section = entity.getSection();
        if (section != null) {
            stmt.bindString(16, section);
        }
 
        String material = entity.getMaterial();
        if (material != null) {
            stmt.bindString(17, material);
        }
 
        String difficulty = entity.getDifficulty();
        if (difficulty != null) {
            stmt.bindString(18, difficulty);
        }
 
        String category = entity.getCategory();
        if (category != null) {
            stmt.bindString(19, category);
        }
 
        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(20, source);
        }
 
        String year = entity.getYear();
        if (year != null) {
            stmt.bindString(21, year);
        }
 
        String area = entity.getArea();
        if (area != null) {
            stmt.bindString(22, area);
        }
 
        // Point has ordinal 22, so it goes into parameter 23.
        Integer point = entity.getPoint();
        if (point != null) {
            stmt.bindLong(23, point);
        }
 
        // Challenge is checked against null before it is unboxed, since unboxing a null Boolean
        // would throw a NullPointerException.
        Boolean challenge = entity.getChallenge();
        if (challenge != null) {
            // true is bound as 1 and false as 0, which matches the getShort(...) != 0 test used
            // when reading.
            stmt.bindLong(24, challenge ? 1L: 0L);
        }
 
        // Tag is the 25th and last parameter, matching the column count in createTable.
        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(25, tag);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, but for Android's SQLiteStatement directly.
     * The two overloads must bind the same indexes, or rows would differ depending on which
     * statement type greenDAO uses.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, VideoContentOption entity) {
        // Clearing matters here for the same reason as in the other overload: skipped null fields
        // must become NULL and not keep an older value.
        stmt.clearBindings();
 
        Integer optionId = entity.getOptionId();
        if (optionId != null) {
            stmt.bindLong(1, optionId);
        }
 
        String contentId = entity.getContentId();
        if (contentId != null) {
            stmt.bindString(2, contentId);
        }
 
        Integer subjectId = entity.getSubjectId();
        if (subjectId != null) {
            stmt.bindLong(3, subjectId);
        }
 
        String number = entity.getNumber();
        if (number != null) {
            stmt.bindString(4, number);
        }
 
        Integer item = entity.getItem();
        if (item != null) {
            stmt.bindLong(5, item);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(6, title);
        }
 
        String optionA = entity.getOptionA();
        if (optionA != null) {
            stmt.bindString(7, optionA);
        }
 
        String optionB = entity.getOptionB();
        if (optionB != null) {
            stmt.bindString(8, optionB);
        }
 
        String optionC = entity.getOptionC();
        if (optionC != null) {
            stmt.bindString(9, optionC);
        }
 
        String optionD = entity.getOptionD();
        if (optionD != null) {
            stmt.bindString(10, optionD);
        }
 
        String answer = entity.getAnswer();
        if (answer != null) {
            stmt.bindString(11, answer);
        }
 
        String analysis = entity.getAnalysis();
        if (analysis != null) {
            stmt.bindString(12, analysis);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(13, type);
        }
 
        String module = entity.getModule();
        if (module != null) {
            stmt.bindString(14, module);
        }
 
        String topic = entity.getTopic();
        if (topic != null) {
            stmt.bindString(15, topic);
        }
 
        String section = entity.getSection();
        if (section != null) {
            stmt.bindString(16, section);
        }
 
        String material = entity.getMaterial();
        if (material != null) {
            stmt.bindString(17, material);
        }
 
        String difficulty = entity.getDifficulty();
        if (difficulty != null) {
            stmt.bindString(18, difficulty);
        }
 
        String category = entity.getCategory();
        if (category != null) {
            stmt.bindString(19, category);
        }
 
        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(20, source);
        }
 
        String year = entity.getYear();
        if (year != null) {
            stmt.bindString(21, year);
        }
 
        String area = entity.getArea();
        if (area != null) {
            stmt.bindString(22, area);
        }
 
        // Point is bound as a long at parameter 23, the same as in the DatabaseStatement overload.
        Integer point = entity.getPoint();
        if (point != null) {
            stmt.bindLong(23, point);
        }
 
        Boolean challenge = entity.getChallenge();
        if (challenge != null) {
            // Uses the same 1 or 0 encoding as the other overload, so the stored value does not
            // depend on which statement type wrote it.
            stmt.bindLong(24, challenge ? 1L: 0L);
        }
 
        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(25, tag);
        }
    }

    /**
     * There is no key column to read, so the Void key is always null.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /** @inheritdoc */
    @Override
    public VideoContentOption readEntity(Cursor cursor, int offset) {
        // Reads the 25 columns starting at offset. With offset 0, optionId comes from column 0 and
        // tag from column 24; a larger offset shifts every read by that amount. Each column is
        // checked with isNull first, so SQL NULL becomes a null field and not 0 or an empty value.
        // The arguments are passed by position, so their order must match the VideoContentOption
        // constructor.
        VideoContentOption entity = new VideoContentOption( //
            cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0), // optionId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // contentId
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // subjectId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // number
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // item
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // title
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // optionA
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // optionB
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // optionC
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // optionD
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // answer
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // analysis
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // type
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // module
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // topic
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // section
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // material
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // difficulty
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // category
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // source
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // year
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // area
            cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22), // point
            cursor.isNull(offset + 23) ? null : cursor.getShort(offset + 23) != 0, // challenge
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24) // tag
        );
        // A new object is returned on each call; the cursor is only read, not moved.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, VideoContentOption entity, int offset) {
        // Fills an existing entity from the cursor and overwrites all 25 fields. Columns that are
        // NULL set the field to null, so no earlier value is kept.
        entity.setOptionId(cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0));
        entity.setContentId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSubjectId(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setNumber(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setItem(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setTitle(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setOptionA(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setOptionB(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setOptionC(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setOptionD(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setAnswer(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setAnalysis(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setType(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setModule(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setTopic(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setSection(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setMaterial(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setDifficulty(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setCategory(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setSource(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setYear(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setArea(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        // Point is read with getInt at offset + 22, the same ordinal that was bound to parameter
        // 23.
        entity.setPoint(cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22));
        // A stored 1 gives true, 0 gives false, and NULL gives null.
        entity.setChallenge(cursor.isNull(offset + 23) ? null : cursor.getShort(offset + 23) != 0);
        // Tag is the last column, at offset + 24.
        entity.setTag(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(VideoContentOption entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(VideoContentOption entity) {
        // No key is ever taken from an entity, matching the Void key type and readKey.
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(VideoContentOption entity) {
        // Every entity is reported as having no key, whatever its field values, which is
        // consistent with getKey always returning null.
        return false;
    }

    /**
     * Tells AbstractDao that entities of this type are not read-only, so their fields can still be
     * refreshed in place by the readEntity overload that takes an entity.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
