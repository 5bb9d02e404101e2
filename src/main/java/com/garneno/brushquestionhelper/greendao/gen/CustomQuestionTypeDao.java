/*
 * Maps CustomQuestionType objects to rows of the four-column CUSTOM_QUESTION_TYPE table. The
 * bindValues overloads write fields to statement parameters 1 to 4 and the readEntity overloads
 * read them from cursor offsets 0 to 3, in the same order as the table columns and the Properties
 * ordinals. QUESTION_TYPE_ID is the only NOT NULL column; it is not a primary key, and the DAO
 * works without any key.
 */
package com.garneno.brushquestionhelper.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.garneno.brushquestionhelper.category.bean.CustomQuestionType;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class CustomQuestionTypeDao extends AbstractDao<CustomQuestionType, Void> {

    public static final String TABLENAME = "CUSTOM_QUESTION_TYPE";

    public CustomQuestionTypeDao(DaoConfig config) {
        super(config);
    }
    
    public CustomQuestionTypeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // C_ID is a nullable INTEGER matching the Integer field, while QUESTION_TYPE_ID backs a
        // primitive int and so forbids NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"CUSTOM_QUESTION_TYPE\" (" + //
                "\"QUESTION_TYPE_NAME\" TEXT," + // 0: questionTypeName
                "\"QUESTION_TYPE_ID\" INTEGER NOT NULL ," + // 1: questionTypeId
                "\"IMG_URL\" TEXT," + // 2: imgUrl
                "\"C_ID\" INTEGER);"); // 3: cId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CUSTOM_QUESTION_TYPE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CustomQuestionType entity) {
        // Clearing first leaves skipped parameters as NULL, so a null name, image URL or cId is
        // stored as SQL NULL.
        stmt.clearBindings();
 
        String questionTypeName = entity.getQuestionTypeName();
        if (questionTypeName != null) {
            stmt.bindString(1, questionTypeName);
        }
        // The primitive id is always bound, so a type built with id 0 stores 0, not NULL.
        stmt.bindLong(2, entity.getQuestionTypeId());
 
        String imgUrl = entity.getImgUrl();
        if (imgUrl != null) {
            stmt.bindString(3, imgUrl);
        }
 
        Integer cId = entity.getCId();
        if (cId != null) {
            stmt.bindLong(4, cId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CustomQuestionType entity) {
        stmt.clearBindings();
 
        String questionTypeName = entity.getQuestionTypeName();
        if (questionTypeName != null) {
            stmt.bindString(1, questionTypeName);
        }
        stmt.bindLong(2, entity.getQuestionTypeId());
 
        String imgUrl = entity.getImgUrl();
        if (imgUrl != null) {
            stmt.bindString(3, imgUrl);
        }
 
        Integer cId = entity.getCId();
        if (cId != null) {
            stmt.bindLong(4, cId);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public CustomQuestionType readEntity(Cursor cursor, int offset) {
        // C_ID is checked with isNull because getInt returns 0 for NULL, which would make a
        // missing cId look like 0. QUESTION_TYPE_ID needs no check because the table rejects NULL
        // there.
        CustomQuestionType entity = new CustomQuestionType( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // questionTypeName
            cursor.getInt(offset + 1), // questionTypeId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // imgUrl
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3) // cId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CustomQuestionType entity, int offset) {
        entity.setQuestionTypeName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setQuestionTypeId(cursor.getInt(offset + 1));
        entity.setImgUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCId(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
     }
    
    @Override
    protected final Void updateKeyAfterInsert(CustomQuestionType entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(CustomQuestionType entity) {
        return null;
    }

    @Override
    public boolean hasKey(CustomQuestionType entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    

    /** Properties of entity CustomQuestionType.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals 0 to 3 must match the cursor offsets used in readEntity.
         */
        public final static Property QuestionTypeName = new Property(0, String.class, "questionTypeName", false, "QUESTION_TYPE_NAME");
        public final static Property QuestionTypeId = new Property(1, int.class, "questionTypeId", false, "QUESTION_TYPE_ID");
        public final static Property ImgUrl = new Property(2, String.class, "imgUrl", false, "IMG_URL");
        public final static Property CId = new Property(3, Integer.class, "cId", false, "C_ID");
    }

}
