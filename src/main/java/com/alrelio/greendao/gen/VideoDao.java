/*
 * Maps Video objects to rows of the VIDEO table through greenDAO's AbstractDao. Sixteen columns
 * are declared once in createTable and again as Properties ordinals. Both bindValues overloads and
 * both readEntity methods walk the columns in that same order, so a new or moved column must be
 * changed in all six places. Every key method answers with null or false, so Video rows carry no
 * identity that greenDAO can use.
 */
package com.alrelio.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.alrelio.english.videoNew.bean.Video;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "VIDEO".
 * The table has no primary key: a catalog refresh deletes all rows and inserts the new ones.
*/
public class VideoDao extends AbstractDao<Video, Void> {

    /**
     * The SQL in createTable and dropTable repeats this name as a literal, so a rename must change
     * all three.
     */
    public static final String TABLENAME = "VIDEO";

    /**
     * Properties of entity Video.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals run 0 to 15 without gaps. Each one is the cursor column read at offset plus
         * ordinal and, plus one, the statement parameter index. For example, Satisfaction at 15
         * binds to parameter 16.
         */
        public final static Property Number = new Property(0, String.class, "number", false, "NUMBER");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Subtitle = new Property(2, String.class, "subtitle", false, "SUBTITLE");
        /**
         * SubjectId is the only boxed number here, so it alone among the numeric columns may be
         * NULL.
         */
        public final static Property SubjectId = new Property(3, Integer.class, "subjectId", false, "SUBJECT_ID");
        /**
         * Grade, Copy, Difficulty, FirstCount, SecondCount and BaseNum are primitive ints with
         * INTEGER NOT NULL columns; an unset field is stored as 0, not NULL.
         */
        public final static Property Grade = new Property(4, int.class, "grade", false, "GRADE");
        public final static Property Copy = new Property(5, int.class, "copy", false, "COPY");
        public final static Property Difficulty = new Property(6, int.class, "difficulty", false, "DIFFICULTY");
        public final static Property Icon = new Property(7, String.class, "icon", false, "ICON");
        public final static Property FirstTitle = new Property(8, String.class, "firstTitle", false, "FIRST_TITLE");
        public final static Property FirstSubtitle = new Property(9, String.class, "firstSubtitle", false, "FIRST_SUBTITLE");
        public final static Property SecondTitle = new Property(10, String.class, "secondTitle", false, "SECOND_TITLE");
        public final static Property SecondSubtitle = new Property(11, String.class, "secondSubtitle", false, "SECOND_SUBTITLE");
        public final static Property FirstCount = new Property(12, int.class, "firstCount", false, "FIRST_COUNT");
        public final static Property SecondCount = new Property(13, int.class, "secondCount", false, "SECOND_COUNT");
        public final static Property BaseNum = new Property(14, int.class, "baseNum", false, "BASE_NUM");
        public final static Property Satisfaction = new Property(15, String.class, "satisfaction", false, "SATISFACTION");
    }


    public VideoDao(DaoConfig config) {
        super(config);
    }
    
    public VideoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists adds IF NOT EXISTS, making repeated creation harmless; with false, a second
        // call fails because the table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"VIDEO\" (" + //
                "\"NUMBER\" TEXT," + // 0: number
                "\"TITLE\" TEXT," + // 1: title
                "\"SUBTITLE\" TEXT," + // 2: subtitle
                "\"SUBJECT_ID\" INTEGER," + // 3: subjectId
                "\"GRADE\" INTEGER NOT NULL ," + // 4: grade
                "\"COPY\" INTEGER NOT NULL ," + // 5: copy
                "\"DIFFICULTY\" INTEGER NOT NULL ," + // 6: difficulty
                "\"ICON\" TEXT," + // 7: icon
                "\"FIRST_TITLE\" TEXT," + // 8: firstTitle
                "\"FIRST_SUBTITLE\" TEXT," + // 9: firstSubtitle
                "\"SECOND_TITLE\" TEXT," + // 10: secondTitle
                "\"SECOND_SUBTITLE\" TEXT," + // 11: secondSubtitle
                "\"FIRST_COUNT\" INTEGER NOT NULL ," + // 12: firstCount
                "\"SECOND_COUNT\" INTEGER NOT NULL ," + // 13: secondCount
                "\"BASE_NUM\" INTEGER NOT NULL ," + // 14: baseNum
                "\"SATISFACTION\" TEXT);"); // 15: satisfaction
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists adds IF EXISTS, so dropping a table that is absent does nothing instead of
        // failing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VIDEO\"";
        db.execSQL(sql);
    }

    /**
     * clearBindings resets every parameter to NULL before binding. A null String or SubjectId is
     * then skipped and stays NULL, instead of keeping whatever the previous entity on this reused
     * statement had bound.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Video entity) {
        stmt.clearBindings();
 
        String number = entity.getNumber();
        if (number != null) {
            stmt.bindString(1, number);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String subtitle = entity.getSubtitle();
        if (subtitle != null) {
            stmt.bindString(3, subtitle);
        }
 
        // Unboxed into bindLong only when present; a null SubjectId leaves parameter 4 as NULL.
        Integer subjectId = entity.getSubjectId();
        if (subjectId != null) {
            stmt.bindLong(4, subjectId);
        }
 
        // Primitive ints are bound unconditionally, which is what keeps the NOT NULL constraints
        // on these columns satisfied.
        stmt.bindLong(5, entity.getGrade());
 
        stmt.bindLong(6, entity.getCopy());
 
        stmt.bindLong(7, entity.getDifficulty());
 
        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(8, icon);
        }
 
        String firstTitle = entity.getFirstTitle();
        if (firstTitle != null) {
            stmt.bindString(9, firstTitle);
        }
 
        String firstSubtitle = entity.getFirstSubtitle();
        if (firstSubtitle != null) {
            stmt.bindString(10, firstSubtitle);
        }
 
        String secondTitle = entity.getSecondTitle();
        if (secondTitle != null) {
            stmt.bindString(11, secondTitle);
        }
 
        String secondSubtitle = entity.getSecondSubtitle();
        if (secondSubtitle != null) {
            stmt.bindString(12, secondSubtitle);
        }
 
        // FirstCount, SecondCount and BaseNum sit at ordinals 12 to 14, so they bind to parameters
        // 13 to 15, after the text columns 8 to 12.
        stmt.bindLong(13, entity.getFirstCount());
 
        stmt.bindLong(14, entity.getSecondCount());
 
        stmt.bindLong(15, entity.getBaseNum());
 
        String satisfaction = entity.getSatisfaction();
        if (satisfaction != null) {
            stmt.bindString(16, satisfaction);
        }
    }

    /**
     * Performs the same binding against a plain Android SQLiteStatement; any change to one
     * overload must be copied into the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Video entity) {
        stmt.clearBindings();
 
        String number = entity.getNumber();
        if (number != null) {
            stmt.bindString(1, number);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String subtitle = entity.getSubtitle();
        if (subtitle != null) {
            stmt.bindString(3, subtitle);
        }
 
        Integer subjectId = entity.getSubjectId();
        if (subjectId != null) {
            stmt.bindLong(4, subjectId);
        }
 
        stmt.bindLong(5, entity.getGrade());
 
        stmt.bindLong(6, entity.getCopy());
 
        stmt.bindLong(7, entity.getDifficulty());
 
        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(8, icon);
        }
 
        String firstTitle = entity.getFirstTitle();
        if (firstTitle != null) {
            stmt.bindString(9, firstTitle);
        }
 
        String firstSubtitle = entity.getFirstSubtitle();
        if (firstSubtitle != null) {
            stmt.bindString(10, firstSubtitle);
        }
 
        String secondTitle = entity.getSecondTitle();
        if (secondTitle != null) {
            stmt.bindString(11, secondTitle);
        }
 
        String secondSubtitle = entity.getSecondSubtitle();
        if (secondSubtitle != null) {
            stmt.bindString(12, secondSubtitle);
        }
 
        stmt.bindLong(13, entity.getFirstCount());
 
        stmt.bindLong(14, entity.getSecondCount());
 
        stmt.bindLong(15, entity.getBaseNum());
 
        String satisfaction = entity.getSatisfaction();
        if (satisfaction != null) {
            stmt.bindString(16, satisfaction);
        }
    }

    /**
     * There is no key column, so null is returned for every row.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public Video readEntity(Cursor cursor, int offset) {
        // Builds the entity with the constructor's argument order, which must match the column
        // order. For example, grade is the fifth argument and comes from offset plus 4. Nullable
        // columns go through isNull so they come back as null, while the NOT NULL int columns are
        // read directly.
        Video entity = new Video( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // number
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // subtitle
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // subjectId
            cursor.getInt(offset + 4), // grade
            cursor.getInt(offset + 5), // copy
            cursor.getInt(offset + 6), // difficulty
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // icon
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // firstTitle
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // firstSubtitle
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // secondTitle
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // secondSubtitle
            cursor.getInt(offset + 12), // firstCount
            cursor.getInt(offset + 13), // secondCount
            cursor.getInt(offset + 14), // baseNum
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15) // satisfaction
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing Video from the cursor with the same mapping as the
     * constructor form; keep the two in step.
     */
    @Override
    public void readEntity(Cursor cursor, Video entity, int offset) {
        entity.setNumber(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSubtitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // cursor.getInt cannot produce null, so the isNull check is what keeps a missing SubjectId
        // null instead of a number.
        entity.setSubjectId(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setGrade(cursor.getInt(offset + 4));
        entity.setCopy(cursor.getInt(offset + 5));
        entity.setDifficulty(cursor.getInt(offset + 6));
        entity.setIcon(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setFirstTitle(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setFirstSubtitle(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setSecondTitle(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setSecondSubtitle(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setFirstCount(cursor.getInt(offset + 12));
        entity.setSecondCount(cursor.getInt(offset + 13));
        entity.setBaseNum(cursor.getInt(offset + 14));
        entity.setSatisfaction(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
     }
    
    /**
     * With no key column, the rowId SQLite returns after an insert is not stored anywhere.
     */
    @Override
    protected final Void updateKeyAfterInsert(Video entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /**
     * Always null, so no Video instance carries a key.
     */
    @Override
    public Void getKey(Video entity) {
        return null;
    }

    /**
     * Always false, so greenDAO never treats a Video as having a key.
     */
    @Override
    public boolean hasKey(Video entity) {
        return false;
    }

    /**
     * Returns true; Video has setters, which the three-argument readEntity uses.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
