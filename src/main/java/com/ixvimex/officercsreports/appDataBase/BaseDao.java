/*
 * Wraps one SQLiteDatabase handle for raw queries, inserts, updates and deletes, with a nested
 * SQLiteOpenHelper that builds the schema. The helper creates eight tables from one list of
 * name-and-columns strings and seeds the department and designation rows. On upgrade it drops and
 * recreates every one of them.
 */
package com.ixvimex.officercsreports.appDataBase;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The local SQLite database. The constructor only keeps the context, so a BaseDao can be built
 * before an activity is attached; open() must come before any query or write.
 */
public class BaseDao {
    private Context context;
    /**
     * Null until open() is called; every other method uses it directly.
     */
    private SQLiteDatabase db;

    public BaseDao(Context context) {
        this.context = context;
    }

    public void open() {
        // Opens a new handle only when there is none or the old one was closed, so repeated calls
        // reuse one connection.
        if (db == null || !db.isOpen()) {
            db = new DataBaseHelper(context).getWritableDatabase();
        }
    }

    /**
     * The cursor is already on its first row, as BaseService's readers expect.
     */
    public Cursor RawQuery(String query, String[] selectionArgs) {
        Cursor cursor = db.rawQuery(query, selectionArgs);
        // On an empty result moveToFirst returns false and the cursor has no row, so callers must
        // check the count before reading.
        cursor.moveToFirst();
        return cursor;
    }

    public long Insert(String table, ContentValues values) {
        // SQLiteDatabase.insert returns the new row id, or -1 on error.
        return db.insert(table, null, values);
    }

    public int Update(String table, ContentValues values, String whereClause, String[] whereArgs) {
        // Returns the number of rows changed; a null whereClause updates every row.
        return db.update(table, values, whereClause, whereArgs);
    }

    public int Delete(String table, String whereClause, String[] whereArgs) {
        // Returns the number of rows deleted; a null whereClause deletes every row.
        return db.delete(table, whereClause, whereArgs);
    }

    private static class DataBaseHelper extends SQLiteOpenHelper {

        /**
         * Each entry is the table name, one space, then the column list. onCreate prefixes CREATE
         * TABLE and onUpgrade cuts the name at the first space, so a table name must not contain a
         * space.
         */
        private static final String[] TABLES = {
                DBConstants.TABLE_NAME_DISTRICT_MASTER_DETAILS + " (" + DBConstants.COLUMN_DISTRICT_MASTER_DETAILS_DISTRICT_CODE + " INTEGER, "
                        + DBConstants.COLUMN_DISTRICT_MASTER_DETAILS_DISTRICT_NAME_KN + " TEXT, " + DBConstants.COLUMN_DISTRICT_MASTER_DETAILS_DISTRICT_NAME_EN + " TEXT)",
                DBConstants.TABLE_NAME_TALUK_MASTER_DETAILS + " (" + DBConstants.COLUMN_TALUK_MASTER_DETAILS_DISTRICT_CODE + " INTEGER, "
                        + DBConstants.COLUMN_TALUK_MASTER_DETAILS_TALUK_CODE + " INTEGER, " + DBConstants.COLUMN_TALUK_MASTER_DETAILS_TALUK_NAME_KN + " TEXT, "
                        + DBConstants.COLUMN_TALUK_MASTER_DETAILSTALUK_NAME_EN + " TEXT)",
                DBConstants.TABLE_NAME_HOBLI_MASTER_DETAILS + " (" + DBConstants.COLUMN_HOBLI_MASTER_DETAILS_DISTRICT_CODE + " INTEGER, "
                        + DBConstants.COLUMN_HOBLI_MASTER_DETAILS_TALUK_CODE + " INTEGER, " + DBConstants.COLUMN_HOBLI_MASTER_DETAILS_HOBLI_CODE + " INTEGER, "
                        + DBConstants.COLUMN_HOBLI_MASTER_DETAILS_HOBLI_NAME_KN + " TEXT, " + DBConstants.COLUMN_HOBLI_MASTER_DETAILS_HOBLI_NAME_EN + " TEXT)",
                DBConstants.TABLE_NAME_VILLAGE_MASTER_DETAILS + " (" + DBConstants.COLUMN_VILLAGE_MASTER_DETAILS_DISTRIC_CODE + " INTEGER, "
                        + DBConstants.COLUMN_VILLAGE_MASTER_DETAILS_TALUK_CODE + " INTEGER, " + DBConstants.COLUMN_VILLAGE_MASTER_DETAILS_HOBLI_CODE + " INTEGER, "
                        + DBConstants.COLUMN_VILLAGE_MASTER_DETAILS_VILLAGE_CODE + " INTEGER, " + DBConstants.COLUMN_VILLAGE_MASTER_DETAILS_VILLAGE_NAME_KN + " TEXT, "
                        + DBConstants.COLUMN_VILLAGE_MASTER_DETAILS_VILLAGE_NAME_EN + " TEXT)",
                DBConstants.TABLE_NAME_YEARS_TABLE + " (" + DBConstants.COLUMN_YEARS_TABLE_YEAR_CODE + " INTEGER, " + DBConstants.COLUMN_YEARS_TABLE_YEAR + " TEXT)",
                DBConstants.TABLE_NAME_SEASONS_TABLE + " (" + DBConstants.COLUMN_SEASONS_TABLE_SEASON_CODE + " INTEGER, " + DBConstants.COLUMN_SEASONS_TABLE_SEASON_NAME_KN + " TEXT)",
                "Master_Department (DepartmentId INTEGER, DepartmentName TEXT)",
                "Master_Designation (DepartmentId INTEGER, DesignationId INTEGER, Designation TEXT)"
        };

        /**
         * Nothing downloads departments or designations, so they ship with the schema.
         */
        private static final Object[][] DEPARTMENTS = {
                {1, "ಕೃಷಿ ಇಲಾಖೆ (Agriculture)"},
                {2, "ತೋಟಗಾರಿಕೆ ಇಲಾಖೆ (Horticulture)"},
                {3, "ಕಂದಾಯ ಇಲಾಖೆ (Revenue)"}
        };
        /**
         * Rows hold DepartmentId, DesignationId and name, so department 2 owns designations 3 and
         * 4.
         */
        private static final Object[][] DESIGNATIONS = {
                {1, 1, "ಸಹಾಯಕ ಕೃಷಿ ಅಧಿಕಾರಿ"}, {1, 2, "ಕೃಷಿ ಅಧಿಕಾರಿ"},
                {2, 3, "ಸಹಾಯಕ ತೋಟಗಾರಿಕೆ ಅಧಿಕಾರಿ"}, {2, 4, "ತೋಟಗಾರಿಕೆ ಅಧಿಕಾರಿ"},
                {3, 5, "ಗ್ರಾಮ ಲೆಕ್ಕಾಧಿಕಾರಿ"}, {3, 6, "ಕಂದಾಯ ನಿರೀಕ್ಷಕ"}
        };

        DataBaseHelper(Context context) {
            // Name and version come from DBConstants; raising the version runs onUpgrade the next
            // time the database is opened.
            super(context, DBConstants.DATABASE_NAME, null, DBConstants.DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            for (String table : TABLES) {
                db.execSQL("CREATE TABLE " + table);
            }
            for (Object[] department : DEPARTMENTS) {
                // Values are bound as arguments in array order, matching the column list.
                db.execSQL("INSERT INTO Master_Department (DepartmentId, DepartmentName) VALUES (?, ?)", department);
            }
            for (Object[] designation : DESIGNATIONS) {
                db.execSQL("INSERT INTO Master_Designation (DepartmentId, DesignationId, Designation) VALUES (?, ?, ?)", designation);
            }
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            for (String table : TABLES) {
                // For example, "Master_Department (DepartmentId ..." yields Master_Department.
                // Dropping loses all downloaded master rows, and only the seeded departments and
                // designations come back.
                db.execSQL("DROP TABLE IF EXISTS " + table.substring(0, table.indexOf(' ')));
            }
            onCreate(db);
        }
    }
}
