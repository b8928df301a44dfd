package app.worktimer;

import androidx.appcompat.widget.Toolbar;

import menu.MenuEntry;

/**
 * Kind 0 collapses the toolbar's expanded action view, if the presenter holds one; any other kind
 * shows the toolbar's overflow menu.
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
                    toolbar.collapseActionView();
                    return;
                }
            default:
                toolbar.showOverflowMenu();
                return;
        }

    }

}
