package app.worktimer;

import android.content.Context;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.appcompat.widget.Toolbar;

import actionview.CollapsibleView;
import menu.CollapsibleWrapper;
import menu.MenuEntry;
import menu.MenuModel;
import menu.Presenter;
import menu.SubMenuModel;

import java.util.ArrayList;

/**
 * Shows a menu item's action view inside the toolbar. Other children are parked in R while it is
 * expanded and are put back on collapse.
 */
public final class ToolbarMenuPresenter implements Presenter {
    public final Toolbar toolbar;
    public MenuModel menu;
    public MenuEntry menuItem;

    public ToolbarMenuPresenter(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public final void onCloseMenu(MenuModel closedMenu, boolean allMenusAreClosing) {
    }

    @Override
    public final boolean expandItemActionView(MenuEntry item) {
        Toolbar toolbar = this.toolbar;
        toolbar.c();
        // A view can have only one parent, so u is detached from any other parent before being
        // added.
        ViewParent parent = toolbar.u.getParent();
        if (parent != toolbar) {
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(toolbar.u);
            }
            toolbar.addView(toolbar.u);
        }
        View actionView = item.getActionView();
        toolbar.v = actionView;
        menuItem = item;
        ViewParent parent2 = actionView.getParent();
        if (parent2 != toolbar) {
            if (parent2 instanceof ViewGroup) {
                ((ViewGroup) parent2).removeView(toolbar.v);
            }
            ToolbarLayoutParams params = Toolbar.h();
            // keep the vertical gravity, align to the start
            params.gravity = (toolbar.A & 112) | 8388611;
            // viewType 2 marks views that stay visible while the action view is expanded.
            params.viewType = 2;
            toolbar.v.setLayoutParams(params);
            toolbar.addView(toolbar.v);
        }
        // Walks backwards so removeViewAt does not shift children not yet visited. Everything
        // except viewType 2 views and n is parked in R.
        for (int i = toolbar.getChildCount() - 1; i >= 0; i--) {
            View childAt = toolbar.getChildAt(i);
            if (!(((ToolbarLayoutParams) childAt.getLayoutParams()).viewType == 2 || childAt == toolbar.n)) {
                toolbar.removeViewAt(i);
                toolbar.R.add(childAt);
            }
        }
        toolbar.requestLayout();
        // The item flag changes only after the layout changes, then the menu is told its items
        // changed.
        item.actionViewExpanded = true;
        item.menu.onItemsChanged(false);
        View view = toolbar.v;
        if (view instanceof CollapsibleView) {
            ((CollapsibleWrapper) ((CollapsibleView) view)).wrappedView.onActionViewExpanded();
        }
        toolbar.u();
        return true;
    }

    @Override
    public final boolean onSubMenuSelected(SubMenuModel subMenu) {
        return false;
    }

    @Override
    public final boolean collapseItemActionView(MenuEntry item) {
        Toolbar toolbar = this.toolbar;
        View view = toolbar.v;
        if (view instanceof CollapsibleView) {
            ((CollapsibleWrapper) ((CollapsibleView) view)).wrappedView.onActionViewCollapsed();
        }
        toolbar.removeView(toolbar.v);
        toolbar.removeView(toolbar.u);
        toolbar.v = null;
        ArrayList arrayList = toolbar.R;
        // R holds children last-first, so adding them in reverse restores the original order: A,
        // B, C were stored as C, B, A and are re-added as A, B, C.
        for (int size = arrayList.size() - 1; size >= 0; size--) {
            toolbar.addView((View) arrayList.get(size));
        }
        arrayList.clear();
        menuItem = null;
        toolbar.requestLayout();
        item.actionViewExpanded = false;
        item.menu.onItemsChanged(false);
        toolbar.u();
        return true;
    }

    @Override
    public final void onRestoreInstanceState(Parcelable parcelable) {
    }

    @Override
    public final void updateMenuView(boolean cleared) {
        // Collapses the expanded item when it is no longer in the current menu, or when there is
        // no menu.
        if (menuItem != null) {
            MenuModel current = menu;
            if (current != null) {
                int size = current.items.size();
                for (int i = 0; i < size; i++) {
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
        // Collapses the expanded item through the old menu before switching, so it is not left
        // expanded.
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
