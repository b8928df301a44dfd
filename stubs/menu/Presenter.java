// Stand-in for unreachable code: a menu presenter interface of a toolbar's menu, with only
// the members its one implementation overrides or calls.
package menu;

import android.content.Context;
import android.os.Parcelable;

public interface Presenter {
    void onCloseMenu(MenuModel closedMenu, boolean allMenusAreClosing);

    boolean onSubMenuSelected(SubMenuModel subMenu);

    void updateMenuView(boolean cleared);

    /** Collapses the item's action view; no presenter here expands one, so nothing changes. */
    default boolean collapseItemActionView(MenuEntry item) {
        return false;
    }

    void onRestoreInstanceState(Parcelable parcelable);

    int getId();

    void initForMenu(Context context, MenuModel newMenu);

    boolean flagActionItems();

    Parcelable onSaveInstanceState();
}
