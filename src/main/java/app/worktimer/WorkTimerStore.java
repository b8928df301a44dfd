/*
 * Serves as several callbacks and as the timers' database access through one untyped target field,
 * which each method casts to the type it needs: a SQLite database, a list adapter, a request
 * builder, an overlay manager and others. An instance works only for the methods that match the
 * object it was built with; any other method throws ClassCastException. Timers are stored in the
 * worktimer table and ordered by idx. Their time spans are in worktimer_entry, where end_time 0
 * marks a running entry. The text-metrics and menu callbacks do nothing here, and the bound
 * subclasses override the text-metrics ones.
 */
package app.worktimer;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.a_2;

import list.ListItemAdapter;
import adclient.ClientConfig;
import adclient.RequestBuilder;
import core.InsetsListener;
import core.WindowInsetsWrapper;
import delegates.Delegate;
import handlers.EventHandler;
import menu.MenuCallback;
import menu.MenuModel;
import overlay.OverlayManager;
import recycler.BoundsCallback;
import recycler.ItemLayoutParams;
import app.timers.BackupData;
import app.timers.Timer2;
import app.timers.TimerEntry;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.internal.ads.G7;
import com.google.android.gms.internal.ads.K3_2;
import com.google.android.gms.internal.ads.L3_2;
import com.google.android.gms.internal.ads.L7;
import com.google.android.gms.internal.ads.Ud;
import com.google.android.gms.internal.ads.gu;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class WorkTimerStore implements TextMetricsCaller, MenuCallback, BoundsCallback, InsetsListener, Delegate, EventHandler, K3_2 {
    /**
     * The runtime type of this field decides which methods can be used; the int constructor leaves
     * it null.
     */
    public Object target;

    public WorkTimerStore() {
        // Default construction lists one test device up front; addNetworkExtras can remove it
        // again.
        RequestBuilder builder = new RequestBuilder();
        target = builder;
        builder.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB");
    }

    public WorkTimerStore(int unused) { }

    @Override
    public void setFirstBaseline(int height) {
    }

    /**
     * Restores a backup by wiping both tables and then saving every timer and every entry inside
     * one transaction, so either the whole restore lands or none of it does.
     */
    public void replaceAllData(BackupData backupData) {
        SQLiteDatabase db = (SQLiteDatabase) target;
        db.beginTransaction();
        try {
            // Entries are cleared first because they point at timers through worktimer_id.
            db.execSQL("delete from worktimer_entry");
            db.execSQL("delete from worktimer");

            for (Timer2 e : (ArrayList<Timer2>) backupData.timers) {
                saveTimer(e);
            }
            // Because saveEntry skips an entry while a different entry of the same timer has
            // end_time 0, an unfinished entry in the backup keeps later entries of that timer out.
            for (TimerEntry e : (ArrayList<TimerEntry>) backupData.timerEntries) {
                saveEntry(e);
            }

            // Without this mark, endTransaction rolls back everything written above.
            db.setTransactionSuccessful();
        } finally {
            // A failed save rolls the whole restore back and still releases the transaction.
            db.endTransaction();
        }
    }
    @Override
    public void setLastBaseline(int height) {
    }

    /**
     * Accepts any collaborator as target; the bound subclasses pass their host here.
     */
    public WorkTimerStore(Object dataStore) {
        target = dataStore;
    }

    public void notifyItemRangeChanged(int startPosition, int itemCount) {
        ListItemAdapter itemAdapter = (ListItemAdapter) target;
        itemAdapter.notifyItemRangeChanged(startPosition, itemCount);
    }

    @Override
    public int getParentStart() {
        // Parent bounds are inset by padding: the start is the left padding, the end is A minus
        // the right padding.
        return ((a_2) target).getPaddingLeft();
    }

    @Override
    public int getParentEnd() {
        return ((a_2) target).A - ((a_2) target).getPaddingRight();
    }

    @Override
    public View getChildAt(int i) {
        return ((a_2) target).F(i);
    }

    @Override
    public int getChildEnd(View view) {
        // Child spans include margins: the end adds rightMargin, and getChildStart subtracts
        // leftMargin.
        ItemLayoutParams params = (ItemLayoutParams) view.getLayoutParams();
        return params.rightMargin + a_2.O(view);
    }

    @Override
    public int getChildStart(View view) {
        ItemLayoutParams params = (ItemLayoutParams) view.getLayoutParams();

        return a_2.L(view) - ((ViewGroup.MarginLayoutParams) params).leftMargin;
    }

    @Override
    public boolean onMenuItemSelected(MenuModel menu, MenuItem menuItem) {
        return false;
    }

    @Override
    public void c(L3_2 payload) {
        Ud ud = (Ud) target;
        ud.d(payload);
    }

    /**
     * Files the bundle under the adapter's class name; if the bundle's _emulatorLiveAds flag is
     * true, the test device added by the no-arg constructor is removed.
     */
    public void addNetworkExtras(Bundle bundle) {
        RequestBuilder builder = (RequestBuilder) target;
        String name = AdMobAdapter.class.getName();
        builder.networkExtras.putBundle(name, bundle);
        if (AdMobAdapter.class.equals(AdMobAdapter.class) && bundle.getBoolean("_emulatorLiveAds")) {
            builder.testDevices.remove("B3EEABB8EE11C2BE770B684D95219ECB");
        }
    }

    /**
     * Inserts a timer row or overwrites the row with the same id, and returns the id. An id of 0
     * means new: the id becomes the current epoch milliseconds and idx becomes the current row
     * count, so with 3 timers stored the new one gets idx 3. Existing timers keep their own index.
     */
    public long saveTimer(Timer2 timer) {
        Long id = timer.id;
        if (id == 0L) {
            id = System.currentTimeMillis();
        }
        // new timers are appended after the existing ones
        Number index2 = timer.id == 0L ? countTimers() : timer.index;
        ((SQLiteDatabase)target).execSQL("\n            INSERT OR REPLACE INTO worktimer (id, name, color, idx)\n            VALUES (\n                ?,  -- id\n                ?,  -- name\n                ?,  -- color\n                ?    -- index\n            )\n        ", new Object[]{id, timer.name, timer.color, index2});
        return id;
    }

    /**
     * Reads the single count row and returns 0 if the cursor yields none.
     */
    public int countTimers() {
        Cursor cursor = ((SQLiteDatabase)target).rawQuery("SELECT count(*) FROM worktimer", new String[]{});
        int i = 0;
        while (cursor.moveToNext()) {
            i = cursor.getInt(0);
        }
        cursor.close();
        return i;
    }

    /**
     * Builds one Timer2 per timer in idx order, each with its running entry and today's finished
     * total.
     */
    public ArrayList loadTimersWithTodayTotals() {
        ArrayList timers = new ArrayList();

        // Today's total sums only entries with a non-zero end_time whose start_time, in
        // milliseconds divided by 1000, falls on the current UTC date. The LEFT JOIN with COALESCE
        // gives timers without such entries 0. Example: finished spans of 3600000 and 1800000 ms
        // today give 5400000.
        Cursor per_timer_entries = ((SQLiteDatabase) target).rawQuery("WITH today_entries AS (\n    SELECT\n        worktimer_id,\n        SUM(end_time - start_time) AS today_time\n    FROM\n        worktimer_entry\n    WHERE\n        DATE(start_time / 1000, 'unixepoch') = DATE('now') AND end_time != 0\n    GROUP BY\n        worktimer_id\n)\nSELECT\n    wt.id AS timer_id,\n    wt.name,\n    wt.color,\n    wt.idx,\n    COALESCE(te.today_time, 0) AS today_time\nFROM\n    worktimer wt\nLEFT JOIN\n    today_entries te\nON\n    wt.id = te.worktimer_id\nORDER BY wt.idx;", null);

        while (per_timer_entries.moveToNext()) {
            long id = per_timer_entries.getLong(0);
            String name = per_timer_entries.getString(1);
            int color = per_timer_entries.getInt(2);
            int idx = per_timer_entries.getInt(3);
            // Runs one extra query per timer and gets null when nothing is running.
            TimerEntry activeEntry = findActiveEntry(per_timer_entries.getLong(0));

            Timer2 timer = new Timer2(id, name, color, idx, activeEntry, 96);
            // This total leaves out the running entry, because the query skips rows with end_time
            // 0; updateRunningTime is called only after it is set.
            timer.todayTime = per_timer_entries.getLong(4);
            timer.updateRunningTime();
            timers.add(timer);
        }
        per_timer_entries.close();
        return timers;
    }

    /**
     * Writes an entry, but silently does nothing when its timer already has a different open
     * entry, so this path never adds a second running entry. Example: while entry 100 of timer 5
     * is open, saving entry 200 or a new id-0 entry for timer 5 is skipped, but re-saving entry
     * 100 with an end time closes it.
     */
    public void saveEntry(TimerEntry timerEntry) {
        long timerId = timerEntry.timerId;
        TimerEntry activeEntry = findActiveEntry(timerId);
        long id = timerEntry.id;
        // another entry of this timer is still running
        if (!(activeEntry == null || activeEntry.id == id)) {
            return;
        }
        if (id == 0L) {
            id = System.currentTimeMillis();
        }
        // replace inserts the row, or overwrites a row whose key conflicts, so re-saving an entry
        // updates it.
        ContentValues contentValues = new ContentValues();
        contentValues.put("id", Long.valueOf(id));
        contentValues.put("worktimer_id", Long.valueOf(timerId));
        contentValues.put("notes", timerEntry.notes);
        contentValues.put("start_time", Long.valueOf(timerEntry.startTime));
        contentValues.put("end_time", Long.valueOf(timerEntry.endTime));
        ((SQLiteDatabase) this.target).replace("worktimer_entry", null, contentValues);
    }

    @Override
    public void setLineHeight(int unit, float height) {
    }

    /**
     * Flags 6 (2|4) set the order to ORDER BY start_time and the limit to empty and keep the where
     * clause, so the earliest-starting open entry is returned, or null if there is none.
     */
    public TimerEntry findActiveEntry(long timerId) {
        ArrayList queryTimerEntries = queryTimerEntries(this, "WHERE worktimer_id = " + timerId + " AND end_time = 0", null, null, 6);
        return queryTimerEntries.isEmpty() ? null : (TimerEntry) queryTimerEntries.get(0);
    }

    // bits 1, 2 and 4 of i replace where, order and limit with their defaults
    public static ArrayList queryTimerEntries(WorkTimerStore store, String where, String order, String limit, int i) {
        // Clauses are pasted straight into the SQL, so callers pass complete clauses with their
        // keywords, e.g. "WHERE worktimer_id = 7".
        if ((i & 1) != 0) {
            where = "";
        }
        if ((i & 2) != 0) {
            order = "ORDER BY start_time";
        }
        if ((i & 4) != 0) {
            limit = "";
        }
        ArrayList arrayList = new ArrayList();
        Cursor rawQuery = ((SQLiteDatabase) store.target).rawQuery("SELECT id, worktimer_id, notes, start_time, end_time FROM worktimer_entry " + where + " " + order + " " + limit, new String[0]);
        while (rawQuery.moveToNext()) {
            long id = rawQuery.getLong(0);
            long worktimerId = rawQuery.getLong(1);
            String notes =
                    rawQuery.getString(2);
            long startTime = rawQuery.getLong(3);
            long endTime = rawQuery.getLong(4);
            arrayList.add(new TimerEntry(id, worktimerId, notes, startTime, endTime));
        }
        rawQuery.close();
        return arrayList;
    }

    /**
     * A non-empty b value becomes the overlay id unless the client config flag is set. The code in
     * a then selects an event to send, a state reset, or a failure report.
     */
    public void handleOverlayEvent(gu event) {
        OverlayManager manager = (OverlayManager) this.target;
        String value = event.b;
        if (!TextUtils.isEmpty(value)) {
            G7 flag = L7.bb;
            if (!(Boolean) ClientConfig.instance.flags.a(flag)) {
                manager.overlayId = value;
            }
        }
        int actionId = event.a;
        switch (actionId) {
            case 8152:
                manager.sendEvent("onLMDOverlayOpened", new HashMap<>());
                break;
            case 8153:
                manager.sendEvent("onLMDOverlayClicked", new HashMap<>());
                break;
            case 8155:
                manager.sendEvent("onLMDOverlayClose", new HashMap<>());
                break;
            case 8157:
                // This code clears the id, data and open state without sending any event.
                manager.overlayId = null;
                manager.overlayData = null;
                manager.overlayOpen = false;
                break;
            case 8160:
            case 8161:
            case 8162:
                {
                    HashMap<String, String> errorData = new HashMap<>();
                    // The failure carries its code as text, e.g. 8161 becomes "8161".
                    errorData.put("error", String.valueOf(actionId));
                    manager.sendEvent("onLMDOverlayFailedToOpen", errorData);
                    break;
                }
            // Other codes send nothing; only the id update above applies.
            default:
                break;
        }
    }
}
