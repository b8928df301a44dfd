/*
 * Tests of MainActivity's bottom navigation and its consent request. The activity keeps four tab
 * fragments in its fragment manager, each tagged with its class's canonical name, and shows one by
 * leaving it attached while the others are detached. Tests tap navigation items or press back
 * through the OnBackPressedDispatcher, idle the main looper, and check which fragment is attached
 * and which item is selected. The consent stub is reset before each launch so its request count
 * starts at zero.
 */
package com.ixvabex.worktimer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.ump.UserMessagingPlatform;

import app.entry.NavigationFragment;
import app.reports.ReportsFragment;
import app.worktimer.ui.TimerFragment;
import settings.SettingsFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void launch() {
        UserMessagingPlatform.reset();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    /**
     * Returns the fragment tagged with the type's canonical name; assertShown calls isDetached on
     * all four, so all four must already be added by the first launch.
     */
    private Fragment tab(Class<?> type) {
        return activity.getSupportFragmentManager().findFragmentByTag(type.getCanonicalName());
    }

    private void tap(int item) {
        BottomNavigationView navigation = activity.findViewById(R.id.bottom_navigation);
        navigation.setSelectedItemId(item);
        ShadowLooper.idleMainLooper();
    }

    private void assertShown(Class<?> shown) {
        for (Class<?> type : new Class<?>[]{TimerFragment.class, NavigationFragment.class, ReportsFragment.class, SettingsFragment.class}) {
            // Exactly one fragment, the expected one, may be attached; the message names the class
            // that broke the rule.
            assertEquals(type.getSimpleName(), type == shown, !tab(type).isDetached());
        }
    }

    @Test
    public void startsOnTheTimersTab() {
        assertShown(TimerFragment.class);
        assertEquals(R.id.nav_timers, ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).getSelectedItemId());
    }

    @Test
    public void tabsSwitchAndBackReturnsThroughThemThenLeaves() {
        tap(R.id.nav_entries);
        assertShown(NavigationFragment.class);
        tap(R.id.nav_reports);
        assertShown(ReportsFragment.class);
        tap(R.id.nav_settings);
        assertShown(SettingsFragment.class);

        // Back walks the visited tabs in reverse, Settings to Reports, and the navigation
        // selection follows.
        activity.getOnBackPressedDispatcher().onBackPressed();
        ShadowLooper.idleMainLooper();
        assertShown(ReportsFragment.class);
        assertEquals(R.id.nav_reports, ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).getSelectedItemId());
        activity.getOnBackPressedDispatcher().onBackPressed();
        // Two more backs go Reports to Entries to Timers; the activity stays open on its first
        // tab.
        activity.getOnBackPressedDispatcher().onBackPressed();
        ShadowLooper.idleMainLooper();
        assertShown(TimerFragment.class);
        assertFalse(activity.isFinishing());
        activity.getOnBackPressedDispatcher().onBackPressed();
        // Back on the Timers tab with no history left finishes the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void recreationKeepsTheSelectedTab() {
        tap(R.id.nav_reports);
        // After recreation the Reports tab is shown again, and a single back then returns to
        // Timers.
        controller.recreate();
        activity = controller.get();
        ShadowLooper.idleMainLooper();
        assertShown(ReportsFragment.class);
        activity.getOnBackPressedDispatcher().onBackPressed();
        ShadowLooper.idleMainLooper();
        assertShown(TimerFragment.class);
    }

    @Test
    public void consentIsRequestedOnlyWithoutAPurchase() {
        // The first launch, with no purchase, requested consent once.
        assertEquals(1, UserMessagingPlatform.getConsentInformation(activity).requestCount);

        ((WorktimerApplication) activity.getApplication()).getBillingService().proItemBought = true;
        // A new launch after the reset, with the purchase flag set, makes no consent request.
        UserMessagingPlatform.reset();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(0, UserMessagingPlatform.getConsentInformation(activity).requestCount);
    }
}
