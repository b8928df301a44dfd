package navigation;

import androidx.fragment.app.FragmentManager;

/**
 * The navigator a tab's host builds over its child fragment manager and container.
 */
public class BottomSheetBuilder extends BottomSheetHelper {
    public BottomSheetBuilder(FragmentManager fragmentManager, int containerId) {
        super(fragmentManager, containerId);
    }
}
