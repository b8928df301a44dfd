package timing;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.Timer;
import java.util.TimerTask;

import app.worktimer.ui.DeferredAction;
import listing.ListController;

/**
 * Once a second, while started, runs DeferredAction(0, controller) on the main thread. Messages
 * carry token so that stopping removes the pending ones.
 */
public final class RunningTicker {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Object token = new Object();
    public Timer timer;

    public void start(final ListController controller) {
        if (timer != null) {
            return;
        }
        timer = new Timer();
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                handler.postAtTime(() -> new DeferredAction(0, controller).invoke(), token,
                        SystemClock.uptimeMillis());
            }
        }, 1000, 1000);
    }

    public void stop() {
        if (timer != null) {
            handler.removeCallbacksAndMessages(token);
            timer.cancel();
            timer = null;
        }
    }
}
