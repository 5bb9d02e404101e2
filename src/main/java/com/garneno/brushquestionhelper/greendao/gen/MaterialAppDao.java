/*
 * Maps MaterialApp objects to rows of the MATERIAL_APP SQLite table for greenDAO's AbstractDao,
 * which calls these methods for each row. createTable and dropTable manage the schema. bindValues
 * writes an entity's 24 fields into an insert or update statement, and readEntity and readKey
 * rebuild objects from a cursor. updateKeyAfterInsert, getKey and hasKey manage the zid primary
 * key. One column order is shared by four places: the Properties ordinals, the CREATE TABLE column
 * list, the bind indexes (ordinal + 1) and the cursor positions (offset + ordinal), so a field
 * change must be made in all four together.
 */
package com.garneno.brushquestionhelper.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.garneno.brushquestionhelper.model.app.MaterialApp;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Entities are keyed by their Long zid, which is stored in the _id column. The other 23 fields are
 * plain data columns, two of which carry unique indexes.
 */
public class MaterialAppDao extends AbstractDao<MaterialApp, Long> {

    /**
     * Must equal the quoted table name that createTable and dropTable write into their SQL by
     * hand.
     */
    public static final String TABLENAME = "MATERIAL_APP";

    /**
     * Properties of entity MaterialApp.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the true primary-key flag make zid the key column _id. readKey and
         * updateKeyAfterInsert both rely on it being at position 0.
         */
        public final static Property Zid = new Property(0, Long.class, "zid", true, "_id");
        public final static Property BindQuestionID = new Property(1, Integer.class, "bindQuestionID", false, "BIND_QUESTION_ID");
        public final static Property BookID = new Property(2, Integer.class, "bookID", false, "BOOK_ID");
        public final static Property BookName = new Property(3, String.class, "bookName", false, "BOOK_NAME");
        public final static Property ChapterID = new Property(4, Integer.class, "chapterID", false, "CHAPTER_ID");
        public final static Property ChapterName = new Property(5, String.class, "chapterName", false, "CHAPTER_NAME");
        /**
         * Declared as primitive float, so the column is NOT NULL and the value is bound and read
         * with no null check. Score at ordinal 20 follows the same rule.
         */
        public final static Property Difficulty = new Property(6, float.class, "difficulty", false, "DIFFICULTY");
        public final static Property DifficultyLevel = new Property(7, Integer.class, "difficultyLevel", false, "DIFFICULTY_LEVEL");
        public final static Property ExamPaperID = new Property(8, Integer.class, "examPaperID", false, "EXAM_PAPER_ID");
        public final static Property ExamPaperName = new Property(9, String.class, "examPaperName", false, "EXAM_PAPER_NAME");
        public final static Property ExtractSort = new Property(10, Integer.class, "extractSort", false, "EXTRACT_SORT");
        /**
         * This integer column is separate from the zid primary key. createTable puts a unique
         * index on it, so each non-null value can be stored only once.
         */
        public final static Property Id = new Property(11, Integer.class, "id", false, "ID");
        public final static Property Material = new Property(12, String.class, "material", false, "MATERIAL");
        public final static Property PointIDs = new Property(13, String.class, "pointIDs", false, "POINT_IDS");
        public final static Property PointJson = new Property(14, String.class, "pointJson", false, "POINT_JSON");
        public final static Property Qorder = new Property(15, Integer.class, "qorder", false, "QORDER");
        public final static Property QtOrder = new Property(16, Integer.class, "qtOrder", false, "QT_ORDER");
        public final static Property QuestionNumber = new Property(17, Integer.class, "questionNumber", false, "QUESTION_NUMBER");
        public final static Property QuestionTypeID = new Property(18, Integer.class, "questionTypeID", false, "QUESTION_TYPE_ID");
        public final static Property QuestionTypeName = new Property(19, String.class, "questionTypeName", false, "QUESTION_TYPE_NAME");
        public final static Property Score = new Property(20, float.class, "score", false, "SCORE");
        public final static Property SectionID = new Property(21, Integer.class, "sectionID", false, "SECTION_ID");
        public final static Property SectionName = new Property(22, String.class, "sectionName", false, "SECTION_NAME");
        /**
         * Last ordinal, 23, so it binds at parameter 24 and is read at offset + 23. It also has a
         * unique index.
         */
        public final static Property Uuid = new Property(23, String.class, "uuid", false, "UUID");
    }


    public MaterialAppDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Used when the DAO belongs to a DaoSession; both arguments are passed on to AbstractDao.
     */
    public MaterialAppDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix goes into the table statement and both index statements. With
        // ifNotExists true, the whole method can run on a database that already has the schema.
        // With false, an existing table makes the first execSQL throw.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns appear in ordinal order. Because _id is declared INTEGER PRIMARY KEY, it aliases
        // SQLite's rowid, so an insert without a zid gets a number assigned by SQLite.
        db.execSQL("CREATE TABLE " + constraint + "\"MATERIAL_APP\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: zid
                "\"BIND_QUESTION_ID\" INTEGER," + // 1: bindQuestionID
                "\"BOOK_ID\" INTEGER," + // 2: bookID
                "\"BOOK_NAME\" TEXT," + // 3: bookName
                "\"CHAPTER_ID\" INTEGER," + // 4: chapterID
                "\"CHAPTER_NAME\" TEXT," + // 5: chapterName
                "\"DIFFICULTY\" REAL NOT NULL ," + // 6: difficulty
                "\"DIFFICULTY_LEVEL\" INTEGER," + // 7: difficultyLevel
                "\"EXAM_PAPER_ID\" INTEGER," + // 8: examPaperID
                "\"EXAM_PAPER_NAME\" TEXT," + // 9: examPaperName
                "\"EXTRACT_SORT\" INTEGER," + // 10: extractSort
                "\"ID\" INTEGER," + // 11: id
                "\"MATERIAL\" TEXT," + // 12: material
                "\"POINT_IDS\" TEXT," + // 13: pointIDs
                "\"POINT_JSON\" TEXT," + // 14: pointJson
                "\"QORDER\" INTEGER," + // 15: qorder
                "\"QT_ORDER\" INTEGER," + // 16: qtOrder
                "\"QUESTION_NUMBER\" INTEGER," + // 17: questionNumber
                "\"QUESTION_TYPE_ID\" INTEGER," + // 18: questionTypeID
                "\"QUESTION_TYPE_NAME\" TEXT," + // 19: questionTypeName
                "\"SCORE\" REAL NOT NULL ," + // 20: score
                "\"SECTION_ID\" INTEGER," + // 21: sectionID
                "\"SECTION_NAME\" TEXT," + // 22: sectionName
                "\"UUID\" TEXT);"); // 23: uuid
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_MATERIAL_APP_ID ON \"MATERIAL_APP\"" +
                " (\"ID\" ASC);");
        // SQLite treats NULLs as distinct in a unique index, so many rows may leave UUID (or ID)
        // null. A second row with the same non-null value fails with a constraint error.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_MATERIAL_APP_UUID ON \"MATERIAL_APP\"" +
                " (\"UUID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // In SQLite, dropping the table also removes both of its indexes.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MATERIAL_APP\"";
        db.execSQL(sql);
    }

    /**
     * Fills a prepared insert or update statement from the entity. Parameter indexes are 1-based,
     * so each one is the Properties ordinal plus one: zid binds at 1, bookName at 4, uuid at 24.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, MaterialApp entity) {
        // The statement is reused across entities. Clearing first resets every parameter to NULL,
        // so a field skipped below because it is null is written as NULL instead of keeping the
        // previous entity's value.
        stmt.clearBindings();
 
        Long zid = entity.getZid();
        // A null zid leaves parameter 1 as NULL, which lets SQLite choose the rowid on insert.
        if (zid != null) {
            stmt.bindLong(1, zid);
        }
 
        Integer bindQuestionID = entity.getBindQuestionID();
        if (bindQuestionID != null) {
            stmt.bindLong(2, bindQuestionID);
        }
 
        Integer bookID = entity.getBookID();
        if (bookID != null) {
            stmt.bindLong(3, bookID);
        }
 
        String bookName = entity.getBookName();
        if (bookName != null) {
            stmt.bindString(4, bookName);
        }
 
        Integer chapterID = entity.getChapterID();
        if (chapterID != null) {
            stmt.bindLong(5, chapterID);
        }
 
        String chapterName = entity.getChapterName();
        if (chapterName != null) {
            stmt.bindString(6, chapterName);
        }
        // difficulty is a primitive float, so it is always bound; it is widened to double for the
        // REAL column.
        stmt.bindDouble(7, entity.getDifficulty());
 
        Integer difficultyLevel = entity.getDifficultyLevel();
        if (difficultyLevel != null) {
            stmt.bindLong(8, difficultyLevel);
        }
 
        Integer examPaperID = entity.getExamPaperID();
        if (examPaperID != null) {
            stmt.bindLong(9, examPaperID);
        }
 
        String examPaperName = entity.getExamPaperName();
        if (examPaperName != null) {
            stmt.bindString(10, examPaperName);
        }
 
        Integer extractSort = entity.getExtractSort();
        if (extractSort != null) {
            stmt.bindLong(11, extractSort);
        }
 
        // This is the separately indexed id column (parameter 12), not the zid key bound at
        // parameter 1.
        Integer id = entity.getId();
        if (id != null) {
            stmt.bindLong(12, id);
        }
 
        String material = entity.getMaterial();
        if (material != null) {
            stmt.bindString(13, material);
        }
 
        String pointIDs = entity.getPointIDs();
        if (pointIDs != null) {
            stmt.bindString(14, pointIDs);
        }
 
        String pointJson = entity.getPointJson();
        if (pointJson != null) {
            stmt.bindString(15, pointJson);
        }
 
        Integer qorder = entity.getQorder();
        if (qorder != null) {
            stmt.bindLong(16, qorder);
        }
 
        Integer qtOrder = entity.getQtOrder();
        if (qtOrder != null) {
            stmt.bindLong(17, qtOrder);
        }
 
        Integer questionNumber = entity.getQuestionNumber();
        if (questionNumber != null) {
            stmt.bindLong(18, questionNumber);
        }
 
        Integer questionTypeID = entity.getQuestionTypeID();
        if (questionTypeID != null) {
            stmt.bindLong(19, questionTypeID);
        }
 
        String questionTypeName = entity.getQuestionTypeName();
        if (questionTypeName != null) {
            stmt.bindString(20, questionTypeName);
        }
        // score is a primitive float like difficulty, so it is bound unconditionally at parameter
        // 21.
        stmt.bindDouble(21, entity.getScore());
 
        Integer sectionID = entity.getSectionID();
        if (sectionID != null) {
            stmt.bindLong(22, sectionID);
        }
 
        String sectionName = entity.getSectionName();
        if (sectionName != null) {
            stmt.bindString(23, sectionName);
        }
 
        // The last parameter, 24; a null uuid stays NULL, which the unique index permits any
        // number of times.
        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(24, uuid);
        }
    }

    /**
     * Same mapping as the DatabaseStatement overload, but for a raw Android SQLiteStatement. Both
     * must bind identical indexes in identical order, or rows written through one path read back
     * with shifted fields.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MaterialApp entity) {
        // Cleared for the same reason as in the other overload: null fields must not inherit a
        // previous entity's values.
        stmt.clearBindings();
 
        Long zid = entity.getZid();
        if (zid != null) {
            stmt.bindLong(1, zid);
        }
 
        Integer bindQuestionID = entity.getBindQuestionID();
        if (bindQuestionID != null) {
            stmt.bindLong(2, bindQuestionID);
        }
 
        Integer bookID = entity.getBookID();
        if (bookID != null) {
            stmt.bindLong(3, bookID);
        }
 
        String bookName = entity.getBookName();
        if (bookName != null) {
            stmt.bindString(4, bookName);
        }
 
        Integer chapterID = entity.getChapterID();
        if (chapterID != null) {
            stmt.bindLong(5, chapterID);
        }
 
        String chapterName = entity.getChapterName();
        if (chapterName != null) {
            stmt.bindString(6, chapterName);
        }
        // Primitive float, so there is no null check, as in the other overload.
        stmt.bindDouble(7, entity.getDifficulty());
 
        Integer difficultyLevel = entity.getDifficultyLevel();
        if (difficultyLevel != null) {
            stmt.bindLong(8, difficultyLevel);
        }
 
        Integer examPaperID = entity.getExamPaperID();
        if (examPaperID != null) {
            stmt.bindLong(9, examPaperID);
        }
 
        String examPaperName = entity.getExamPaperName();
        if (examPaperName != null) {
            stmt.bindString(10, examPaperName);
        }
 
        Integer extractSort = entity.getExtractSort();
        if (extractSort != null) {
            stmt.bindLong(11, extractSort);
        }
 
        Integer id = entity.getId();
        if (id != null) {
            stmt.bindLong(12, id);
        }
 
        String material = entity.getMaterial();
        if (material != null) {
            stmt.bindString(13, material);
        }
 
        String pointIDs = entity.getPointIDs();
        if (pointIDs != null) {
            stmt.bindString(14, pointIDs);
        }
 
        String pointJson = entity.getPointJson();
        if (pointJson != null) {
            stmt.bindString(15, pointJson);
        }
 
        Integer qorder = entity.getQorder();
        if (qorder != null) {
            stmt.bindLong(16, qorder);
        }
 
        Integer qtOrder = entity.getQtOrder();
        if (qtOrder != null) {
            stmt.bindLong(17, qtOrder);
        }
 
        Integer questionNumber = entity.getQuestionNumber();
        if (questionNumber != null) {
            stmt.bindLong(18, questionNumber);
        }
 
        Integer questionTypeID = entity.getQuestionTypeID();
        if (questionTypeID != null) {
            stmt.bindLong(19, questionTypeID);
        }
 
        String questionTypeName = entity.getQuestionTypeName();
        if (questionTypeName != null) {
            stmt.bindString(20, questionTypeName);
        }
        // score is bound without a null check, matching its NOT NULL column.
        stmt.bindDouble(21, entity.getScore());
 
        Integer sectionID = entity.getSectionID();
        if (sectionID != null) {
            stmt.bindLong(22, sectionID);
        }
 
        String sectionName = entity.getSectionName();
        if (sectionName != null) {
            stmt.bindString(23, sectionName);
        }
 
        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(24, uuid);
        }
    }

    /**
     * offset is where this entity's columns start in the cursor row, so the key comes from column
     * offset + 0; for example, offset 3 reads column 3. SQL NULL gives a null key.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public MaterialApp readEntity(Cursor cursor, int offset) {
        // Arguments follow the MaterialApp constructor's parameter order, which matches the
        // ordinals. Each nullable column is checked with isNull, so SQL NULL becomes a Java null
        // rather than 0. For example, with offset 0, uuid comes from cursor column 23.
        MaterialApp entity = new MaterialApp( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // zid
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // bindQuestionID
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // bookID
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // bookName
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // chapterID
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // chapterName
            cursor.getFloat(offset + 6), // difficulty
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // difficultyLevel
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // examPaperID
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // examPaperName
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // extractSort
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // id
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // material
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // pointIDs
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // pointJson
            cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15), // qorder
            cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16), // qtOrder
            cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17), // questionNumber
            cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18), // questionTypeID
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // questionTypeName
            cursor.getFloat(offset + 20), // score
            cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21), // sectionID
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // sectionName
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23) // uuid
        );
        // The new object carries whatever zid was read, so getKey and hasKey work on it straight
        // away.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MaterialApp entity, int offset) {
        // Overwrites every field of an existing object in place, using the same positions and null
        // handling as the constructing overload. This lets an already-held object be reloaded
        // without allocating a new one.
        entity.setZid(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBindQuestionID(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setBookID(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setBookName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setChapterID(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setChapterName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        // difficulty and, below, score have no isNull check, because their columns are NOT NULL
        // and their fields are primitive floats.
        entity.setDifficulty(cursor.getFloat(offset + 6));
        entity.setDifficultyLevel(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setExamPaperID(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setExamPaperName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setExtractSort(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setId(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setMaterial(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setPointIDs(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setPointJson(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setQorder(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
        entity.setQtOrder(cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16));
        entity.setQuestionNumber(cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17));
        entity.setQuestionTypeID(cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18));
        entity.setQuestionTypeName(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setScore(cursor.getFloat(offset + 20));
        entity.setSectionID(cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21));
        entity.setSectionName(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        // The last column, at offset + 23, must stay in step with parameter 24 in bindValues.
        entity.setUuid(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(MaterialApp entity, long rowId) {
        // After an insert, the rowid SQLite returns is the _id value. It is copied into zid so the
        // entity now has a key and hasKey returns true.
        entity.setZid(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(MaterialApp entity) {
        // Returns null both for a null entity and for one whose zid is still unset, such as before
        // its first insert.
        if(entity != null) {
            return entity.getZid();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(MaterialApp entity) {
        // Unlike getKey, this reads zid directly, so it needs a non-null entity. false means no
        // primary key has been assigned yet.
        return entity.getZid() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // true tells AbstractDao that entities of this type may be updated.
        return true;
    }
    
}
