/*
 * Robolectric tests of WorkTimerStore run against a writable SQLite database opened through
 * DatabaseHelper. They cover three behaviours: how saving places new timers and keeps edited ones,
 * the rule of one running entry per timer, and how loadTimersWithTodayTotals builds each timer's
 * today total and running time. The store is rebuilt before each test, and every check reads back
 * through the store's own queries.
 */
package app.worktimer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.timers.Timer2;
import app.timers.TimerEntry;
import database.DatabaseHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WorkTimerStoreTest {
    /**
     * Recreated by openDatabase before every test, so no test sees another's in-memory state.
     */
    private WorkTimerStore store;

    @Before
    public void openDatabase() {
        store = new WorkTimerStore(0);
        // The store reads and writes through target, so it must be set before any save or load
        // call.
        store.target = new DatabaseHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
    }

    /**
     * Only id, name and index vary between the timers these tests build; the other constructor
     * arguments stay fixed.
     */
    private static Timer2 timer(long id, String name, int index) {
        return new Timer2(id, name, 3, index, null, 96);
    }

    @Test
    public void newTimersAreAppendedAndExistingOnesKeepTheirIndex() throws InterruptedException {
        // Id 0 asks the store for a new id, which saveTimer returns; the requested index 7 is not
        // kept, because new timers are appended after the existing ones.
        long first = store.saveTimer(timer(0, "Write", 7));
        // A new timer's id is the clock's millisecond: let it move so the two ids differ.
        Thread.sleep(2);
        long second = store.saveTimer(timer(0, "Read", 7));
        // A known id updates that row instead of inserting, so the count stays 2 and the index 5
        // given here is kept.
        store.saveTimer(timer(first, "Write more", 5));

        List<Timer2> timers = store.loadTimersWithTodayTotals();
        assertEquals(2, store.countTimers());
        // Loaded rows are ordered by index, so "Read" (1) comes before "Write more" (5).
        assertEquals(second, timers.get(0).id);
        assertEquals(1, timers.get(0).index);
        assertEquals("Write more", timers.get(1).name);
        assertEquals(5, timers.get(1).index);
    }

    @Test
    public void aTimerHasOneRunningEntryAtATime() {
        long id = store.saveTimer(timer(0, "Write", 0));
        long now = System.currentTimeMillis();
        // An end time of 0 marks a running entry.
        TimerEntry running = new TimerEntry(11, id, "", now - 1000, 0);
        store.saveEntry(running);
        // Entry 12 is also running while 11 runs, so it doesn't become the active entry.
        store.saveEntry(new TimerEntry(12, id, "", now - 500, 0));
        store.saveEntry(new TimerEntry(13, id, "", now - 9000, now - 8000));
        assertEquals(running, store.findActiveEntry(id));
        // Of the three saves only the finished entry 13 is listed; running entries aren't returned
        // by this unfiltered query.
        assertEquals(1, WorkTimerStore.queryTimerEntries(store, null, null, null, 7).size());

        // The copy carries end time now under the same id 11, so saving it stops the running
        // entry.
        store.saveEntry(TimerEntry.copy(running, now));
        assertNull(store.findActiveEntry(id));
        // With nothing running any more, the same running entry 12 is now accepted as active.
        store.saveEntry(new TimerEntry(12, id, "", now - 500, 0));
        assertEquals(12, store.findActiveEntry(id).id);
    }

    @Test
    public void todayTotalsCountFinishedEntriesOfTodayAndShowTheRunningOne() {
        long now = System.currentTimeMillis();
        long busy = store.saveTimer(timer(100, "Busy", 0));
        long idle = store.saveTimer(timer(200, "Idle", 1));
        store.saveEntry(new TimerEntry(1, busy, "", now - 3000, now - 2000));
        // 86_400_000 ms is one day, so this one-minute entry lies three days back and is outside
        // today.
        store.saveEntry(new TimerEntry(2, busy, "", now - 3 * 86_400_000L, now - 3 * 86_400_000L + 60_000));
        // Started one second ago and still running, it sets runningTime to "00:00:01" but isn't
        // added to todayTime.
        store.saveEntry(new TimerEntry(3, busy, "", now - 1000, 0));

        List<Timer2> timers = store.loadTimersWithTodayTotals();
        Timer2 first = timers.get(0);
        assertEquals(busy, first.id);
        assertEquals(3, first.runningEntry.id);
        assertTrue(first.isRunning());
        assertEquals("00:00:01", first.runningTime);
        Timer2 second = timers.get(1);
        assertEquals(idle, second.id);
        assertEquals(0, second.todayTime);
        // A timer with no entries shows a zero total and "00:00:00".
        assertEquals("00:00:00", second.runningTime);
        // Only the entry finished today counts, not the one three days ago nor the running one.
        assertEquals(1000, first.todayTime);
    }
}
