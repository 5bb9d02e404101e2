/*
 * Maps VideoContent objects to rows of the VIDEO_CONTENT table through greenDAO's AbstractDao.
 * createTable lays out eight columns in the order of the Properties ordinals. bindValues writes an
 * entity's fields to statement parameters in that order, and both readEntity methods read them
 * back from a cursor at the same positions, counted from an offset. Every key method reports no
 * key. Any column change has to land at the same position in createTable, Properties, both
 * bindValues overloads and both readEntity methods.
 */
package com.alrelio.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.alrelio.english.videoNew.bean.VideoContent;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "VIDEO_CONTENT".
 * The table has no primary key: a content refresh deletes the rows of one course (column N)
 * and inserts the new ones.
*/
public class VideoContentDao extends AbstractDao<VideoContent, Void> {

    /**
     * createTable and dropTable spell this name out in their SQL instead of using the constant, so
     * a rename has to touch all three places.
     */
    public static final String TABLENAME = "VIDEO_CONTENT";

    /**
     * Properties of entity VideoContent.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the zero-based column position: readEntity adds it to its offset,
         * and bindValues adds one to it. The false marks the column as not the primary key, and
         * that holds for all eight here.
         */
        public final static Property I = new Property(0, String.class, "i", false, "I");
        public final static Property N = new Property(1, String.class, "n", false, "N");
        public final static Property T = new Property(2, String.class, "t", false, "T");
        public final static Property K = new Property(3, String.class, "k", false, "K");
        public final static Property D = new Property(4, String.class, "d", false, "D");
        /**
         * E and Ty are Java booleans kept in INTEGER NOT NULL columns as 1 or 0. Ct is a boxed
         * Integer, so its column may hold NULL.
         */
        public final static Property E = new Property(5, boolean.class, "e", false, "E");
        public final static Property Ty = new Property(6, boolean.class, "ty", false, "TY");
        public final static Property Ct = new Property(7, Integer.class, "ct", false, "CT");
    }


    public VideoContentDao(DaoConfig config) {
        super(config);
    }
    
    public VideoContentDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS and does nothing
        // on an existing table; with false it fails if the table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"VIDEO_CONTENT\" (" + //
                "\"I\" TEXT," + // 0: i
                "\"N\" TEXT," + // 1: n
                "\"T\" TEXT," + // 2: t
                "\"K\" TEXT," + // 3: k
                "\"D\" TEXT," + // 4: d
                "\"E\" INTEGER NOT NULL ," + // 5: e
                "\"TY\" INTEGER NOT NULL ," + // 6: ty
                "\"CT\" INTEGER);"); // 7: ct
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VIDEO_CONTENT\"";
        db.execSQL(sql);
    }

    /**
     * clearBindings comes first because a statement can be reused across entities and a null field
     * is skipped rather than bound. Without the reset, that parameter would keep the previous
     * entity's value instead of becoming NULL. Parameters are one-based, so D at ordinal 4 goes to
     * index 5.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, VideoContent entity) {
        stmt.clearBindings();
 
        String i = entity.getI();
        if (i != null) {
            stmt.bindString(1, i);
        }
 
        String n = entity.getN();
        if (n != null) {
            stmt.bindString(2, n);
        }
 
        String t = entity.getT();
        if (t != null) {
            stmt.bindString(3, t);
        }
 
        String k = entity.getK();
        if (k != null) {
            stmt.bindString(4, k);
        }
 
        String d = entity.getD();
        if (d != null) {
            stmt.bindString(5, d);
        }
 
        // true binds 1 and false binds 0; primitives are never skipped, which keeps the NOT NULL
        // columns satisfied.
        stmt.bindLong(6, entity.getE() ? 1L: 0L);
 
        stmt.bindLong(7, entity.getTy() ? 1L: 0L);
 
        Integer ct = entity.getCt();
        if (ct != null) {
            stmt.bindLong(8, ct);
        }
    }

    /**
     * Performs the same binding for a plain Android SQLiteStatement; the two overloads must stay
     * identical index for index.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, VideoContent entity) {
        stmt.clearBindings();
 
        String i = entity.getI();
        if (i != null) {
            stmt.bindString(1, i);
        }
 
        String n = entity.getN();
        if (n != null) {
            stmt.bindString(2, n);
        }
 
        String t = entity.getT();
        if (t != null) {
            stmt.bindString(3, t);
        }
 
        String k = entity.getK();
        if (k != null) {
            stmt.bindString(4, k);
        }
 
        String d = entity.getD();
        if (d != null) {
            stmt.bindString(5, d);
        }
 
        stmt.bindLong(6, entity.getE() ? 1L: 0L);
 
        stmt.bindLong(7, entity.getTy() ? 1L: 0L);
 
        Integer ct = entity.getCt();
        if (ct != null) {
            stmt.bindLong(8, ct);
        }
    }

    /**
     * With no key column there is nothing to read, so every row yields a null key.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public VideoContent readEntity(Cursor cursor, int offset) {
        // Each nullable column is guarded by isNull, so NULL text or a NULL Ct gives null in the
        // entity. The two boolean columns map 0 to false and any nonzero value to true.
        VideoContent entity = new VideoContent( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // i
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // n
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // t
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // k
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // d
            cursor.getShort(offset + 5) != 0, // e
            cursor.getShort(offset + 6) != 0, // ty
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7) // ct
        );
        return entity;
    }
     
    /**
     * Fills an existing entity through its setters with the same column mapping as the constructor
     * form, so the two must change together.
     */
    @Override
    public void readEntity(Cursor cursor, VideoContent entity, int offset) {
        entity.setI(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setN(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setT(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setK(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setD(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setE(cursor.getShort(offset + 5) != 0);
        entity.setTy(cursor.getShort(offset + 6) != 0);
        entity.setCt(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
     }
    
    /**
     * Without a key column, the SQLite rowId from the insert is dropped and nothing is written
     * back to the entity.
     */
    @Override
    protected final Void updateKeyAfterInsert(VideoContent entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(VideoContent entity) {
        return null;
    }

    /**
     * Always false, so no VideoContent instance is treated as carrying a key.
     */
    @Override
    public boolean hasKey(VideoContent entity) {
        return false;
    }

    /**
     * Returns true; the entity has setters, which the three-argument readEntity relies on.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
