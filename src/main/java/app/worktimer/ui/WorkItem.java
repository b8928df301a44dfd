package app.worktimer.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import app.timers.ColorPalette;
import app.timers.Timer2;

import list.ListItem;

import java.util.LinkedHashMap;

/**
 * List row for one Timer2. The start and stop listeners are supplied by the caller and attached on
 * every bind.
 */
public final class WorkItem extends ListItem {

    public final Context context;

    public final ItemActionListener startListener;

    public final ItemActionListener stopListener;

    public WorkItem(Timer2 timer, Context context, ItemActionListener startListener, ItemActionListener stopListener) {
        super(2131427395, timer);
        this.context = context;
        this.startListener = startListener;
        this.stopListener = stopListener;
    }

    /**
     * Rows match on timer id alone, so a changed name, color or time still counts as the same
     * item.
     */
    @Override
    public final boolean isSameItem(ListItem other) {
        Timer2 otherTimer = (Timer2) other.item;
        Timer2 timer = (Timer2) this.item;
        long otherId = otherTimer.id;
        return timer.id == otherId;
    }

    @Override
    public final void bindView(View view) {
        View background = view.findViewById(2131231240);
        LinkedHashMap palette = ColorPalette.colorResources;
        Timer2 timer = (Timer2) this.item;
        // The palette is keyed by the timer's stored color value.
        Integer colorRes = (Integer) palette.get(timer.color);
        // Falls back to the default color when the timer's color is not in the palette
        int resId = colorRes != null ? colorRes.intValue() : 2131034165;
        background.setBackgroundTintList(AppCompatResources.getColorStateList(context, resId));

        ((TextView) view.findViewById(2131231245)).setText(timer.name);
        ((TextView) view.findViewById(2131231239)).setText(timer.runningTime);
        ImageButton button = (ImageButton) view.findViewById(2131230864);
        button.setImageResource(timer.isRunning() ? 2131165433 : 2131165432);
        // Listeners are set again on each bind, so a reused view always acts on the timer it
        // currently shows.
        button.setOnClickListener(new HolderClickListener(this, 0));
        view.findViewById(2131230899).setOnClickListener(new HolderClickListener(this, 1));
    }
}
