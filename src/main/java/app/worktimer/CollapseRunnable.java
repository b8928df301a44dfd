package app.worktimer;

import androidx.appcompat.widget.Toolbar;

import menu.MenuEntry;

/**
 * Kind 0 collapses the toolbar's expanded action view, if the presenter holds one; any other kind
 * calls n() on the toolbar.
 */
public final class CollapseRunnable implements Runnable {
    public final int kind;
    public final Toolbar toolbar;

    public CollapseRunnable(Toolbar toolbar, int kind) {

        this.kind = kind;
        this.toolbar = toolbar;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                {
                    ToolbarMenuPresenter presenter = toolbar.c0;
                    MenuEntry menuItem = presenter == null ? null : presenter.menuItem;
                    if (menuItem != null) {
                        menuItem.collapseActionView();
                    }
                    return;
                }
            default:
                toolbar.n();
                return;
        }

    }

}
