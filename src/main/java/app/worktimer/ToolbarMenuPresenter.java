/*
 * Presenter for a toolbar that keeps the current menu and the item whose action view is expanded,
 * and collapses that item once it no longer belongs. initForMenu collapses the item in the old
 * menu before switching to the new one. updateMenuView collapses it when a refresh no longer finds
 * it in the menu. The other callbacks do nothing, handle nothing, or save no state.
 */
package app.worktimer;

import android.content.Context;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.appcompat.widget.Toolbar;

import menu.MenuEntry;
import menu.MenuModel;
import menu.Presenter;
import menu.SubMenuModel;

import java.util.ArrayList;

/**
 * A toolbar's menu presenter; expanding a menu item's action view needs the toolbar's private
 * members and is not here.
 */
public final class ToolbarMenuPresenter implements Presenter {
    public final Toolbar toolbar;
    public MenuModel menu;
    /**
     * Item with an expanded action view; null means there is nothing to collapse.
     */
    public MenuEntry menuItem;

    public ToolbarMenuPresenter(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public final void onCloseMenu(MenuModel closedMenu, boolean allMenusAreClosing) {
    }

    @Override
    public final boolean onSubMenuSelected(SubMenuModel subMenu) {
        return false;
    }

    @Override
    public final void onRestoreInstanceState(Parcelable parcelable) {
    }

    @Override
    public final void updateMenuView(boolean cleared) {
        if (menuItem != null) {
            // With no menu bound, the search is skipped and the item is collapsed.
            MenuModel current = menu;
            if (current != null) {
                int size = current.items.size();
                for (int i = 0; i < size; i++) {
                    // Items are compared by identity, so an equal but different object counts as
                    // gone.
                    if (menu.getItem(i) == menuItem) {
                        return;
                    }
                }
            }
            collapseItemActionView(menuItem);
        }
    }

    @Override
    public final int getId() {
        return 0;
    }

    @Override
    public final void initForMenu(Context context, MenuModel newMenu) {
        MenuEntry item;
        MenuModel current = menu;
        // Collapses only when both a previous menu and an expanded item exist.
        if (!(current == null || (item = menuItem) == null)) {
            current.collapseItemActionView(item);
        }
        menu = newMenu;
    }

    @Override
    public final boolean flagActionItems() {
        return false;
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        return null;
    }
}
