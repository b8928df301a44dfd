package app.settings;

import androidx.fragment.app.Fragment;

import navigation.BottomSheetHelper;
import navigation.RouterHost;

/**
 * A host of settings screens, keeping them in its own navigator.
 */
public class SettingsHost extends Fragment implements RouterHost {
    public BottomSheetHelper navigator;

    @Override
    public BottomSheetHelper getNavigator() {
        return navigator;
    }
}
