/*
 * Robolectric tests of the entries tab of MainActivity, driven through the real activity, its
 * bottom navigation and the application's WorkTimerStore. Each test puts timers and entries in the
 * store, either before launch or before switching away and back, then checks what the list, the
 * edit screen, the delete confirmation or the report download produce. launch must run before tab
 * or text, since both use the activity and navigation view it sets. Seeded times are whole-hour
 * offsets from DAY1, so the expected durations read as whole hours.
 */
package app.entry;

import static app.worktimer.ui.TimersTabTest.find;
import static app.worktimer.ui.TimersTabTest.idle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Environment;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.timers.Timer2;
import app.timers.TimerEntry;
import app.worktimer.WorkTimerStore;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ixvabex.impview.datetime.EditDateTime;
import com.ixvabex.worktimer.MainActivity;
import com.ixvabex.worktimer.R;
import com.ixvabex.worktimer.WorktimerApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EntriesTabTest {
    /**
     * One hour in milliseconds: 60 × 60 × 1000 = 3,600,000.
     */
    private static final long HOUR = 3600000L;
    /**
     * A fixed epoch-millisecond base; every seeded entry starts and ends at a whole-hour offset
     * from it.
     */
    private static final long DAY1 = 1700000000000L;
    private WorktimerApplication app;
    private WorkTimerStore store;
    private MainActivity activity;
    private BottomNavigationView nav;

    @Before
    public void start() {
        app = (WorktimerApplication) RuntimeEnvironment.getApplication();
        store = app.dataRepository;
    }

    /**
     * Kept so the report test can recreate the activity through the same controller.
     */
    private ActivityController<MainActivity> controller;

    /**
     * Builds and sets up MainActivity, finds its bottom navigation and switches to tab 1, the tab
     * every assertion here reads.
     */
    private void launch() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        nav = find(activity.getWindow().getDecorView(), BottomNavigationView.class);
        tab(1);
    }

    private void tab(int index) {
        // Selects the tab through its menu item's id, then idles so the fragment switch has
        // finished before any assertion.
        nav.setSelectedItemId(nav.getMenu().getItem(index).getItemId());
        idle();
    }

    private String text(int position, int id) {
        RecyclerView list = activity.findViewById(R.id.list);
        // The list is measured and laid out by hand in a 1000 × 3000 area so that its rows exist
        // for getChildAt; without this there are no child views to read.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        return ((TextView) list.getChildAt(position).findViewById(id)).getText().toString();
    }

    /**
     * Write gets a one-hour entry with notes "draft" at DAY1 and a two-hour entry a day later;
     * Read gets one hour at DAY1.
     */
    private void seed() {
        store.saveTimer(new Timer2(1, "Write", 1, 0, null, 96));
        store.saveTimer(new Timer2(2, "Read", 2, 1, null, 96));
        store.saveEntry(new TimerEntry(100, 1, "draft", DAY1, DAY1 + HOUR));
        store.saveEntry(new TimerEntry(101, 1, "", DAY1 + 24 * HOUR, DAY1 + 26 * HOUR));
        store.saveEntry(new TimerEntry(102, 2, "", DAY1, DAY1 + HOUR));
    }

    private List<TimerEntry> entries() {
        // Reads entries back from the store, so assertions see what was saved rather than what the
        // screen shows.
        return WorkTimerStore.queryTimerEntries(store, null, null, null, 7);
    }

    @Test
    public void listShowsEntriesUnderTheirTimers() {
        launch();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_view).getVisibility());
        // Data added after launch shows only after leaving tab 1 and returning to it.
        seed();
        tab(0);
        tab(1);
        assertEquals(View.GONE, activity.findViewById(R.id.empty_view).getVisibility());
        // Five rows: two timer headers and three entries, with Write's header at 0, its entries at
        // 1 and 2, and Read's header at 3.
        assertEquals(5, ((RecyclerView) activity.findViewById(R.id.list)).getAdapter().getItemCount());
        assertEquals("Write", text(0, R.id.timer_name));
        // Entry 100 runs from DAY1 to DAY1 + HOUR, shown as 01:00:00; row 2 is entry 101, two
        // hours.
        assertEquals("01:00:00", text(1, R.id.entryList_duration));
        assertEquals("draft", text(1, R.id.entry_list_notes_text));
        assertEquals("02:00:00", text(2, R.id.entryList_duration));
        assertEquals("Read", text(3, R.id.timer_name));
    }

    @Test
    public void pickedEntryIsEditedAndSaved() {
        seed();
        launch();
        // Called only to lay out the list, so that row 1 exists for the click below.
        text(1, R.id.entryList_duration);
        ((RecyclerView) activity.findViewById(R.id.list)).getChildAt(1).findViewById(R.id.action_entry_edit_pick).performClick();
        idle();
        TextView notes = activity.findViewById(R.id.notes);
        EditDateTime startTime = activity.findViewById(R.id.startTime);
        EditDateTime endTime = activity.findViewById(R.id.endTime);
        assertEquals("draft", notes.getText().toString());
        assertEquals(DAY1, startTime.getTimestampValue());
        // The spinner starts on position 0, matching timer 1 of the picked entry.
        assertEquals(0, ((Spinner) activity.findViewById(R.id.projectSpinner)).getSelectedItemPosition());

        endTime.dateView.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Picks a year, a zero-based month and a day earlier than the entry's start, then confirms
        // with the positive button.
        picker.updateDate(2020, 0, 2);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        long end = endTime.getTimestampValue();
        assertTrue(end < DAY1);
        // The edit screen moves the start to the new end, so start and end are equal.
        assertEquals(end, startTime.getTimestampValue());
        ((Spinner) activity.findViewById(R.id.projectSpinner)).setSelection(1);
        notes.setText("final");
        activity.findViewById(R.id.action_save).performClick();
        idle();
        TimerEntry saved = entries().get(0);
        // Same id 100, timer 2 from spinner position 1, the new notes, and start and end both at
        // the picked end.
        assertEquals(new TimerEntry(100, 2, "final", end, end), saved);
        // Saving returns to the list.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.list).getVisibility());
    }

    @Test
    public void deleteAsksThenDeletesTheEntry() {
        store.saveTimer(new Timer2(1, "Write", 1, 0, null, 96));
        store.saveEntry(new TimerEntry(100, 1, "", DAY1, DAY1 + HOUR));
        launch();
        text(1, R.id.entryList_duration);
        ((RecyclerView) activity.findViewById(R.id.list)).getChildAt(1).findViewById(R.id.action_entry_edit_pick).performClick();
        idle();
        activity.findViewById(R.id.action_delete).performClick();
        idle();
        // The entry stays in the store until the confirmation dialog is accepted.
        assertEquals(1, entries().size());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(entries().isEmpty());
        // With the only entry gone, the empty view shows again.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_view).getVisibility());
    }

    @Test
    public void reportDownloadOnlyWithTimers() throws Exception {
        launch();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // The download item is hidden while the store has no timers.
        assertFalse(toolbar.getMenu().findItem(R.id.action_report_download).isVisible());
        seed();
        tab(0);
        tab(1);
        toolbar = activity.findViewById(R.id.toolbar);
        assertTrue(toolbar.getMenu().findItem(R.id.action_report_download).isVisible());
        toolbar.getMenu().performIdentifierAction(R.id.action_report_download, 0);
        idle();
        // The activity is recreated before the dialog is answered, and the export still has to
        // complete afterwards.
        activity = controller.recreate().get();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Waits on an empty task submitted to the same background executor, so that the write
        // queued before it has had its turn before the folder is listed.
        app.worker.background.submit(() -> { }).get();
        File[] files = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).listFiles();
        assertEquals(1, files.length);
        assertTrue(files[0].getName().endsWith(".csv"));
        // The CSV holds the timer name followed by its field separator.
        assertTrue(new String(java.nio.file.Files.readAllBytes(files[0].toPath())).contains("Write,"));
    }
}
