// Stand-in for unreachable code: a toolbar's menu model, with only the members its presenter
// calls.
package menu;

import java.util.ArrayList;

public class MenuModel {
    public final ArrayList<MenuEntry> items = new ArrayList<>();

    public MenuEntry getItem(int index) {
        return items.get(index);
    }

    /** Collapses the item's action view; nothing is expanded here, so nothing changes. */
    public boolean collapseItemActionView(MenuEntry item) {
        return false;
    }
}
