/*
 * Reorders the timer list on a vertical drag: onMove moves the row in a copy of the controller's
 * timers, saves each timer whose idx no longer matches its new place, then refreshes the
 * controller so the list and ticker follow the store.
 */
package adapters;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.timers.Timer2;
import app.worktimer.ui.ToolbarMenuListener;
import listing.ListController;

/**
 * Drag (long press, up or down) reorders the timer list: each timer whose place changed is saved
 * with its new idx.
 */
public final class DragReorderCallback extends ItemTouchHelper.SimpleCallback {
    public final ToolbarMenuListener listener;

    public DragReorderCallback(ToolbarMenuListener listener) {
        // Drag is up and down only; the swipe flags are 0, so swiping is off.
        super(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
        this.listener = listener;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
        ListController controller = listener.getFragment().getListManager();
        if (controller == null) {
            return false;
        }
        List<Timer2> items = new ArrayList<>(controller.items);
        // Example: A, B, C at idx 0, 1, 2 dragged from 0 to 2 becomes B, C, A, so all three are
        // saved, with idx 0, 1, 2.
        items.add(to.getAdapterPosition(), items.remove(from.getAdapterPosition()));
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).index != i) {
                controller.store.saveTimer(Timer2.copy(items.get(i), i, 0));
            }
        }
        controller.refresh();
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
