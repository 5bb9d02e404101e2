/*
 * Maps CustomModule objects to rows of the CUSTOM_MODULE table and back for greenDAO. The two
 * bindValues overloads write each field to a numbered statement parameter, and the two readEntity
 * overloads read the same fields from cursor columns in the same order. The two list fields are
 * stored as TEXT through the converter fields, so writes and reads must use the same converter
 * pair. Column order in createTable, bind positions 1 to 7, cursor offsets 0 to 6 and the
 * Properties ordinals must stay aligned; changing one without the others shifts every later field.
 */
package com.garneno.brushquestionhelper.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.garneno.brushquestionhelper.category.bean.CustomModule;
import com.garneno.brushquestionhelper.category.convert.CatalogueThematicConvert;
import com.garneno.brushquestionhelper.category.convert.ThematicConvert;
import com.garneno.brushquestionhelper.model.catalogue.CatalogueThematic;
import com.garneno.brushquestionhelper.model.catalogue.CatalogueThematicInfo;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class CustomModuleDao extends AbstractDao<CustomModule, Void> {

    public static final String TABLENAME = "CUSTOM_MODULE";

    public CustomModuleDao(DaoConfig config) {
        super(config);
    }
    
    public CustomModuleDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Only TYPE and IS_TOPIC_REVIEW are NOT NULL, matching the two primitive fields, and no column
     * is a primary key. With ifNotExists true the statement does nothing when the table already
     * exists.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CUSTOM_MODULE\" (" + //
                "\"MODULE_NAME\" TEXT," + // 0: moduleName
                "\"MODULE_ID\" INTEGER," + // 1: moduleId
                "\"COVER\" TEXT," + // 2: cover
                "\"THEMATIC_LIST\" TEXT," + // 3: thematicList
                "\"THEMATIC_INFO_LIST\" TEXT," + // 4: thematicInfoList
                "\"TYPE\" INTEGER NOT NULL ," + // 5: type
                "\"IS_TOPIC_REVIEW\" INTEGER NOT NULL );"); // 6: isTopicReview
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CUSTOM_MODULE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CustomModule entity) {
        // Clearing first resets every parameter to NULL, so a field skipped below because it is
        // null is stored as SQL NULL rather than keeping a value from the statement's previous
        // use.
        stmt.clearBindings();
 
        String moduleName = entity.getModuleName();
        if (moduleName != null) {
            stmt.bindString(1, moduleName);
        }
 
        Integer moduleId = entity.getModuleId();
        if (moduleId != null) {
            stmt.bindLong(2, moduleId);
        }
 
        String cover = entity.getCover();
        if (cover != null) {
            stmt.bindString(3, cover);
        }
 
        List<CatalogueThematic> thematicList = entity.getThematicList();
        if (thematicList != null) {
            // The whole list becomes one string through the converter, so the column can only be
            // read back with that same converter.
            stmt.bindString(4, thematicListConverter.convertToDatabaseValue(thematicList));
        }
 
        List<CatalogueThematicInfo> thematicInfoList = entity.getThematicInfoList();
        if (thematicInfoList != null) {
            stmt.bindString(5, thematicInfoListConverter.convertToDatabaseValue(thematicInfoList));
        }
        stmt.bindLong(6, entity.getType());
        // The boolean is stored as 1 or 0, and readEntity turns any non-zero value back into true.
        stmt.bindLong(7, entity.getIsTopicReview() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CustomModule entity) {
        stmt.clearBindings();
 
        String moduleName = entity.getModuleName();
        if (moduleName != null) {
            stmt.bindString(1, moduleName);
        }
 
        Integer moduleId = entity.getModuleId();
        if (moduleId != null) {
            stmt.bindLong(2, moduleId);
        }
 
        String cover = entity.getCover();
        if (cover != null) {
            stmt.bindString(3, cover);
        }
 
        List<CatalogueThematic> thematicList = entity.getThematicList();
        if (thematicList != null) {
            stmt.bindString(4, thematicListConverter.convertToDatabaseValue(thematicList));
        }
 
        List<CatalogueThematicInfo> thematicInfoList = entity.getThematicInfoList();
        if (thematicInfoList != null) {
            stmt.bindString(5, thematicInfoListConverter.convertToDatabaseValue(thematicInfoList));
        }
        stmt.bindLong(6, entity.getType());
        stmt.bindLong(7, entity.getIsTopicReview() ? 1L: 0L);
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public CustomModule readEntity(Cursor cursor, int offset) {
        // Offset is the cursor position of this table's first column, so rows whose columns start
        // later in the cursor can be read too. Nullable columns are checked with isNull first
        // because getInt returns 0 for NULL; a row stored without a moduleId therefore yields
        // getModuleId() == null, not 0.
        CustomModule entity = new CustomModule( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // moduleName
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // moduleId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // cover
            cursor.isNull(offset + 3) ? null : thematicListConverter.convertToEntityProperty(cursor.getString(offset + 3)), // thematicList
            cursor.isNull(offset + 4) ? null : thematicInfoListConverter.convertToEntityProperty(cursor.getString(offset + 4)), // thematicInfoList
            cursor.getInt(offset + 5), // type
            cursor.getShort(offset + 6) != 0 // isTopicReview
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CustomModule entity, int offset) {
        entity.setModuleName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setModuleId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setCover(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setThematicList(cursor.isNull(offset + 3) ? null : thematicListConverter.convertToEntityProperty(cursor.getString(offset + 3)));
        entity.setThematicInfoList(cursor.isNull(offset + 4) ? null : thematicInfoListConverter.convertToEntityProperty(cursor.getString(offset + 4)));
        entity.setType(cursor.getInt(offset + 5));
        entity.setIsTopicReview(cursor.getShort(offset + 6) != 0);
     }
    
    @Override
    protected final Void updateKeyAfterInsert(CustomModule entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /**
     * No entity carries a key here, so getKey yields null and hasKey below yields false for every
     * entity.
     */
    @Override
    public Void getKey(CustomModule entity) {
        return null;
    }

    @Override
    public boolean hasKey(CustomModule entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /**
     * Converts between the CatalogueThematic list and the text in THEMATIC_LIST; the
     * THEMATIC_INFO_LIST converter below does the same for the info list.
     */
    private final CatalogueThematicConvert thematicListConverter = new CatalogueThematicConvert();
    private final ThematicConvert thematicInfoListConverter = new ThematicConvert();

    /** Properties of entity CustomModule.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each ordinal must equal the cursor offset readEntity uses for that column.
         */
        public final static Property ModuleName = new Property(0, String.class, "moduleName", false, "MODULE_NAME");
        public final static Property ModuleId = new Property(1, Integer.class, "moduleId", false, "MODULE_ID");
        public final static Property Cover = new Property(2, String.class, "cover", false, "COVER");
        /**
         * The String type here reflects the stored TEXT, so query conditions on the list
         * properties compare against the converted string.
         */
        public final static Property ThematicList = new Property(3, String.class, "thematicList", false, "THEMATIC_LIST");
        public final static Property ThematicInfoList = new Property(4, String.class, "thematicInfoList", false, "THEMATIC_INFO_LIST");
        public final static Property Type = new Property(5, int.class, "type", false, "TYPE");
        public final static Property IsTopicReview = new Property(6, boolean.class, "isTopicReview", false, "IS_TOPIC_REVIEW");
    }

}
