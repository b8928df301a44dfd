package app.settings;

import androidx.fragment.app.Fragment;

/**
 * The advanced settings screen (premium).
 */
public class AdvancedSettingsFragment extends Fragment {
}
