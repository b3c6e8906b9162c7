package app.base.util.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the database behind CommonDBCache.
 */
public final class DbHelper extends SQLiteOpenHelper {

    /**
     * Renaming this opens a new, empty cache file.
     */
    private static final String DB_NAME = "db_cache.db";
    /**
     * Raising this runs onUpgrade, which changes nothing, so the table keeps its version-1
     * columns.
     */
    private static final int DB_VERSION = 1;

    public DbHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // key is the primary key so CommonDBCache's CONFLICT_REPLACE overwrites a row; validity is
        // never written, so it defaults to 0 (never expires).
        db.execSQL("CREATE TABLE db_cache(key TEXT PRIMARY KEY, data BLOB, update_time INTEGER,"
                + " validity INTEGER DEFAULT 0)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only version 1 exists.
    }
}
