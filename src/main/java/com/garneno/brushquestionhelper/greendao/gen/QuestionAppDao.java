/*
 * Maps QuestionApp objects to rows of the SQLite table QUESTION_APP through greenDAO's
 * AbstractDao, which calls the methods here to write and read rows. Properties gives each field an
 * ordinal, a Java type and a column name. createTable declares the same 35 columns in the same
 * order and adds unique indexes on ID and UUID. Both bindValues overloads write field n to
 * statement position n + 1, and both readEntity methods read field n from cursor column offset +
 * n. Changing a field means changing the Properties entry, the CREATE TABLE column, both bind
 * blocks and both read lines together, or values land in the wrong columns. The key is zid, stored
 * in "_id" and filled from the row id after an insert.
 */
package com.garneno.brushquestionhelper.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.garneno.brushquestionhelper.model.app.QuestionApp;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "QUESTION_APP".
*/
public class QuestionAppDao extends AbstractDao<QuestionApp, Long> {

    /**
     * Table name used by the DAO; it matches the quoted name in the CREATE TABLE, DROP TABLE and
     * index statements below.
     */
    public static final String TABLENAME = "QUESTION_APP";

    /**
     * Properties of entity QuestionApp.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The true flag makes zid the only primary key, stored in "_id". Ordinal 0 means it is
         * bound at statement position 1 and read from cursor column offset + 0.
         */
        public final static Property Zid = new Property(0, Long.class, "zid", true, "_id");
        /**
         * Id is an ordinary column, not the key, but createTable puts a unique index on it, so two
         * rows cannot share the same non-null ID.
         */
        public final static Property Id = new Property(1, Integer.class, "id", false, "ID");
        public final static Property Analysis = new Property(2, String.class, "analysis", false, "ANALYSIS");
        public final static Property Answer = new Property(3, String.class, "answer", false, "ANSWER");
        public final static Property AnswerMethod = new Property(4, Integer.class, "answerMethod", false, "ANSWER_METHOD");
        public final static Property BindQuestionID = new Property(5, Integer.class, "bindQuestionID", false, "BIND_QUESTION_ID");
        public final static Property BookID = new Property(6, Integer.class, "bookID", false, "BOOK_ID");
        public final static Property BookName = new Property(7, String.class, "bookName", false, "BOOK_NAME");
        public final static Property ChapterID = new Property(8, Integer.class, "chapterID", false, "CHAPTER_ID");
        public final static Property ChapterName = new Property(9, String.class, "chapterName", false, "CHAPTER_NAME");
        public final static Property Comment = new Property(10, String.class, "comment", false, "COMMENT");
        public final static Property Content = new Property(11, String.class, "content", false, "CONTENT");
        /**
         * Difficulty uses primitive float, unlike the boxed Integer and String properties. Its
         * column is REAL NOT NULL, and it is always bound and read without a null check.
         */
        public final static Property Difficulty = new Property(12, float.class, "difficulty", false, "DIFFICULTY");
        public final static Property DifficultyLevel = new Property(13, Integer.class, "difficultyLevel", false, "DIFFICULTY_LEVEL");
        public final static Property ExamPaperID = new Property(14, Integer.class, "examPaperID", false, "EXAM_PAPER_ID");
        public final static Property ExamPaperName = new Property(15, String.class, "examPaperName", false, "EXAM_PAPER_NAME");
        public final static Property ExtractSort = new Property(16, Integer.class, "extractSort", false, "EXTRACT_SORT");
        public final static Property MaterialUUID = new Property(17, String.class, "materialUUID", false, "MATERIAL_UUID");
        public final static Property Options = new Property(18, String.class, "options", false, "OPTIONS");
        public final static Property PointIDs = new Property(19, String.class, "pointIDs", false, "POINT_IDS");
        public final static Property PointsJson = new Property(20, String.class, "pointsJson", false, "POINTS_JSON");
        public final static Property Qorder = new Property(21, Integer.class, "qorder", false, "QORDER");
        public final static Property QtOrder = new Property(22, Integer.class, "qtOrder", false, "QT_ORDER");
        public final static Property QuestionNumber = new Property(23, Integer.class, "questionNumber", false, "QUESTION_NUMBER");
        public final static Property QuestionTypeAttr = new Property(24, Integer.class, "questionTypeAttr", false, "QUESTION_TYPE_ATTR");
        public final static Property QuestionTypeID = new Property(25, Integer.class, "questionTypeID", false, "QUESTION_TYPE_ID");
        public final static Property QuestionTypeName = new Property(26, String.class, "questionTypeName", false, "QUESTION_TYPE_NAME");
        /**
         * Score is also a primitive float with a NOT NULL column, like Difficulty.
         */
        public final static Property Score = new Property(27, float.class, "score", false, "SCORE");
        public final static Property SectionID = new Property(28, Integer.class, "sectionID", false, "SECTION_ID");
        public final static Property SectionName = new Property(29, String.class, "sectionName", false, "SECTION_NAME");
        public final static Property Solution = new Property(30, String.class, "solution", false, "SOLUTION");
        public final static Property SubjectID = new Property(31, Integer.class, "subjectID", false, "SUBJECT_ID");
        public final static Property Uuid = new Property(32, String.class, "uuid", false, "UUID");
        /**
         * The two Boolean properties use INTEGER columns holding 1 or 0. A NULL column becomes a
         * null Boolean when read.
         */
        public final static Property IsCollect = new Property(33, Boolean.class, "isCollect", false, "IS_COLLECT");
        public final static Property IsMaterial = new Property(34, Boolean.class, "isMaterial", false, "IS_MATERIAL");
    }


    /**
     * Builds the DAO from a DaoConfig alone, with no session.
     */
    public QuestionAppDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Builds the DAO inside a DaoSession, which is passed to the AbstractDao constructor with the
     * config.
     */
    public QuestionAppDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix goes into the table statement and both index statements. With
        // ifNotExists true, repeated calls leave an existing schema alone instead of failing on
        // the first CREATE.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must follow the Properties ordinals; the trailing numbers give each
        // column's ordinal. In SQLite, "_id" INTEGER PRIMARY KEY is an alias for the rowid, so
        // inserting it as NULL makes SQLite pick the next row id. DIFFICULTY and SCORE are the
        // only NOT NULL columns.
        db.execSQL("CREATE TABLE " + constraint + "\"QUESTION_APP\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: zid
                "\"ID\" INTEGER," + // 1: id
                "\"ANALYSIS\" TEXT," + // 2: analysis
                "\"ANSWER\" TEXT," + // 3: answer
                "\"ANSWER_METHOD\" INTEGER," + // 4: answerMethod
                "\"BIND_QUESTION_ID\" INTEGER," + // 5: bindQuestionID
                "\"BOOK_ID\" INTEGER," + // 6: bookID
                "\"BOOK_NAME\" TEXT," + // 7: bookName
                "\"CHAPTER_ID\" INTEGER," + // 8: chapterID
                "\"CHAPTER_NAME\" TEXT," + // 9: chapterName
                "\"COMMENT\" TEXT," + // 10: comment
                "\"CONTENT\" TEXT," + // 11: content
                "\"DIFFICULTY\" REAL NOT NULL ," + // 12: difficulty
                "\"DIFFICULTY_LEVEL\" INTEGER," + // 13: difficultyLevel
                "\"EXAM_PAPER_ID\" INTEGER," + // 14: examPaperID
                "\"EXAM_PAPER_NAME\" TEXT," + // 15: examPaperName
                "\"EXTRACT_SORT\" INTEGER," + // 16: extractSort
                "\"MATERIAL_UUID\" TEXT," + // 17: materialUUID
                "\"OPTIONS\" TEXT," + // 18: options
                "\"POINT_IDS\" TEXT," + // 19: pointIDs
                "\"POINTS_JSON\" TEXT," + // 20: pointsJson
                "\"QORDER\" INTEGER," + // 21: qorder
                "\"QT_ORDER\" INTEGER," + // 22: qtOrder
                "\"QUESTION_NUMBER\" INTEGER," + // 23: questionNumber
                "\"QUESTION_TYPE_ATTR\" INTEGER," + // 24: questionTypeAttr
                "\"QUESTION_TYPE_ID\" INTEGER," + // 25: questionTypeID
                "\"QUESTION_TYPE_NAME\" TEXT," + // 26: questionTypeName
                "\"SCORE\" REAL NOT NULL ," + // 27: score
                "\"SECTION_ID\" INTEGER," + // 28: sectionID
                "\"SECTION_NAME\" TEXT," + // 29: sectionName
                "\"SOLUTION\" TEXT," + // 30: solution
                "\"SUBJECT_ID\" INTEGER," + // 31: subjectID
                "\"UUID\" TEXT," + // 32: uuid
                "\"IS_COLLECT\" INTEGER," + // 33: isCollect
                "\"IS_MATERIAL\" INTEGER);"); // 34: isMaterial
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_QUESTION_APP_ID ON \"QUESTION_APP\"" +
                " (\"ID\" ASC);");
        // Second unique index, on UUID. In SQLite, a unique index accepts any number of NULLs, so
        // only rows with equal non-null UUIDs (or, for the index above, equal non-null IDs) make
        // an insert fail with a constraint error.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_QUESTION_APP_UUID ON \"QUESTION_APP\"" +
                " (\"UUID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // SQLite drops a table's indexes with it, so both unique indexes go too. With ifExists
        // false, dropping a missing table raises an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"QUESTION_APP\"";
        db.execSQL(sql);
    }

    /**
     * Writes one entity into a prepared insert or update statement through greenDAO's Database
     * wrapper. Each nullable field is bound only when set, and the clear below leaves the rest as
     * NULL.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, QuestionApp entity) {
        // Statements are reused across entities, so old bindings must be cleared first. Otherwise
        // a field that is null in this entity would keep the value bound for the previous one
        // instead of becoming NULL.
        stmt.clearBindings();
 
        // When zid is null, position 1 stays NULL, so SQLite gives the new row its own "_id".
        // updateKeyAfterInsert then copies that id back into the entity.
        Long zid = entity.getZid();
        if (zid != null) {
            stmt.bindLong(1, zid);
        }
 
        Integer id = entity.getId();
        if (id != null) {
            // The bind position is the property ordinal plus one, since statement parameters start
            // at 1. Id has ordinal 1 and goes to position 2. The Integer is unboxed and widened to
            // long.
            stmt.bindLong(2, id);
        }
 
        String analysis = entity.getAnalysis();
        if (analysis != null) {
            stmt.bindString(3, analysis);
        }
 
        String answer = entity.getAnswer();
        if (answer != null) {
            stmt.bindString(4, answer);
        }
 
        Integer answerMethod = entity.getAnswerMethod();
        if (answerMethod != null) {
            stmt.bindLong(5, answerMethod);
        }
 
        Integer bindQuestionID = entity.getBindQuestionID();
        if (bindQuestionID != null) {
            stmt.bindLong(6, bindQuestionID);
        }
 
        Integer bookID = entity.getBookID();
        if (bookID != null) {
            stmt.bindLong(7, bookID);
        }
 
        String bookName = entity.getBookName();
        if (bookName != null) {
            stmt.bindString(8, bookName);
        }
 
        Integer chapterID = entity.getChapterID();
        if (chapterID != null) {
            stmt.bindLong(9, chapterID);
        }
 
        String chapterName = entity.getChapterName();
        if (chapterName != null) {
            stmt.bindString(10, chapterName);
        }
 
        String comment = entity.getComment();
        if (comment != null) {
            stmt.bindString(11, comment);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(12, content);
        }
        // Difficulty is a primitive float, so it is always bound, widened to double. This keeps
        // the NOT NULL DIFFICULTY column filled. A new entity carries 0.0 unless set.
        stmt.bindDouble(13, entity.getDifficulty());
 
        Integer difficultyLevel = entity.getDifficultyLevel();
        if (difficultyLevel != null) {
            stmt.bindLong(14, difficultyLevel);
        }
 
        Integer examPaperID = entity.getExamPaperID();
        if (examPaperID != null) {
            stmt.bindLong(15, examPaperID);
        }
 
        String examPaperName = entity.getExamPaperName();
        if (examPaperName != null) {
            stmt.bindString(16, examPaperName);
        }
 
        Integer extractSort = entity.getExtractSort();
        if (extractSort != null) {
            stmt.bindLong(17, extractSort);
        }
 
        String materialUUID = entity.getMaterialUUID();
        if (materialUUID != null) {
            stmt.bindString(18, materialUUID);
        }
 
        String options = entity.getOptions();
        if (options != null) {
            stmt.bindString(19, options);
        }
 
        String pointIDs = entity.getPointIDs();
        if (pointIDs != null) {
            stmt.bindString(20, pointIDs);
        }
 
        String pointsJson = entity.getPointsJson();
        if (pointsJson != null) {
            stmt.bindString(21, pointsJson);
        }
 
        Integer qorder = entity.getQorder();
        if (qorder != null) {
            stmt.bindLong(22, qorder);
        }
 
        Integer qtOrder = entity.getQtOrder();
        if (qtOrder != null) {
            stmt.bindLong(23, qtOrder);
        }
 
        Integer questionNumber = entity.getQuestionNumber();
        if (questionNumber != null) {
            stmt.bindLong(24, questionNumber);
        }
 
        Integer questionTypeAttr = entity.getQuestionTypeAttr();
        if (questionTypeAttr != null) {
            stmt.bindLong(25, questionTypeAttr);
        }
 
        Integer questionTypeID = entity.getQuestionTypeID();
        if (questionTypeID != null) {
            stmt.bindLong(26, questionTypeID);
        }
 
        String questionTypeName = entity.getQuestionTypeName();
        if (questionTypeName != null) {
            stmt.bindString(27, questionTypeName);
        }
        // Score, ordinal 27, is always bound at position 28, like difficulty, to fill its NOT NULL
        // column.
        stmt.bindDouble(28, entity.getScore());
 
        Integer sectionID = entity.getSectionID();
        if (sectionID != null) {
            stmt.bindLong(29, sectionID);
        }
 
        String sectionName = entity.getSectionName();
        if (sectionName != null) {
            stmt.bindString(30, sectionName);
        }
 
        String solution = entity.getSolution();
        if (solution != null) {
            stmt.bindString(31, solution);
        }
 
        Integer subjectID = entity.getSubjectID();
        if (subjectID != null) {
            stmt.bindLong(32, subjectID);
        }
 
        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(33, uuid);
        }
 
        Boolean isCollect = entity.getIsCollect();
        if (isCollect != null) {
            // Stored as 1 for true and 0 for false. A null isCollect leaves position 34 as NULL,
            // which readEntity turns back into null rather than false.
            stmt.bindLong(34, isCollect ? 1L: 0L);
        }
 
        Boolean isMaterial = entity.getIsMaterial();
        if (isMaterial != null) {
            stmt.bindLong(35, isMaterial ? 1L: 0L);
        }
    }

    /**
     * Same mapping as the Database overload, for Android's SQLiteStatement. The two bodies bind
     * identical positions and must be edited together, or the two paths would store different
     * columns.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, QuestionApp entity) {
        // Cleared for the same reason as in the other overload: unset fields must become NULL, not
        // keep the previous entity's values.
        stmt.clearBindings();
 
        Long zid = entity.getZid();
        if (zid != null) {
            stmt.bindLong(1, zid);
        }
 
        Integer id = entity.getId();
        if (id != null) {
            stmt.bindLong(2, id);
        }
 
        String analysis = entity.getAnalysis();
        if (analysis != null) {
            stmt.bindString(3, analysis);
        }
 
        String answer = entity.getAnswer();
        if (answer != null) {
            stmt.bindString(4, answer);
        }
 
        Integer answerMethod = entity.getAnswerMethod();
        if (answerMethod != null) {
            stmt.bindLong(5, answerMethod);
        }
 
        Integer bindQuestionID = entity.getBindQuestionID();
        if (bindQuestionID != null) {
            stmt.bindLong(6, bindQuestionID);
        }
 
        Integer bookID = entity.getBookID();
        if (bookID != null) {
            stmt.bindLong(7, bookID);
        }
 
        String bookName = entity.getBookName();
        if (bookName != null) {
            stmt.bindString(8, bookName);
        }
 
        Integer chapterID = entity.getChapterID();
        if (chapterID != null) {
            stmt.bindLong(9, chapterID);
        }
 
        String chapterName = entity.getChapterName();
        if (chapterName != null) {
            stmt.bindString(10, chapterName);
        }
 
        String comment = entity.getComment();
        if (comment != null) {
            stmt.bindString(11, comment);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(12, content);
        }
        // Position 13 always gets difficulty, matching the other overload and the NOT NULL column.
        stmt.bindDouble(13, entity.getDifficulty());
 
        Integer difficultyLevel = entity.getDifficultyLevel();
        if (difficultyLevel != null) {
            stmt.bindLong(14, difficultyLevel);
        }
 
        Integer examPaperID = entity.getExamPaperID();
        if (examPaperID != null) {
            stmt.bindLong(15, examPaperID);
        }
 
        String examPaperName = entity.getExamPaperName();
        if (examPaperName != null) {
            stmt.bindString(16, examPaperName);
        }
 
        Integer extractSort = entity.getExtractSort();
        if (extractSort != null) {
            stmt.bindLong(17, extractSort);
        }
 
        String materialUUID = entity.getMaterialUUID();
        if (materialUUID != null) {
            stmt.bindString(18, materialUUID);
        }
 
        String options = entity.getOptions();
        if (options != null) {
            stmt.bindString(19, options);
        }
 
        String pointIDs = entity.getPointIDs();
        if (pointIDs != null) {
            stmt.bindString(20, pointIDs);
        }
 
        String pointsJson = entity.getPointsJson();
        if (pointsJson != null) {
            stmt.bindString(21, pointsJson);
        }
 
        Integer qorder = entity.getQorder();
        if (qorder != null) {
            stmt.bindLong(22, qorder);
        }
 
        Integer qtOrder = entity.getQtOrder();
        if (qtOrder != null) {
            stmt.bindLong(23, qtOrder);
        }
 
        Integer questionNumber = entity.getQuestionNumber();
        if (questionNumber != null) {
            stmt.bindLong(24, questionNumber);
        }
 
        Integer questionTypeAttr = entity.getQuestionTypeAttr();
        if (questionTypeAttr != null) {
            stmt.bindLong(25, questionTypeAttr);
        }
 
        Integer questionTypeID = entity.getQuestionTypeID();
        if (questionTypeID != null) {
            stmt.bindLong(26, questionTypeID);
        }
 
        String questionTypeName = entity.getQuestionTypeName();
        if (questionTypeName != null) {
            stmt.bindString(27, questionTypeName);
        }
        // Position 28 always gets score, as in the other overload.
        stmt.bindDouble(28, entity.getScore());
 
        Integer sectionID = entity.getSectionID();
        if (sectionID != null) {
            stmt.bindLong(29, sectionID);
        }
 
        String sectionName = entity.getSectionName();
        if (sectionName != null) {
            stmt.bindString(30, sectionName);
        }
 
        String solution = entity.getSolution();
        if (solution != null) {
            stmt.bindString(31, solution);
        }
 
        Integer subjectID = entity.getSubjectID();
        if (subjectID != null) {
            stmt.bindLong(32, subjectID);
        }
 
        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(33, uuid);
        }
 
        Boolean isCollect = entity.getIsCollect();
        if (isCollect != null) {
            stmt.bindLong(34, isCollect ? 1L: 0L);
        }
 
        Boolean isMaterial = entity.getIsMaterial();
        if (isMaterial != null) {
            // Position 35 is the last parameter and matches IS_MATERIAL, ordinal 34.
            stmt.bindLong(35, isMaterial ? 1L: 0L);
        }
    }

    /**
     * Reads only the primary key. offset is the cursor column where this entity's columns start;
     * it is nonzero when other columns come first in the row.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL "_id" gives a null key instead of 0, which getLong would return.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new entity from one cursor row. The constructor arguments follow the column order,
     * so the argument for column offset + n is property ordinal n.
     */
    @Override
    public QuestionApp readEntity(Cursor cursor, int offset) {
        // Nullable columns are checked with isNull first, because Cursor getters return 0 or
        // similar defaults for NULL. DIFFICULTY and SCORE are read directly, relying on their NOT
        // NULL constraint.
        QuestionApp entity = new QuestionApp(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // zid
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // analysis
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // answer
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // answerMethod
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // bindQuestionID
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // bookID
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // bookName
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // chapterID
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // chapterName
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // comment
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // content
            cursor.getFloat(offset + 12), // difficulty
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // difficultyLevel
            cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14), // examPaperID
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // examPaperName
            cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16), // extractSort
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // materialUUID
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // options
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // pointIDs
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // pointsJson
            cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21), // qorder
            cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22), // qtOrder
            cursor.isNull(offset + 23) ? null : cursor.getInt(offset + 23), // questionNumber
            cursor.isNull(offset + 24) ? null : cursor.getInt(offset + 24), // questionTypeAttr
            cursor.isNull(offset + 25) ? null : cursor.getInt(offset + 25), // questionTypeID
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // questionTypeName
            cursor.getFloat(offset + 27), // score
            cursor.isNull(offset + 28) ? null : cursor.getInt(offset + 28), // sectionID
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // sectionName
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // solution
            cursor.isNull(offset + 31) ? null : cursor.getInt(offset + 31), // subjectID
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // uuid
            cursor.isNull(offset + 33) ? null : cursor.getShort(offset + 33) != 0, // isCollect
            cursor.isNull(offset + 34) ? null : cursor.getShort(offset + 34) != 0 // isMaterial
        );
        // The caller receives a fully populated instance that is not linked to any other object in
        // this method.
        return entity;
    }
     
    /**
     * Refills an existing entity from the cursor instead of creating one. Every field is
     * overwritten, so a column that is NULL now also sets a previously filled field back to null.
     */
    @Override
    public void readEntity(Cursor cursor, QuestionApp entity, int offset) {
        // Uses the same offset arithmetic as the constructor-based read: field n comes from column
        // offset + n.
        entity.setZid(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setAnalysis(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAnswer(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAnswerMethod(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setBindQuestionID(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setBookID(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setBookName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setChapterID(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setChapterName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setComment(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setContent(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        // Read without an isNull check, as in the other read method, because the column is
        // declared NOT NULL.
        entity.setDifficulty(cursor.getFloat(offset + 12));
        entity.setDifficultyLevel(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setExamPaperID(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        entity.setExamPaperName(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setExtractSort(cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16));
        entity.setMaterialUUID(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setOptions(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setPointIDs(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setPointsJson(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setQorder(cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21));
        entity.setQtOrder(cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22));
        entity.setQuestionNumber(cursor.isNull(offset + 23) ? null : cursor.getInt(offset + 23));
        entity.setQuestionTypeAttr(cursor.isNull(offset + 24) ? null : cursor.getInt(offset + 24));
        entity.setQuestionTypeID(cursor.isNull(offset + 25) ? null : cursor.getInt(offset + 25));
        entity.setQuestionTypeName(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        // Score, ordinal 27, is read the same way at offset + 27 with no null check.
        entity.setScore(cursor.getFloat(offset + 27));
        entity.setSectionID(cursor.isNull(offset + 28) ? null : cursor.getInt(offset + 28));
        entity.setSectionName(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setSolution(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setSubjectID(cursor.isNull(offset + 31) ? null : cursor.getInt(offset + 31));
        entity.setUuid(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        // Any non-zero stored value reads as true, not only 1. For example, a stored 2 gives true,
        // and 0 gives false.
        entity.setIsCollect(cursor.isNull(offset + 33) ? null : cursor.getShort(offset + 33) != 0);
        // IS_MATERIAL is the last column, offset + 34, decoded the same way as isCollect.
        entity.setIsMaterial(cursor.isNull(offset + 34) ? null : cursor.getShort(offset + 34) != 0);
     }
    
    /**
     * Called after an insert with the row id SQLite returned. Because "_id" aliases the rowid,
     * this is the key just stored. For example, inserting with zid null and receiving row id 7
     * sets zid to 7 and returns 7.
     */
    @Override
    protected final Long updateKeyAfterInsert(QuestionApp entity, long rowId) {
        entity.setZid(rowId);
        return rowId;
    }
    
    /**
     * Returns zid as the identity key. A null entity gives null rather than an exception.
     */
    @Override
    public Long getKey(QuestionApp entity) {
        if(entity != null) {
            return entity.getZid();
        } else {
            return null;
        }
    }

    /**
     * True once zid is set, either by the caller before an insert or by updateKeyAfterInsert
     * afterwards.
     */
    @Override
    public boolean hasKey(QuestionApp entity) {
        return entity.getZid() != null;
    }

    /**
     * Returning true tells AbstractDao that entities of this type may be updated in place, not
     * only inserted and deleted.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
