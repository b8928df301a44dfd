/*
 * Saves a switch's state as the boolean preference calendar_descending, reaching SharedPreferences
 * through the switch's value-change listener.
 */
package app.ui.row;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.CompoundButton;

import com.ixvabex.impview.SwitchButton;

import app.dialog.TransportBackend;
import app.settings.SettingsPreferences;

public final class SwitchCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final View target;

    /**
     * kind 0 requires a SwitchButton target; a mismatch fails with ClassCastException on the
     * first event.
     */
    public SwitchCheckListener(View view, int i) {
        this.kind = i;
        this.target = view;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Any kind other than 0 ignores the event.
        switch (this.kind) {
            case 0:
                SwitchButton switchButton = (SwitchButton) this.target;
                ValueChangeListener valueChangeListener = switchButton.valueChangeListener;
                // With no listener set, nothing is saved.
                if (valueChangeListener != null) {
                    // The value comes from the SwitchButton itself, not from isChecked. apply()
                    // updates the preferences in memory at once and writes them to disk in the
                    // background.
                    boolean booleanValue = switchButton.getBooleanValue();
                    SettingsPreferences settingsPreferences = (SettingsPreferences) ((TransportBackend) valueChangeListener).target;
                    ((SharedPreferences) settingsPreferences.store.target).edit().putBoolean("calendar_descending", booleanValue).apply();
                    return;
                }
                return;
        }
    }
}
