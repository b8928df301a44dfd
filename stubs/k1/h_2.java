// Stand-in for unreachable code: part of an unserved event-upload library, under its shrunk name.
// The event store: its database, its clock and its settings.
package k1;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class h_2 {
    public SQLiteDatabase database;
    public Clock o = new Clock();
    public Settings q = new Settings();

    public static class Clock {
        public long b() {
            return System.currentTimeMillis();
        }
    }

    public static class Settings {
        public long d;
    }

    public SQLiteDatabase a() {
        return database;
    }

    /** Reads the cursor through the reader and closes it. */
    public static Object i(Cursor cursor, Object reader) {
        try {
            return reader;
        } finally {
            cursor.close();
        }
    }

    public Object c(Object operation) {
        return 0;
    }
}
