package app.worktimer;

import android.view.MenuItem;

/**
 * Handles a click on a toolbar menu item.
 */
public interface MenuItemListener {
    void onMenuItemClick(MenuItem menuItem);
}
