/*
 * Stand-in for the GreenDaoUpgradeHelper library's MigrationHelper (not served here): migrates
 * greenDAO tables to a new schema and keeps their rows. Each listed DAO's table is copied into
 * "<table>_TEMP", the listener drops and creates all tables, then the columns that the old and
 * new tables share are copied back (new NOT NULL columns without a default get 0 or '') and the
 * copies are dropped. Runs in one transaction.
 */
package com.github.yuweiguocn.library.greendao;

import android.database.Cursor;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class MigrationHelper {

    public interface ReCreateAllTableListener {
        void onCreateAllTables(Database db, boolean ifNotExists);

        void onDropAllTables(Database db, boolean ifExists);
    }

    @SafeVarargs
    public static void migrate(Database db, ReCreateAllTableListener listener,
                               Class<? extends AbstractDao<?, ?>>... daoClasses) {
        Set<String> tables = new LinkedHashSet<>();
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            tables.add(new DaoConfig(db, daoClass).tablename);
        }
        db.beginTransaction();
        try {
            List<String> copied = new ArrayList<>();
            for (String table : tables) {
                if (tableExists(db, table)) {
                    db.execSQL("DROP TABLE IF EXISTS \"" + table + "_TEMP\"");
                    db.execSQL("CREATE TABLE \"" + table + "_TEMP\" AS SELECT * FROM \"" + table + "\"");
                    copied.add(table);
                }
            }
            // A null listener fails here, unlike the library, which then drops and creates the
            // tables through each DAO class's own dropTable and createTable methods.
            listener.onDropAllTables(db, true);
            listener.onCreateAllTables(db, false);
            for (String table : copied) {
                restore(db, table);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    private static void restore(Database db, String table) {
        String temp = table + "_TEMP";
        if (tableExists(db, table)) {
            List<String> oldColumns = new ArrayList<>();
            for (String[] column : columns(db, temp)) {
                oldColumns.add(column[0]);
            }
            StringBuilder into = new StringBuilder();
            StringBuilder select = new StringBuilder();
            for (String[] column : columns(db, table)) {
                String value;
                if (oldColumns.contains(column[0])) {
                    value = "\"" + column[0] + "\"";
                } else if ("1".equals(column[2]) && column[3] == null) {
                    value = column[1].toUpperCase().contains("TEXT") ? "''" : "0";
                } else {
                    continue;
                }
                if (into.length() > 0) {
                    into.append(',');
                    select.append(',');
                }
                into.append('"').append(column[0]).append('"');
                select.append(value);
            }
            if (into.length() > 0) {
                db.execSQL("INSERT INTO \"" + table + "\" (" + into + ") SELECT " + select + " FROM \"" + temp + "\"");
            }
        }
        db.execSQL("DROP TABLE IF EXISTS \"" + temp + "\"");
    }

    private static boolean tableExists(Database db, String table) {
        try (Cursor c = db.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = ?",
                new String[]{table})) {
            return c.moveToFirst() && c.getInt(0) > 0;
        }
    }

    /** name, type, notnull ("1"/"0") and default value of each column. */
    private static List<String[]> columns(Database db, String table) {
        List<String[]> columns = new ArrayList<>();
        try (Cursor c = db.rawQuery("PRAGMA table_info(\"" + table + "\")", null)) {
            while (c.moveToNext()) {
                columns.add(new String[]{c.getString(c.getColumnIndex("name")), c.getString(c.getColumnIndex("type")),
                        c.getString(c.getColumnIndex("notnull")), c.getString(c.getColumnIndex("dflt_value"))});
            }
        }
        return columns;
    }
}
