package list;

import android.view.View;

/**
 * One row of a list: the layout it inflates and the object it shows. Every list of the app
 * (timers, entries, report rows) is built from these.
 */
public abstract class ListItem {
    public final int layoutId;
    public final Object item;

    public ListItem(int layoutId, Object item) {
        this.layoutId = layoutId;
        this.item = item;
    }

    /** Fills the inflated row from item. */
    public abstract void bindView(View view);

    /** Whether other stands for the same object, so its row can be kept. */
    public boolean isSameItem(ListItem other) {
        return layoutId == other.layoutId && item.equals(other.item);
    }
}
