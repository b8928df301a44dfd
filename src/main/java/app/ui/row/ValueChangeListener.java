package app.ui.row;

/**
 * Listener a SwitchButton holds for its value; SwitchCheckListener stores the value for it when the
 * switch changes (TransportBackend kind 1 keeps the SettingsPreferences to store into).
 */
public interface ValueChangeListener {
}
