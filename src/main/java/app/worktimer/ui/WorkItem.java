/*
 * Binds one worktimer row in a list. The item wraps a Timer2 and fills the worktimer_list_item
 * layout with its color, name, running time and a start or stop icon. Clicks are wired back to the
 * two listeners given at construction.
 */
package app.worktimer.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import app.timers.ColorPalette;
import app.timers.Timer2;

import com.ixvabex.worktimer.R;

import list.ListItem;

import java.util.LinkedHashMap;

public final class WorkItem extends ListItem {

    public final Context context;

    public final ItemActionListener startListener;

    public final ItemActionListener stopListener;

    public WorkItem(Timer2 timer, Context context, ItemActionListener startListener, ItemActionListener stopListener) {
        super(R.layout.worktimer_list_item, timer);
        this.context = context;
        this.startListener = startListener;
        this.stopListener = stopListener;
    }

    @Override
    public final boolean isSameItem(ListItem other) {
        // Two rows count as the same item when their timers share an id, even if the name, color
        // or time differ; other must also wrap a Timer2 or the cast fails.
        Timer2 otherTimer = (Timer2) other.item;
        Timer2 timer = (Timer2) this.item;
        long otherId = otherTimer.id;
        return timer.id == otherId;
    }

    @Override
    public final void bindView(View view) {
        View background = view.findViewById(R.id.worktimer_color);
        LinkedHashMap palette = ColorPalette.colorResources;
        Timer2 timer = (Timer2) this.item;
        // The timer's color is the key into the palette map, whose values are color resources.
        Integer colorRes = (Integer) palette.get(timer.color);
        // Falls back to the default color when the timer's color is not in the palette
        int resId = colorRes != null ? colorRes.intValue() : R.color.palette_1;
        background.setBackgroundTintList(AppCompatResources.getColorStateList(context, resId));

        ((TextView) view.findViewById(R.id.worktimer_name)).setText(timer.name);
        ((TextView) view.findViewById(R.id.worktimer_time)).setText(timer.runningTime);
        ImageButton button = view.findViewById(R.id.actionStartStop);
        // The icon shows stop while the timer runs and play otherwise, but the same listener is
        // attached in both cases.
        button.setImageResource(timer.isRunning() ? R.drawable.ic_stop : R.drawable.ic_play);
        // New listeners are attached on every bind, so a reused view always reports the item bound
        // last; the button goes to startListener and the whole row goes to stopListener.
        button.setOnClickListener(new HolderClickListener(this, 0));
        view.findViewById(R.id.worktimer_row).setOnClickListener(new HolderClickListener(this, 1));
    }
}
