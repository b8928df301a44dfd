/*
 * Robolectric tests of the settings tab in MainActivity: backup and restore through the document
 * picker, the descending-order switch and its effect on the Entries tab, the feedback and rate
 * intents, and the buy option before and after a purchase. Each test opens the activity on the
 * settings tab and works on the application's own WorkTimerStore. A document pick is answered by
 * replying to the activity's pending start-for-result intent, then waiting for the background
 * worker and idling the main looper. Store contents are compared as one list of timers followed by
 * finished entries.
 */
package settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.ump.UserMessagingPlatform;
import com.ixvabex.impbilling.BuyActivity;
import com.ixvabex.worktimer.MainActivity;
import com.ixvabex.worktimer.R;
import com.ixvabex.worktimer.WorktimerApplication;

import androidx.recyclerview.widget.RecyclerView;

import app.timers.EntryDraft;
import app.timers.Timer2;
import app.timers.TimerEntry;
import app.worktimer.WorkTimerStore;
import list.ListItem;
import list.ListItemAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {
    private MainActivity activity;
    private WorktimerApplication app;
    private WorkTimerStore store;

    @Before
    public void openSettings() {
        // The consent stub is reset so each launch starts from the same consent state.
        UserMessagingPlatform.reset();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        app = (WorktimerApplication) activity.getApplication();
        store = app.getDataRepository();
        tab(R.id.nav_settings);
    }

    private void tab(int item) {
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(item);
        ShadowLooper.idleMainLooper();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private Intent started() {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Answers the document picker the last click opened with uri, then waits for the worker. */
    private void pick(Uri uri) throws Exception {
        // The last click started the picker for a result; answering its intent with RESULT_OK and
        // a data uri is what the fragment receives as the chosen document.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(uri));
        // Blocking on an empty task's Future on the background executor waits for the file work
        // the result queued; idling then runs what the worker posted back to the main thread.
        app.worker.background.submit(() -> { }).get();
        ShadowLooper.idleMainLooper();
    }

    /** Restore: confirm the dialog, then pick a document holding bytes. */
    private void restore(byte[] bytes) throws Exception {
        click(R.id.restore);
        // button1 is the dialog's positive button; the picker opens only after this confirmation.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        ShadowLooper.idleMainLooper();
        Uri uri = Uri.parse("content://documents/restore.json");
        // The bytes are registered as the uri's content before the pick is answered, so the
        // restore reads them.
        shadowOf(activity.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(bytes));
        pick(uri);
    }

    private ArrayList<Object> contents() {
        ArrayList<Object> all = new ArrayList<>(store.loadTimersWithTodayTotals());
        // Entries come from the unfiltered query, and the whole list compares element by element
        // through equals.
        all.addAll(WorkTimerStore.queryTimerEntries(store, null, null, null, 7));
        return all;
    }

    private void seed() {
        store.saveTimer(new Timer2(1L, "Work", 3, 0, null, 0));
        store.saveTimer(new Timer2(2L, "Study", 5, 1, null, 0));
        // Entry 10 lasts 3_600_000 ms, one hour, and entry 11 lasts 500_000 ms; both lie long
        // before today, so today totals stay 0.
        store.saveEntry(new TimerEntry(10L, 1L, "notes", 1_000_000L, 4_600_000L));
        store.saveEntry(new TimerEntry(11L, 2L, "", 2_000_000L, 2_500_000L));
    }

    @Test
    public void backupThenRestoreIntoAChangedStoreGivesBackTimersAndEntries() throws Exception {
        seed();
        ArrayList<Object> saved = contents();
        click(R.id.backup);
        Uri uri = Uri.parse("content://documents/backup.json");
        ByteArrayOutputStream document = new ByteArrayOutputStream();
        // The backup is written into this in-memory stream, whose bytes later feed the restore.
        shadowOf(activity.getContentResolver()).registerOutputStream(uri, document);
        pick(uri);

        // Timer 3 and entry 12 are added after the backup, so restore must drop them to match
        // saved.
        store.saveTimer(new Timer2(3L, "Other", 7, 2, null, 0));
        store.saveEntry(new TimerEntry(12L, 1L, "later", 5_000_000L, 6_000_000L));
        restore(document.toByteArray());
        assertEquals(saved, contents());
    }

    @Test
    public void aDocumentThatIsNotABackupLeavesTheStore() throws Exception {
        seed();
        ArrayList<Object> before = contents();
        // Plain comma-separated text isn't a backup document, and the store must come out
        // unchanged.
        restore("id,name\n1,Work\n".getBytes());
        assertEquals(before, contents());
    }

    @Test
    public void invertSwitchPersistsTheOrderAndTheEntriesListFollows() {
        seed();
        store.saveEntry(new TimerEntry(12L, 1L, "", 5_000_000L, 6_000_000L));
        click(R.id.invert);
        // The switch stores calendar_descending, which the Entries tab reads when it lists
        // entries.
        assertTrue(app.preferences.getBoolean("calendar_descending", false));

        tab(R.id.nav_entries);
        ArrayList<Long> shown = new ArrayList<>();
        for (ListItem row : ((ListItemAdapter) ((RecyclerView) activity.findViewById(R.id.list)).getAdapter()).items) {
            TimerEntry entry = ((EntryDraft) row.item).entry;
            // Rows whose draft holds no entry are skipped, so only entry ids are compared.
            if (entry != null) {
                shown.add(entry.id);
            }
        }
        // With the switch on, the three entries are listed in the order 12, 10, 11.
        assertEquals(Arrays.asList(12L, 10L, 11L), shown);
    }

    @Test
    public void feedbackAndRateStartTheirIntentsAndRatingTurnsThePromptOff() {
        click(R.id.sendFeedback);
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Feedback wraps an ACTION_SEND intent in a chooser, carried in EXTRA_INTENT.
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        click(R.id.rateTheApp);
        Intent rate = started();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market", rate.getData().getScheme());
        // Opening the market link also turns the rating prompt off through the rater's
        // rate_service_disabled preference.
        assertTrue(((SharedPreferences) app.getRater().prefs).getBoolean("rate_service_disabled", false));
    }

    @Test
    public void buyOpensThePurchaseFlowWithoutAPurchaseAndHidesOncePurchased() {
        click(R.id.buy);
        assertEquals(BuyActivity.class.getName(), started().getComponent().getClassName());
        // While unpaid, buy opens BuyActivity and no purchase is recorded.
        assertFalse(app.getBillingService().isPurchased());

        app.getBillingService().proItemBought = true;
        tab(R.id.nav_timers);
        // Switching to another tab and back rebuilds the settings view, which then reads the
        // purchased flag and hides the buy row and its divider.
        tab(R.id.nav_settings);
        assertEquals(View.GONE, activity.findViewById(R.id.buy).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.restoreDivider).getVisibility());
        assertEquals(activity.getString(2131820579), ((TextView) activity.findViewById(R.id.appName)).getText().toString());
    }
}
