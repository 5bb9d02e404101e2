/*
 * Persists NativeCoupon objects in NATIVE_COUPON. The table's Long number column is the
 * auto-incrementing key, and its other eight columns hold the user, the title, integer type,
 * price, status and duration, a receive-time string and a long pointTime. AbstractDao binds entity
 * fields into insert or update statements with bindValues and rebuilds objects with readEntity.
 * After an insert it calls updateKeyAfterInsert so the object receives the number SQLite assigned.
 * Only number, userId, title and receiveTime may be null; the other fields are primitives stored
 * in NOT NULL columns.
 */
package com.alrelio.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.alrelio.english.coupon.bean.NativeCoupon;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "NATIVE_COUPON".
*/
public class NativeCouponDao extends AbstractDao<NativeCoupon, Long> {

    public static final String TABLENAME = "NATIVE_COUPON";

    /**
     * Properties of entity NativeCoupon.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key is named number rather than id, so conditions on the primary key in QueryBuilder
         * use Properties.Number.
         */
        public final static Property Number = new Property(0, Long.class, "number", true, "NUMBER");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Type = new Property(3, int.class, "type", false, "TYPE");
        public final static Property Price = new Property(4, int.class, "price", false, "PRICE");
        public final static Property Status = new Property(5, int.class, "status", false, "STATUS");
        public final static Property ReceiveTime = new Property(6, String.class, "receiveTime", false, "RECEIVE_TIME");
        public final static Property Duration = new Property(7, int.class, "duration", false, "DURATION");
        /**
         * pointTime is a primitive long, stored and read with bindLong and getLong so values
         * beyond the int range survive; the other numeric fields are ints.
         */
        public final static Property PointTime = new Property(8, long.class, "pointTime", false, "POINT_TIME");
    }


    public NativeCouponDao(DaoConfig config) {
        super(config);
    }
    
    public NativeCouponDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT makes NUMBER a rowid alias whose generated values are never reused, even
        // after the highest row is deleted.
        db.execSQL("CREATE TABLE " + constraint + "\"NATIVE_COUPON\" (" + //
                "\"NUMBER\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: number
                "\"USER_ID\" TEXT," + // 1: userId
                "\"TITLE\" TEXT," + // 2: title
                "\"TYPE\" INTEGER NOT NULL," + // 3: type
                "\"PRICE\" INTEGER NOT NULL," + // 4: price
                "\"STATUS\" INTEGER NOT NULL," + // 5: status
                "\"RECEIVE_TIME\" TEXT," + // 6: receiveTime
                "\"DURATION\" INTEGER NOT NULL," + // 7: duration
                "\"POINT_TIME\" INTEGER NOT NULL);"); // 8: pointTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NATIVE_COUPON\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NativeCoupon entity) {
        // Clears leftover parameters so that a null number is sent as NULL, which lets SQLite
        // generate the key on insert.
        stmt.clearBindings();
 
        Long number = entity.getNumber();
        if (number != null) {
            stmt.bindLong(1, number);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
        // Primitive fields are bound unconditionally at parameters 4 to 6, 8 and 9, which
        // satisfies their NOT NULL columns.
        stmt.bindLong(4, entity.getType());
        stmt.bindLong(5, entity.getPrice());
        stmt.bindLong(6, entity.getStatus());
 
        String receiveTime = entity.getReceiveTime();
        if (receiveTime != null) {
            stmt.bindString(7, receiveTime);
        }
        stmt.bindLong(8, entity.getDuration());
        // Parameter 9 is pointTime at Property ordinal 8; throughout, the bind index is the
        // ordinal plus one.
        stmt.bindLong(9, entity.getPointTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, NativeCoupon entity) {
        stmt.clearBindings();
 
        Long number = entity.getNumber();
        if (number != null) {
            stmt.bindLong(1, number);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
        stmt.bindLong(4, entity.getType());
        stmt.bindLong(5, entity.getPrice());
        stmt.bindLong(6, entity.getStatus());
 
        String receiveTime = entity.getReceiveTime();
        if (receiveTime != null) {
            stmt.bindString(7, receiveTime);
        }
        stmt.bindLong(8, entity.getDuration());
        stmt.bindLong(9, entity.getPointTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL number column gives a null key instead of a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public NativeCoupon readEntity(Cursor cursor, int offset) {
        // Nullable columns are guarded with isNull, while type, price, status and duration use
        // getInt and pointTime uses getLong, in line with the NOT NULL schema.
        NativeCoupon entity = new NativeCoupon( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // number
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
            cursor.getInt(offset + 3), // type
            cursor.getInt(offset + 4), // price
            cursor.getInt(offset + 5), // status
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // receiveTime
            cursor.getInt(offset + 7), // duration
            cursor.getLong(offset + 8) // pointTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, NativeCoupon entity, int offset) {
        // Refills an existing object using the same column order as the constructor call above.
        entity.setNumber(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setType(cursor.getInt(offset + 3));
        entity.setPrice(cursor.getInt(offset + 4));
        entity.setStatus(cursor.getInt(offset + 5));
        entity.setReceiveTime(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDuration(cursor.getInt(offset + 7));
        entity.setPointTime(cursor.getLong(offset + 8));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(NativeCoupon entity, long rowId) {
        // Copies the generated number into the entity so later updates and deletes can find the
        // row; for example, the first insert into a never-used table gets 1.
        entity.setNumber(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(NativeCoupon entity) {
        if(entity != null) {
            return entity.getNumber();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(NativeCoupon entity) {
        // An entity without a number is treated as not yet stored.
        return entity.getNumber() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
