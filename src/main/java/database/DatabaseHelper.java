/*
 * Creates the two tables on first open of the database file. Timers hold an idx for list order,
 * and entries point at their timer through worktimer_id.
 */
package database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the app's SQLite database: timers and their time entries, times in epoch milliseconds
 * (end_time 0 while an entry runs).
 */
public final class DatabaseHelper extends SQLiteOpenHelper {
    public static final String NAME = "worktimer.db";
    /**
     * Android compares this with the stored version to decide whether to call onUpgrade.
     */
    public static final int VERSION = 1;

    public DatabaseHelper(Context context) {
        super(context, NAME, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE worktimer (id INTEGER PRIMARY KEY, name TEXT NOT NULL,"
                + " color INTEGER NOT NULL, idx INTEGER NOT NULL)");
        // end_time is NOT NULL, so an entry that is still running stores 0 instead.
        db.execSQL("CREATE TABLE worktimer_entry (id INTEGER PRIMARY KEY,"
                + " worktimer_id INTEGER NOT NULL, notes TEXT NOT NULL,"
                + " start_time INTEGER NOT NULL, end_time INTEGER NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
