/*
 * Maps Challenge objects to rows of the CHALLENGE SQLite table through greenDAO. Properties lists
 * the nine columns by ordinal; createTable declares them in the same order, bindValues writes an
 * entity into a statement, and the readEntity methods rebuild one from a cursor, so all four must
 * agree on column positions. The table declares no primary key, so the key type is Void and every
 * key method returns null or false.
 */
package com.alrelio.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.alrelio.english.bean.Challenge;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "CHALLENGE".
*/
public class ChallengeDao extends AbstractDao<Challenge, Void> {

    /**
     * createTable and dropTable write the table name as their own quoted literals rather than
     * using this constant, so renaming the table means changing all three.
     */
    public static final String TABLENAME = "CHALLENGE";

    /**
     * Properties of entity Challenge.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column's ordinal, used as the cursor offset and, plus one, as
         * the bind index; false marks the column as not the primary key.
         */
        public final static Property Challenge_id = new Property(0, int.class, "challenge_id", false, "CHALLENGE_ID");
        public final static Property Stage_id = new Property(1, int.class, "stage_id", false, "STAGE_ID");
        /**
         * String properties map to nullable TEXT columns, and int properties map to INTEGER NOT
         * NULL columns.
         */
        public final static Property Number = new Property(2, String.class, "number", false, "NUMBER");
        public final static Property Translation = new Property(3, String.class, "translation", false, "TRANSLATION");
        public final static Property Chinese = new Property(4, String.class, "chinese", false, "CHINESE");
        public final static Property Sentence = new Property(5, String.class, "sentence", false, "SENTENCE");
        public final static Property Sentence_mp3Url = new Property(6, String.class, "sentence_mp3Url", false, "SENTENCE_MP3_URL");
        public final static Property Is_correct = new Property(7, int.class, "is_correct", false, "IS_CORRECT");
        public final static Property Mp3Url = new Property(8, String.class, "mp3Url", false, "MP3_URL");
    }


    public ChallengeDao(DaoConfig config) {
        super(config);
    }
    
    public ChallengeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the SQL begins CREATE TABLE IF NOT EXISTS "CHALLENGE", so running
        // it against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here must match the Properties ordinals, because readEntity reads the
        // columns by position.
        db.execSQL("CREATE TABLE " + constraint + "\"CHALLENGE\" (" + //
                "\"CHALLENGE_ID\" INTEGER NOT NULL ," + // 0: challenge_id
                "\"STAGE_ID\" INTEGER NOT NULL ," + // 1: stage_id
                "\"NUMBER\" TEXT," + // 2: number
                "\"TRANSLATION\" TEXT," + // 3: translation
                "\"CHINESE\" TEXT," + // 4: chinese
                "\"SENTENCE\" TEXT," + // 5: sentence
                "\"SENTENCE_MP3_URL\" TEXT," + // 6: sentence_mp3Url
                "\"IS_CORRECT\" INTEGER NOT NULL ," + // 7: is_correct
                "\"MP3_URL\" TEXT);"); // 8: mp3Url
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // For example, ifExists false gives DROP TABLE "CHALLENGE", which fails if the table is
        // absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHALLENGE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Challenge entity) {
        // A statement may be reused for many rows, and a null field skips its bind, so without
        // this clear the previous row's value would stay bound where NULL belongs.
        stmt.clearBindings();
 
        // Bind indices start at 1 and Properties ordinals start at 0, so column n binds at n + 1;
        // challenge_id (ordinal 0) binds at 1.
        stmt.bindLong(1, entity.getChallenge_id());
 
        stmt.bindLong(2, entity.getStage_id());
 
        // A null string is left unbound, which SQLite treats as NULL.
        String number = entity.getNumber();
        if (number != null) {
            stmt.bindString(3, number);
        }
 
        String translation = entity.getTranslation();
        if (translation != null) {
            stmt.bindString(4, translation);
        }
 
        String chinese = entity.getChinese();
        if (chinese != null) {
            stmt.bindString(5, chinese);
        }
 
        String sentence = entity.getSentence();
        if (sentence != null) {
            stmt.bindString(6, sentence);
        }
 
        String sentence_mp3Url = entity.getSentence_mp3Url();
        if (sentence_mp3Url != null) {
            stmt.bindString(7, sentence_mp3Url);
        }
 
        // is_correct is a primitive int and its column is NOT NULL, so it is always bound, at
        // index 8 for ordinal 7.
        stmt.bindLong(8, entity.getIs_correct());
 
        String mp3Url = entity.getMp3Url();
        if (mp3Url != null) {
            stmt.bindString(9, mp3Url);
        }
    }

    /**
     * Performs the same bindings on a raw Android SQLiteStatement; keep it identical to the
     * DatabaseStatement version above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Challenge entity) {
        stmt.clearBindings();
 
        stmt.bindLong(1, entity.getChallenge_id());
 
        stmt.bindLong(2, entity.getStage_id());
 
        String number = entity.getNumber();
        if (number != null) {
            stmt.bindString(3, number);
        }
 
        String translation = entity.getTranslation();
        if (translation != null) {
            stmt.bindString(4, translation);
        }
 
        String chinese = entity.getChinese();
        if (chinese != null) {
            stmt.bindString(5, chinese);
        }
 
        String sentence = entity.getSentence();
        if (sentence != null) {
            stmt.bindString(6, sentence);
        }
 
        String sentence_mp3Url = entity.getSentence_mp3Url();
        if (sentence_mp3Url != null) {
            stmt.bindString(7, sentence_mp3Url);
        }
 
        stmt.bindLong(8, entity.getIs_correct());
 
        String mp3Url = entity.getMp3Url();
        if (mp3Url != null) {
            stmt.bindString(9, mp3Url);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so there is nothing to read.
        return null;
    }    

    @Override
    public Challenge readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, so it can be read out of a
        // wider row; column n sits at offset + n.
        Challenge entity = new Challenge( //
            cursor.getInt(offset + 0), // challenge_id
            cursor.getInt(offset + 1), // stage_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // number
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // translation
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // chinese
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // sentence
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // sentence_mp3Url
            cursor.getInt(offset + 7), // is_correct
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // mp3Url
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Challenge entity, int offset) {
        // Fills an existing entity in place instead of creating one, using the same positions as
        // the constructor path.
        entity.setChallenge_id(cursor.getInt(offset + 0));
        entity.setStage_id(cursor.getInt(offset + 1));
        entity.setNumber(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTranslation(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setChinese(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSentence(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSentence_mp3Url(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setIs_correct(cursor.getInt(offset + 7));
        entity.setMp3Url(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    /**
     * The rowId from the insert is discarded because there is no key property to store it in.
     */
    @Override    
    protected final Void updateKeyAfterInsert(Challenge entity, long rowId) {
        // Nothing to do here
        return null;
    }
    
    @Override
    public Void getKey(Challenge entity) {
        return null;
    }

    @Override
    public boolean hasKey(Challenge entity) {
        // With no key column, no Challenge ever reports a key.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
