package listing;

import java.util.List;

import app.timers.Timer2;
import app.timers.TimerEntry;
import app.worktimer.WorkTimerStore;
import app.worktimer.ui.ThemeFactory;
import timing.RunningTicker;

/**
 * The timer list's state: the timers with today's totals from the store, the listener that shows
 * them, and the ticker that advances running timers once a second.
 */
public final class ListController {
    public final RunningTicker ticker;
    public final WorkTimerStore store;
    public List<Timer2> items;
    public ThemeFactory listener;

    public ListController(RunningTicker ticker, WorkTimerStore store) {
        this.ticker = ticker;
        this.store = store;
        this.items = store.loadTimersWithTodayTotals();
    }

    /** Reloads the timers, shows them, and keeps the ticker running while any timer runs. */
    public void refresh() {
        items = store.loadTimersWithTodayTotals();
        if (listener != null) {
            listener.showItems(items);
        }
        boolean running = false;
        for (Timer2 timer : items) {
            running |= timer.isRunning();
        }
        if (running) {
            ticker.start(this);
        } else {
            ticker.stop();
        }
    }

    /** Starts the timer with a running entry (end_time 0), or stops its running entry now. */
    public void startOrStop(Timer2 timer) {
        long now = System.currentTimeMillis();
        if (timer.runningEntry == null) {
            store.saveEntry(new TimerEntry(0L, timer.id, "", now, 0L));
        } else {
            store.saveEntry(TimerEntry.copy(timer.runningEntry, now));
        }
        refresh();
    }
}
