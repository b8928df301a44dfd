/*
 * UI tests of the Timers tab of MainActivity under Robolectric: adding and naming timers, editing
 * from a row, deleting with confirmation, starting and stopping the clock, dragging rows, the
 * five-timer limit without a purchase, and ads only after consent. Each test seeds or reads data
 * through the application's own WorkTimerStore, launches the activity, drives views by id and then
 * idles the main looper so posted work runs. Results are checked both in the store and in the rows
 * of the RecyclerView.
 */
package app.worktimer.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.timers.Timer2;
import app.timers.TimerEntry;
import app.worktimer.WorkTimerStore;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.ump.UserMessagingPlatform;
import com.google.android.material.textfield.TextInputLayout;
import com.ixvabex.impbilling.BuyActivity;
import com.ixvabex.worktimer.MainActivity;
import com.ixvabex.worktimer.R;
import com.ixvabex.worktimer.WorktimerApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TimersTabTest {
    private WorktimerApplication app;
    private WorkTimerStore store;
    private MainActivity activity;

    @Before
    public void start() {
        app = (WorktimerApplication) RuntimeEnvironment.getApplication();
        // The application's dataRepository is the same store the activity writes to, so seeded
        // timers appear in the list and UI saves are visible here.
        store = app.dataRepository;
    }

    /**
     * Advances the main looper's clock by 500 ms, running posted tasks and any delayed ones due in
     * that window, such as the list's ticking display.
     */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** MainActivity on its Timers tab (the first item of the bottom navigation). */
    private void launch() {
        // setup() takes the activity through create, start, resume and visible before the tab is
        // chosen.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationView nav = find(activity.getWindow().getDecorView(), BottomNavigationView.class);
        nav.setSelectedItemId(nav.getMenu().getItem(0).getItemId());
        idle();
    }

    /**
     * Depth-first search: returns the view itself when it matches, otherwise the first match among
     * its children in child order, or null if the subtree has none.
     */
    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Without a measure and layout the RecyclerView attaches no rows, so getChildAt would return
     * null; position counts attached rows from the top.
     */
    private View row(int position) {
        RecyclerView list = activity.findViewById(R.id.worktimerList);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list.getChildAt(position);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /**
     * Reads fresh from the store on each call, so every assertion sees the rows as they are after
     * the last action.
     */
    private List<Timer2> timers() {
        return store.loadTimersWithTodayTotals();
    }

    /**
     * Timer i gets id i + 1 and index i, so seed(3) gives ids 1, 2, 3 at indexes 0, 1, 2.
     */
    private void seed(int count) {
        for (int i = 0; i < count; i++) {
            store.saveTimer(new Timer2(i + 1, "Timer " + i, i + 1, i, null, 96));
        }
    }

    @Test
    public void addTimerNeedsAName() {
        launch();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.actionAdd2).getVisibility());
        click(R.id.actionAdd);
        // Done with an empty name sets an error on the layout and saves nothing.
        click(R.id.actionDone);
        assertNotNull(((TextInputLayout) activity.findViewById(R.id.durationLayout)).getError());
        assertEquals(0, store.countTimers());

        ((TextView) activity.findViewById(R.id.duration)).setText("Writing");
        ((ViewGroup) activity.findViewById(R.id.picker)).getChildAt(4).performClick();
        click(R.id.actionDone);
        assertEquals(1, timers().size());
        assertEquals("Writing", timers().get(0).name);
        assertEquals(5, timers().get(0).color);
        assertEquals("Writing", ((TextView) row(0).findViewById(R.id.worktimer_name)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.actionAdd2).getVisibility());
    }

    @Test
    public void rowClickEditsTheTimer() {
        seed(2);
        launch();
        // Clicking a row opens the editor filled with that timer; saving renames it in place,
        // keeping its index 1 and the count of 2.
        row(1).performClick();
        idle();
        TextView name = activity.findViewById(R.id.duration);
        assertEquals("Timer 1", name.getText().toString());
        name.setText("Reading");
        click(R.id.actionDone);
        assertEquals("Reading", timers().get(1).name);
        assertEquals(1, timers().get(1).index);
        assertEquals(2, timers().size());
    }

    @Test
    public void deleteAsksThenRemovesTheTimerWithItsEntries() {
        seed(3);
        // Entry 10 belongs to timer 1, the first row, so deleting that timer must remove it too.
        store.saveEntry(new TimerEntry(10, 1, "", 1000, 2000));
        launch();
        row(0).performClick();
        idle();
        click(R.id.actionDelete);
        // Nothing is deleted until the confirmation dialog's positive button is pressed.
        assertEquals(3, timers().size());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        List<Timer2> left = timers();
        assertEquals(2, left.size());
        // The two timers left are renumbered to indexes 0 and 1, leaving no gap where the deleted
        // one was.
        assertEquals(0, left.get(0).index);
        assertEquals(1, left.get(1).index);
        assertNull(store.findActiveEntry(1));
        assertTrue(WorkTimerStore.queryTimerEntries(store, null, null, null, 7).isEmpty());
    }

    @Test
    public void startTicksAndStopStoresTheEntry() throws Exception {
        seed(1);
        launch();
        row(0).findViewById(R.id.actionStartStop).performClick();
        idle();
        TimerEntry running = store.findActiveEntry(1);
        assertNotNull(running);
        // Starting stores a running entry, one whose end time is 0.
        assertEquals(0, running.endTime);
        TextView time = row(0).findViewById(R.id.worktimer_time);
        assertEquals("00:00:00", time.getText().toString());
        // Real time has to pass, since the elapsed time grows with the wall clock; idling the
        // looper afterwards lets the display tick.
        Thread.sleep(2100);
        idle();
        assertNotEquals("00:00:00", ((TextView) row(0).findViewById(R.id.worktimer_time)).getText().toString());

        row(0).findViewById(R.id.actionStartStop).performClick();
        idle();
        assertNull(store.findActiveEntry(1));
        List<TimerEntry> entries = WorkTimerStore.queryTimerEntries(store, null, null, null, 7);
        assertEquals(1, entries.size());
        // Stopping fills in the end time, so the stored entry spans at least the 2000 ms slept.
        assertTrue(entries.get(0).endTime >= entries.get(0).startTime + 2000);
        assertTrue(((TextView) row(0).findViewById(R.id.worktimer_time)).getText().toString().matches("00:00:0[2-9]"));
    }

    @Test
    public void toolbarAddOpensTheEditorBelowTheLimit() {
        // With two timers the limit isn't reached, so the toolbar's add opens the editor titled
        // "Add timer" and the new timer is appended at position 2.
        seed(2);
        launch();
        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menuAdd, 0);
        idle();
        assertEquals("Add timer", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());
        ((TextView) activity.findViewById(R.id.duration)).setText("Reading");
        click(R.id.actionDone);
        assertEquals(3, timers().size());
        assertEquals("Reading", timers().get(2).name);
    }

    @Test
    public void sixthTimerWithoutPurchaseOpensThePurchaseFlow() {
        // Five timers without a purchase is the limit: add starts BuyActivity instead of the
        // editor, and no timer is saved.
        seed(5);
        launch();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(R.id.menuAdd, 0);
        idle();
        assertEquals(BuyActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(5, store.countTimers());
    }

    @Test
    public void dragReordersTheTimers() {
        seed(3);
        launch();
        RecyclerView list = activity.findViewById(R.id.worktimerList);
        View first = row(0);
        float x = first.getWidth() / 2f;
        float y = first.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        // A long press picks the row up in the list's ItemTouchHelper; moving it a row and a half
        // down drops it on the second row.
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Idling lets the long-press delay pass before the moves arrive.
        idle();
        for (int i = 0; i < 2; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(),
                    MotionEvent.ACTION_MOVE, x, y + first.getHeight() * 1.5f, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(),
                MotionEvent.ACTION_UP, x, y + first.getHeight() * 1.5f, 0));
        idle();
        List<Timer2> timers = timers();
        // The dragged timer 1 lands at index 1, so the order becomes ids 2, 1, 3 and its row now
        // shows "Timer 0".
        assertEquals(2, timers.get(0).id);
        assertEquals(1, timers.get(1).id);
        assertEquals(1, timers.get(1).index);
        assertEquals(3, timers.get(2).id);
        assertEquals("Timer 0", ((TextView) row(1).findViewById(R.id.worktimer_name)).getText().toString());
    }

    @Test
    public void adsOnlyWithConsent() {
        launch();
        // Without consent no banner is added and the frame stays empty.
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.bannerFrame)).getChildCount());
        // The interstitial load counter is shared, so the test compares it against a value read
        // before relaunching instead of against zero.
        int loads = InterstitialAd.loadCount;
        UserMessagingPlatform.getConsentInformation(app).canRequestAds = true;
        try {
            launch();
            assertTrue(((ViewGroup) activity.findViewById(R.id.bannerFrame)).getChildAt(0) instanceof AdView);
            assertTrue(InterstitialAd.loadCount > loads);
        } finally {
            // Resetting in finally keeps the consent flag from carrying into other tests even when
            // an assertion fails.
            UserMessagingPlatform.reset();
        }
    }
}
