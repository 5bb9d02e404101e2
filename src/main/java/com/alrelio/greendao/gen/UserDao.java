/*
 * Maps User objects to the ten-column USER table, keyed by the Long uid in the UID column; the
 * String id field is an ordinary ID column, not the key. bindValues writes the fields as
 * parameters 1 to 10, storing the two Boolean flags as 1 or 0 and leaving null references unbound.
 * The readEntity pair rebuild or refresh a User from the columns starting at the cursor offset and
 * turn stored flags back into Booleans. createTable, the Properties ordinals, the bind indices and
 * the cursor reads share one column order, so a new column must go in the same position in all
 * four. When an insert has a null uid SQLite assigns one, and updateKeyAfterInsert copies it into
 * the User.
 */
package com.alrelio.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.alrelio.english.bean.User;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "USER".
*/
public class UserDao extends AbstractDao<User, Long> {

    public static final String TABLENAME = "USER";

    /**
     * Properties of entity User.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Uid, not Id, carries the primary-key flag, so key-based access uses UID; Id is a plain
         * text column at ordinal 1.
         */
        public final static Property Uid = new Property(0, Long.class, "uid", true, "UID");
        public final static Property Id = new Property(1, String.class, "id", false, "ID");
        public final static Property UserId = new Property(2, String.class, "userId", false, "USER_ID");
        /**
         * Boolean properties map to INTEGER columns holding 1 for true and 0 for false, or NULL
         * when the field is null.
         */
        public final static Property IsRated = new Property(3, Boolean.class, "isRated", false, "IS_RATED");
        public final static Property ActivedModules = new Property(4, String.class, "activedModules", false, "ACTIVED_MODULES");
        /**
         * Coupon and Point are primitive ints, so their columns are NOT NULL and are bound on
         * every write.
         */
        public final static Property Coupon = new Property(5, int.class, "coupon", false, "COUPON");
        public final static Property CreateDate = new Property(6, String.class, "createDate", false, "CREATE_DATE");
        public final static Property IsVip = new Property(7, Boolean.class, "isVip", false, "IS_VIP");
        public final static Property Point = new Property(8, int.class, "point", false, "POINT");
        public final static Property Remark = new Property(9, String.class, "remark", false, "REMARK");
    }


    public UserDao(DaoConfig config) {
        super(config);
    }
    
    public UserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // UID is an INTEGER PRIMARY KEY, so SQLite assigns it when an insert leaves it NULL.
        // IS_RATED and IS_VIP have no NOT NULL, which lets a null Boolean stay null.
        db.execSQL("CREATE TABLE " + constraint + "\"USER\" (" + //
                "\"UID\" INTEGER PRIMARY KEY," + // 0: uid
                "\"ID\" TEXT," + // 1: id
                "\"USER_ID\" TEXT," + // 2: userId
                "\"IS_RATED\" INTEGER," + // 3: isRated
                "\"ACTIVED_MODULES\" TEXT," + // 4: activedModules
                "\"COUPON\" INTEGER NOT NULL," + // 5: coupon
                "\"CREATE_DATE\" TEXT," + // 6: createDate
                "\"IS_VIP\" INTEGER," + // 7: isVip
                "\"POINT\" INTEGER NOT NULL," + // 8: point
                "\"REMARK\" TEXT);"); // 9: remark
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, User entity) {
        // Clearing first makes each skipped null field bind as NULL instead of keeping a value
        // from a previous User.
        stmt.clearBindings();
 
        Long uid = entity.getUid();
        if (uid != null) {
            stmt.bindLong(1, uid);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(3, userId);
        }
 
        Boolean isRated = entity.getIsRated();
        if (isRated != null) {
            // true is stored as 1 and false as 0; a null isRated skips the bind and stays NULL.
            stmt.bindLong(4, isRated ? 1L: 0L);
        }
 
        String activedModules = entity.getActivedModules();
        if (activedModules != null) {
            stmt.bindString(5, activedModules);
        }
        // coupon is bound even when it is 0, since the column is NOT NULL.
        stmt.bindLong(6, entity.getCoupon());
 
        String createDate = entity.getCreateDate();
        if (createDate != null) {
            stmt.bindString(7, createDate);
        }
 
        Boolean isVip = entity.getIsVip();
        if (isVip != null) {
            stmt.bindLong(8, isVip ? 1L: 0L);
        }
        stmt.bindLong(9, entity.getPoint());
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(10, remark);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, User entity) {
        // Same bindings as the DatabaseStatement overload, for the platform statement type; the
        // two must change together.
        stmt.clearBindings();
 
        Long uid = entity.getUid();
        if (uid != null) {
            stmt.bindLong(1, uid);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(3, userId);
        }
 
        Boolean isRated = entity.getIsRated();
        if (isRated != null) {
            stmt.bindLong(4, isRated ? 1L: 0L);
        }
 
        String activedModules = entity.getActivedModules();
        if (activedModules != null) {
            stmt.bindString(5, activedModules);
        }
        stmt.bindLong(6, entity.getCoupon());
 
        String createDate = entity.getCreateDate();
        if (createDate != null) {
            stmt.bindString(7, createDate);
        }
 
        Boolean isVip = entity.getIsVip();
        if (isVip != null) {
            stmt.bindLong(8, isVip ? 1L: 0L);
        }
        stmt.bindLong(9, entity.getPoint());
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(10, remark);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads uid from the first column of this entity's block, at offset.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public User readEntity(Cursor cursor, int offset) {
        // Flags are read with getShort != 0, so any non-zero stored value such as 1 or 2 reads as
        // true, 0 reads as false and NULL reads as null. coupon and point use getInt without a
        // NULL check because their columns are NOT NULL.
        User entity = new User( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // uid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // userId
            cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0, // isRated
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // activedModules
            cursor.getInt(offset + 5), // coupon
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // createDate
            cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0, // isVip
            cursor.getInt(offset + 8), // point
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // remark
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, User entity, int offset) {
        // Refreshes an existing User field by field, using the same offsets as the
        // constructor-based readEntity.
        entity.setUid(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIsRated(cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0);
        entity.setActivedModules(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCoupon(cursor.getInt(offset + 5));
        entity.setCreateDate(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setIsVip(cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0);
        entity.setPoint(cursor.getInt(offset + 8));
        entity.setRemark(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(User entity, long rowId) {
        // rowId is the UID of the new row because UID is an INTEGER PRIMARY KEY.
        entity.setUid(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(User entity) {
        // Returns the uid, not the String id field, and returns null for a null User.
        if(entity != null) {
            return entity.getUid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(User entity) {
        // Needs a non-null User; a null uid means no key.
        return entity.getUid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
