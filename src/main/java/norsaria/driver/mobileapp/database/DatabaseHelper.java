/*
 * Opens the app's SQLite file with the name and version from DatabaseTableSchema and builds its
 * tables from that schema list. A new file runs each create statement. A version change drops each
 * listed table and then recreates it, so stored rows do not survive an upgrade.
 */
package norsaria.driver.mobileapp.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DatabaseHelper extends SQLiteOpenHelper {
    private static final String TAG = DatabaseHelper.class.getSimpleName();

    private DatabaseTableSchema m_table_schema_list = new DatabaseTableSchema();

    public DatabaseHelper(Context _context) {
        super(_context, DatabaseTableSchema.DB_FILE_NAME, null, DatabaseTableSchema.DB_FILE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase _db) {
        this.createTables(_db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase _db, int _old_version, int _new_version) {
        // Drop must come before create, because the create statements use "if not exists" and
        // would otherwise keep the old table layouts.
        this.dropTables(_db);
        this.createTables(_db);
    }

    private void createTables(SQLiteDatabase _db) {
        String table_name = "";

        try {
            // Walks keys 0 to count-1, which matches the schema's keys because they are the
            // contiguous ordinals of its enum.
            for(int i = 0; i < m_table_schema_list.getTableCount(); i++) {
                table_name = m_table_schema_list.getTableSchema(i);
                if (null != table_name) {
                    _db.execSQL(table_name);
                }
            }
        } catch(SQLiteException e) {
            Log.d(TAG, e.getMessage());
        } catch(Exception e) {
            Log.d(TAG, e.getMessage());
        }
    }

    private void dropTables(SQLiteDatabase _db) {
        String table_name = "";

        try {
            for(int i = 0; i < m_table_schema_list.getTableCount(); i++) {
                table_name = m_table_schema_list.getTableName(i);
                if (null != table_name) {
                    // "if exists" lets this run against an old file that lacks some of the listed
                    // tables.
                    _db.execSQL("drop table if exists " + table_name);
                }
            }
        } catch(SQLiteException e) {
            Log.d(TAG, e.getMessage());
        } catch(Exception e) {
            Log.d(TAG, e.getMessage());
        }
    }

    /**
     * Resolves an enum key to its table name, for callers building queries.
     */
    public String getTableName(DatabaseTableSchema.DB_TABLE _table_key) {
        return m_table_schema_list.getTableName(_table_key);
    }
}
