/*
 * Checks the bottom navigation item at the router's new tab index, the same position-to-tab
 * mapping the item-selected listener uses. The index must be a valid menu position.
 */
package listeners;

import com.google.android.material.navigation.NavigationBarView;
import com.ixvabex.worktimer.MainActivity;
import com.ixvabex.worktimer.R;

import router.BaseRouter;

/**
 * Keeps the bottom navigation's checked item on the router's selected tab.
 */
public final class RouterChangeListener implements BaseRouter.ChangeListener {
    public final MainActivity activity;

    public RouterChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabChanged(int index) {
        NavigationBarView navigation = activity.findViewById(R.id.bottom_navigation);
        navigation.getMenu().getItem(index).setChecked(true);
    }
}
