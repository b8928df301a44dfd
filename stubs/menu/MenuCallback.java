// Stand-in for unreachable code: a menu's callback under a library's internal name.
package menu;

import android.view.MenuItem;

public interface MenuCallback {
    boolean onMenuItemSelected(MenuModel menu, MenuItem item);

    default void onMenuModeChange(MenuModel menu) {
    }
}
