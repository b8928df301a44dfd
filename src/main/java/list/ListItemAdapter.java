/*
 * Binds any list of ListItem rows to a RecyclerView, using each row's layout id as its view type.
 * setItems swaps in a copy of the new list and then either redraws everything or lets DiffUtil
 * find the moves, inserts and removes between the old and new lists.
 */
package list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The one RecyclerView adapter of the app: each ListItem inflates its own layout and binds it.
 * With notifyOnChange a new list redraws every row; otherwise only the rows that changed.
 */
public class ListItemAdapter extends RecyclerView.Adapter<ListItemAdapter.Holder> {
    public boolean notifyOnChange;
    public List<ListItem> items = new ArrayList<>();

    public void setItems(List<? extends ListItem> newItems) {
        final List<ListItem> old = items;
        // The copy keeps later changes to the caller's list out of the adapter until the next
        // setItems.
        items = new ArrayList<>(newItems);
        if (notifyOnChange) {
            notifyDataSetChanged();
            return;
        }
        // Example: old A, B and new B, C give a removal of A, a move of B and an insert of C. Rows
        // whose item equals the old one are not rebound.
        DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return old.size();
            }

            @Override
            public int getNewListSize() {
                return items.size();
            }

            @Override
            public boolean areItemsTheSame(int oldPosition, int newPosition) {
                return items.get(newPosition).isSameItem(old.get(oldPosition));
            }

            @Override
            public boolean areContentsTheSame(int oldPosition, int newPosition) {
                return items.get(newPosition).item.equals(old.get(oldPosition).item);
            }
        }).dispatchUpdatesTo(this);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The layout id doubles as the view type, so onCreateViewHolder inflates it directly.
        return items.get(position).layoutId;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        items.get(position).bindView(holder.itemView);
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public Holder(View view) {
            super(view);
        }
    }
}
