/*
 * Maps a tapped bottom navigation item to its position in the menu and selects that tab in the
 * activity's router; an item not found in the menu is rejected.
 */
package bottomnav;

import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;

import com.google.android.material.navigation.NavigationBarView;
import com.ixvabex.worktimer.MainActivity;

/**
 * Selects the tab of a tapped bottom navigation item: the item's position is the tab's index.
 */
public final class BottomNavigationListener implements NavigationBarView.OnItemSelectedListener {
    public final MainActivity activity;

    public BottomNavigationListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        Menu menu = ((NavigationBarView) activity.findViewById(com.ixvabex.worktimer.R.id.bottom_navigation)).getMenu();
        for (int i = 0; i < menu.size(); i++) {
            // Compares by identity, since the listener gets the menu's own item objects.
            if (menu.getItem(i) == item) {
                activity.router.select(i);
                return true;
            }
        }
        // Returning false leaves the item unselected.
        return false;
    }
}
