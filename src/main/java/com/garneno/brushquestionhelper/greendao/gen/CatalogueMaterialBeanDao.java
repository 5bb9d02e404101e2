/*
 * Maps CatalogueMaterialBean objects to rows of the CATALOGUE_MATERIAL_BEAN table for greenDAO's
 * AbstractDao, which calls the methods below during inserts, updates and queries. bindValues
 * writes id, name, version and the data list into parameters 1 to 4, turning the list into TEXT
 * through CatalogueBookConvert. readEntity reads the same columns back from a cursor offset and
 * turns the text into a list. The column order in createTable, the Properties ordinals, the bind
 * positions and the cursor offsets must all agree.
 */
package com.garneno.brushquestionhelper.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.garneno.brushquestionhelper.category.bean.CatalogueMaterialBean;
import com.garneno.brushquestionhelper.category.convert.CatalogueBookConvert;
import com.garneno.brushquestionhelper.model.catalogue.CatalogueBook;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "CATALOGUE_MATERIAL_BEAN".
*/
public class CatalogueMaterialBeanDao extends AbstractDao<CatalogueMaterialBean, Long> {

    public static final String TABLENAME = "CATALOGUE_MATERIAL_BEAN";

    /**
     * Properties of entity CatalogueMaterialBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the ordinal. It equals both the column's position in createTable
         * and its cursor offset in readEntity, and the bind position is one higher.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Version = new Property(2, int.class, "version", false, "VERSION");
        public final static Property Data = new Property(3, String.class, "data", false, "DATA");
    }

    /**
     * Shared by both bindValues overloads and both readEntity methods to convert the DATA column
     * between a CatalogueBook list and text.
     */
    private final CatalogueBookConvert dataConverter = new CatalogueBookConvert();

    public CatalogueMaterialBeanDao(DaoConfig config) {
        super(config);
    }
    
    public CatalogueMaterialBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL reads CREATE TABLE IF NOT EXISTS and leaves an existing
        // table alone; with false, an existing table makes the statement fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CATALOGUE_MATERIAL_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"VERSION\" INTEGER NOT NULL ," + // 2: version
                "\"DATA\" TEXT );"); // 3: data
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CATALOGUE_MATERIAL_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CatalogueMaterialBean entity) {
        // The statement can be reused between entities, so old bindings are cleared first. A
        // parameter left unbound below, such as a null name, is then written as NULL rather than
        // as the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves _id unbound, so SQLite assigns the rowid on insert.
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        stmt.bindLong(3, entity.getVersion());
 
        List<CatalogueBook> data = entity.getData();
        if (data != null) {
            // A null list leaves DATA as NULL, so the converter is only given a non-null list.
            stmt.bindString(4, dataConverter.convertToDatabaseValue(data));
        }
    }

    /**
     * Same bindings for Android's SQLiteStatement; keep both overloads identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CatalogueMaterialBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        stmt.bindLong(3, entity.getVersion());
 
        List<CatalogueBook> data = entity.getData();
        if (data != null) {
            stmt.bindString(4, dataConverter.convertToDatabaseValue(data));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, which lets them follow
        // other columns in a wider query.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public CatalogueMaterialBean readEntity(Cursor cursor, int offset) {
        // A NULL DATA column gives a null list without calling the converter. VERSION is NOT NULL,
        // so getInt needs no null check.
        CatalogueMaterialBean entity = new CatalogueMaterialBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.getInt(offset + 2), // version
            cursor.isNull(offset + 3) ? null : dataConverter.convertToEntityProperty(cursor.getString(offset + 3)) // data
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CatalogueMaterialBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setVersion(cursor.getInt(offset + 2));
        entity.setData(cursor.isNull(offset + 3) ? null : dataConverter.convertToEntityProperty(cursor.getString(offset + 3)));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(CatalogueMaterialBean entity, long rowId) {
        // Because _id is INTEGER PRIMARY KEY it is the rowid, so the rowid SQLite returned from
        // the insert becomes the entity's id.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(CatalogueMaterialBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CatalogueMaterialBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
