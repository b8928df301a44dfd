/*
 * Robolectric tests of the reports tab of MainActivity, each starting from a freshly set-up
 * activity. storeEntries puts two timers and three entries in the application's store at offsets
 * from the current time, buy reports a successful purchase of BillingService.PRODUCT_ID to the
 * billing service, and openReports selects the reports tab; tests that need data or the purchase
 * run those two first. The tests then check the per-timer rows, the pie chart, the date range, the
 * empty view, the purchase gate on menu items, the filter sheet and the CSV export. Each helper
 * that acts on the UI idles the main looper, so that posted work has run before the next
 * assertion.
 */
package app.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BlendModeColorFilter;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ixvabex.impview.checkbox.CheckboxList;
import com.ixvabex.impview.datetime.EditDateTime;
import com.ixvabex.worktimer.MainActivity;
import com.ixvabex.worktimer.R;
import com.ixvabex.worktimer.WorktimerApplication;

import app.timers.ColorPalette;
import app.timers.DateUtils;
import app.timers.Timer2;
import app.timers.TimerEntry;
import app.worktimer.WorkTimerStore;
import billing.BillingService;
import services.BillingClient;
import theme.ColorResolver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ReportsTest {
    /**
     * One minute and one day in milliseconds: 60 × 1000 and 24 × 60 × 60 × 1000.
     */
    private static final long MIN = 60_000L, DAY = 86_400_000L;
    /**
     * Taken once per test instance, so every offset in storeEntries and in the expected range uses
     * the same instant.
     */
    private final long now = System.currentTimeMillis();
    private WorktimerApplication app;
    private MainActivity activity;

    @Before
    public void start() {
        app = (WorktimerApplication) RuntimeEnvironment.getApplication();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Alpha (colour 1): 30 min two days ago, 90 min thirty days ago; Beta (colour 13): 60 min yesterday. */
    private void storeEntries() {
        WorkTimerStore store = app.getDataRepository();
        store.saveTimer(new Timer2(1, "Alpha", 1, 0, null, 0));
        // Colour code 13; its chart colour is compared with ColorPalette.colors[12], the index one
        // below the code.
        store.saveTimer(new Timer2(2, "Beta", 13, 1, null, 0));
        store.saveEntry(new TimerEntry(11, 1, "a", now - 2 * DAY, now - 2 * DAY + 30 * MIN));
        // The notes contain a comma, so the export test expects this field quoted.
        store.saveEntry(new TimerEntry(12, 1, "b, late", now - 30 * DAY, now - 30 * DAY + 90 * MIN));
        store.saveEntry(new TimerEntry(13, 2, "c", now - DAY, now - DAY + 60 * MIN));
    }

    private void openReports() {
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.nav_reports);
        ShadowLooper.idleMainLooper();
    }

    private void buy() {
        // Passes the purchase result straight to the billing service with an OK code and the
        // product id, then idles so the posted updates run.
        app.getBillingService().onPurchasesUpdated(BillingClient.OK, Collections.singletonList(BillingService.PRODUCT_ID));
        ShadowLooper.idleMainLooper();
    }

    private Toolbar toolbar() {
        // The toolbar is looked up inside the reports fragment, found by the tag of its canonical
        // class name, not in the activity's layout.
        return activity.getSupportFragmentManager().findFragmentByTag(ReportsFragment.class.getCanonicalName())
                .requireView().findViewById(R.id.toolbar);
    }

    private void menu(int item) {
        toolbar().getMenu().performIdentifierAction(item, 0);
        ShadowLooper.idleMainLooper();
    }

    private View openFilter() {
        menu(R.id.menu_reports_filter);
        // The filter sheet is a fragment tagged FilterReportFragment; requireView throws if it has
        // no view.
        return activity.getSupportFragmentManager().findFragmentByTag("FilterReportFragment").requireView();
    }

    private String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private ViewGroup rows() {
        return activity.findViewById(R.id.report_dynamic_data_container);
    }

    /**
     * Checks one row of the dynamic container: title, total, entry count, shortest entry and
     * longest entry.
     */
    private void assertRow(int index, String name, String total, String count, String min, String max) {
        View row = rows().getChildAt(index);
        assertEquals(name, text(row, R.id.details_timer_title));
        assertEquals(total, text(row, R.id.details_timer_entry_duration));
        assertEquals(count, text(row, R.id.details_date_duration));
        assertEquals(min, text(row, R.id.min_timer_time_text));
        assertEquals(max, text(row, R.id.max_timer_time_text));
    }

    @Test
    public void rowsChartAndRangeShowTheStoredEntries() {
        storeEntries();
        openReports();

        // it_scroll_shadow acts as the empty view here: gone when rows exist, visible without
        // entries.
        assertEquals(View.GONE, activity.findViewById(R.id.it_scroll_shadow).getVisibility());
        assertEquals(2, rows().getChildCount());
        // Alpha: 30 + 90 = 120 minutes over 2 entries, shortest 30, longest 90; Beta: one
        // 60-minute entry.
        assertRow(0, "Alpha", "02:00:00", "2", "00:30:00", "01:30:00");
        assertRow(1, "Beta", "01:00:00", "1", "01:00:00", "01:00:00");

        T0.d_2 slices = (T0.d_2) ((PieChart) activity.findViewById(R.id.pc_report)).getData().i.get(0);
        assertEquals("Alpha", ((T0.e_2) slices.n.get(0)).q);
        // Expected values: 120 of 180 minutes is 200/3 for Alpha and 60 of 180 is 100/3 for Beta,
        // each within 0.01.
        assertEquals(200f / 3, ((T0.e_2) slices.n.get(0)).n, 0.01f);
        assertEquals(100f / 3, ((T0.e_2) slices.n.get(1)).n, 0.01f);
        assertEquals(ContextCompat.getColor(activity, ColorPalette.colors[12]), slices.a.get(1));

        // The range runs from the start of the day of the oldest entry, 30 days ago, to the end of
        // the day of the newest end, yesterday plus 60 minutes.
        String range = DateUtils.dateFormat.format(DateUtils.startOfDay(now - 30 * DAY)) + " - "
                + DateUtils.dateFormat.format(DateUtils.endOfDay(now - DAY + 60 * MIN));
        assertEquals(range, ((TextView) activity.findViewById(R.id.tv_total_days_duration)).getText().toString());
    }

    @Test
    public void withoutEntriesTheEmptyViewShows() {
        openReports();
        // With no entries, the empty view shows and the sections' scroll view is hidden.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.it_scroll_shadow).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.sv_report_sections).getVisibility());
    }

    @Test
    public void withoutAPurchaseAMenuItemOpensThePurchaseFlow() {
        openReports();
        // Without a purchase, the filter item starts a purchase of PRODUCT_ID on the client and no
        // filter sheet is shown.
        menu(R.id.menu_reports_filter);
        assertEquals(BillingService.PRODUCT_ID, ((BillingClient) app.getBillingService().client).pendingProduct);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("FilterReportFragment"));
    }

    @Test
    public void theFilterNarrowsTheRowsAndResetRestoresThem() {
        storeEntries();
        buy();
        openReports();

        View sheet = openFilter();
        CheckboxList timers = sheet.findViewById(R.id.milRfSections);
        CheckBox beta = (CheckBox) timers.getChildAt(1);
        assertEquals("Beta", beta.getText().toString());
        // Unchecks Beta and picks the last seven days; clicking btnRfCheckAll applies the filter,
        // so only Alpha's entry from two days ago remains and its 30-day-old entry falls outside.
        beta.setChecked(false);
        sheet.findViewById(R.id.btnRfLastSevenDays).performClick();
        sheet.findViewById(R.id.btnRfCheckAll).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(1, rows().getChildCount());
        assertRow(0, "Alpha", "00:30:00", "1", "00:30:00", "00:30:00");
        // An active filter tints the menu icon with the theme's colorSecondary.
        BlendModeColorFilter tint = (BlendModeColorFilter) toolbar().getMenu().findItem(R.id.menu_reports_filter).getIcon().getColorFilter();
        assertEquals(ColorResolver.resolveColor(activity, R.attr.colorSecondary), tint.getColor());

        sheet = openFilter();
        ((EditDateTime) sheet.findViewById(R.id.meteorgasRfEnding)).setTimestampValue(now - 29 * DAY);
        ((EditDateTime) sheet.findViewById(R.id.meteorgasRfStarting)).setTimestampValue(now - 31 * DAY);
        sheet.findViewById(R.id.btnRfCheckAll).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, rows().getChildCount());
        assertRow(0, "Alpha", "01:30:00", "1", "01:30:00", "01:30:00");

        // btnRfUncheckAll resets the filter and brings both timers' rows back.
        openFilter().findViewById(R.id.btnRfUncheckAll).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(2, rows().getChildCount());
    }

    @Test
    public void applyingTheFilterWithNoTimerCheckedShowsTheEmptyView() {
        storeEntries();
        buy();
        openReports();

        View sheet = openFilter();
        CheckboxList timers = sheet.findViewById(R.id.milRfSections);
        // Passing null clears the selection, so no timer is checked when the filter is applied.
        timers.setSelectedIndexes(null);
        sheet.findViewById(R.id.btnRfCheckAll).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.it_scroll_shadow).getVisibility());
    }

    @Test
    public void exportWritesTheCsvToTheChosenDocument() throws Exception {
        storeEntries();
        buy();
        openReports();

        menu(R.id.menu_reports_export_csv);
        ShadowActivity shadow = shadowOf(activity);
        // The export item asks for a new document through ACTION_CREATE_DOCUMENT; the test
        // registers an in-memory stream for a content Uri and returns that Uri as the result, so
        // the CSV is written there.
        ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, request.intent.getAction());
        Uri document = Uri.parse("content://documents/report.csv");
        ByteArrayOutputStream written = new ByteArrayOutputStream();
        shadowOf(activity.getContentResolver()).registerOutputStream(document, written);
        shadow.receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(document));
        // Waits on an empty task submitted to the reports database's background executor, so the
        // write queued before it has had its turn.
        app.getReportsModel().database.background.submit(() -> { }).get();

        List<String> lines = List.of(written.toString("UTF-8").split("\n"));
        assertEquals("Timer,Start Time,End Time,Notes", lines.get(0));
        // A header plus one line per stored entry: three entries give four lines, and the first
        // data line is Alpha's entry whose comma-bearing notes are written in quotes.
        assertEquals(4, lines.size());
        assertTrue(lines.get(1).startsWith("Alpha,") && lines.get(1).endsWith(",\"b, late\""));
    }
}
