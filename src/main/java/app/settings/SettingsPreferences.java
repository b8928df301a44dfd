package app.settings;

import android.content.SharedPreferences;

import app.worktimer.WorkTimerStore;

/**
 * The settings kept in the preferences store (a WorkTimerStore over the app's SharedPreferences).
 */
public final class SettingsPreferences {
    public final WorkTimerStore store;

    public SettingsPreferences(WorkTimerStore store) {
        this.store = store;
    }

    /** Whether the Entries list shows the newest entries first; false when never set. */
    public boolean isCalendarDescending() {
        return ((SharedPreferences) store.target).getBoolean("calendar_descending", false);
    }
}
