/*
 * Maps Course objects to rows of the COURSE SQLite table through greenDAO. Properties gives each
 * of the eleven columns an ordinal; createTable declares them in that order, the bindValues
 * methods write an entity into a statement at ordinal + 1, and the readEntity methods read it back
 * from cursor position offset + ordinal. These four must change together. The table declares no
 * primary key, so the key type is Void and every key method returns null or false.
 */
package com.alrelio.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.alrelio.english.bean.Course;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "COURSE".
*/
public class CourseDao extends AbstractDao<Course, Void> {

    /**
     * createTable and dropTable spell the name as their own quoted literals, so renaming the table
     * means editing those as well as this constant.
     */
    public static final String TABLENAME = "COURSE";

    /**
     * Properties of entity Course.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the ordinal; course_id is at 0, so it binds at index 1 and is read
         * from offset + 0.
         */
        public final static Property Course_id = new Property(0, int.class, "course_id", false, "COURSE_ID");
        public final static Property Material_id = new Property(1, int.class, "material_id", false, "MATERIAL_ID");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Subtitle = new Property(3, String.class, "subtitle", false, "SUBTITLE");
        public final static Property Description = new Property(4, String.class, "description", false, "DESCRIPTION");
        public final static Property Mark_name = new Property(5, String.class, "mark_name", false, "MARK_NAME");
        public final static Property Main_icon = new Property(6, String.class, "main_icon", false, "MAIN_ICON");
        /**
         * price is an int column declared NOT NULL, so a Course always has a value there, with 0
         * as the Java default.
         */
        public final static Property Price = new Property(7, int.class, "price", false, "PRICE");
        public final static Property Num_prefix = new Property(8, String.class, "num_prefix", false, "NUM_PREFIX");
        /**
         * For example, stages_count has ordinal 9, binds at index 10 and is read from offset + 9.
         */
        public final static Property Stages_count = new Property(9, int.class, "stages_count", false, "STAGES_COUNT");
        public final static Property Mp3Url = new Property(10, String.class, "mp3Url", false, "MP3_URL");
    }


    public CourseDao(DaoConfig config) {
        super(config);
    }
    
    public CourseDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the SQL becomes CREATE TABLE IF NOT EXISTS "COURSE" (...), so a
        // second call against an existing table is a no-op.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // This column order must match the Properties ordinals, because rows are read back by
        // position.
        db.execSQL("CREATE TABLE " + constraint + "\"COURSE\" (" + //
                "\"COURSE_ID\" INTEGER NOT NULL ," + // 0: course_id
                "\"MATERIAL_ID\" INTEGER NOT NULL ," + // 1: material_id
                "\"TITLE\" TEXT," + // 2: title
                "\"SUBTITLE\" TEXT," + // 3: subtitle
                "\"DESCRIPTION\" TEXT," + // 4: description
                "\"MARK_NAME\" TEXT," + // 5: mark_name
                "\"MAIN_ICON\" TEXT," + // 6: main_icon
                "\"PRICE\" INTEGER NOT NULL ," + // 7: price
                "\"NUM_PREFIX\" TEXT," + // 8: num_prefix
                "\"STAGES_COUNT\" INTEGER NOT NULL ," + // 9: stages_count
                "\"MP3_URL\" TEXT);"); // 10: mp3Url
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, the statement fails if COURSE is missing; with true, the drop is
        // skipped.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COURSE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Course entity) {
        // Statements can be reused across rows, and null strings are skipped below, so clearing
        // first makes each skipped column bind as NULL instead of keeping an earlier row's value.
        stmt.clearBindings();
 
        // Int fields are always bound because their columns are NOT NULL.
        stmt.bindLong(1, entity.getCourse_id());
 
        stmt.bindLong(2, entity.getMaterial_id());
 
        // Null strings are left unbound and end up as NULL in their TEXT columns.
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        String subtitle = entity.getSubtitle();
        if (subtitle != null) {
            stmt.bindString(4, subtitle);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(5, description);
        }
 
        String mark_name = entity.getMark_name();
        if (mark_name != null) {
            stmt.bindString(6, mark_name);
        }
 
        String main_icon = entity.getMain_icon();
        if (main_icon != null) {
            stmt.bindString(7, main_icon);
        }
 
        // price (ordinal 7) binds at index 8, between main_icon at 7 and num_prefix at 9.
        stmt.bindLong(8, entity.getPrice());
 
        String num_prefix = entity.getNum_prefix();
        if (num_prefix != null) {
            stmt.bindString(9, num_prefix);
        }
 
        stmt.bindLong(10, entity.getStages_count());
 
        String mp3Url = entity.getMp3Url();
        if (mp3Url != null) {
            stmt.bindString(11, mp3Url);
        }
    }

    /**
     * Performs the same bindings on a raw Android SQLiteStatement; any column change must be made
     * in both versions.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Course entity) {
        stmt.clearBindings();
 
        stmt.bindLong(1, entity.getCourse_id());
 
        stmt.bindLong(2, entity.getMaterial_id());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        String subtitle = entity.getSubtitle();
        if (subtitle != null) {
            stmt.bindString(4, subtitle);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(5, description);
        }
 
        String mark_name = entity.getMark_name();
        if (mark_name != null) {
            stmt.bindString(6, mark_name);
        }
 
        String main_icon = entity.getMain_icon();
        if (main_icon != null) {
            stmt.bindString(7, main_icon);
        }
 
        stmt.bindLong(8, entity.getPrice());
 
        String num_prefix = entity.getNum_prefix();
        if (num_prefix != null) {
            stmt.bindString(9, num_prefix);
        }
 
        stmt.bindLong(10, entity.getStages_count());
 
        String mp3Url = entity.getMp3Url();
        if (mp3Url != null) {
            stmt.bindString(11, mp3Url);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // With no key column, there is nothing to read.
        return null;
    }    

    @Override
    public Course readEntity(Cursor cursor, int offset) {
        // offset lets this entity be read from a cursor whose Course columns do not start at 0;
        // column n sits at offset + n.
        Course entity = new Course( //
            cursor.getInt(offset + 0), // course_id
            cursor.getInt(offset + 1), // material_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // subtitle
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // description
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // mark_name
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // main_icon
            cursor.getInt(offset + 7), // price
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // num_prefix
            cursor.getInt(offset + 9), // stages_count
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // mp3Url
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Course entity, int offset) {
        // Refreshes an existing entity in place instead of creating one, reading the same
        // positions as the constructor path.
        entity.setCourse_id(cursor.getInt(offset + 0));
        entity.setMaterial_id(cursor.getInt(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSubtitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDescription(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMark_name(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMain_icon(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPrice(cursor.getInt(offset + 7));
        entity.setNum_prefix(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setStages_count(cursor.getInt(offset + 9));
        entity.setMp3Url(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
     }
    
    /**
     * The insert's rowId is discarded because Course has no key property to receive it.
     */
    @Override    
    protected final Void updateKeyAfterInsert(Course entity, long rowId) {
        // Nothing to do here
        return null;
    }
    
    @Override
    public Void getKey(Course entity) {
        return null;
    }

    @Override
    public boolean hasKey(Course entity) {
        // No key column exists, so no Course ever reports a key.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
