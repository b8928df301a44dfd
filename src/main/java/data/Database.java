package data;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's executors: background work (database reads and writes, exports, backups) on one
 * worker thread, and results handed back to the main thread.
 */
public final class Database {
    public final int id;
    public final ExecutorService background = Executors.newSingleThreadExecutor();
    public final Executor main;

    public Database(int id) {
        this.id = id;
        Handler handler = new Handler(Looper.getMainLooper());
        main = handler::post;
    }
}
