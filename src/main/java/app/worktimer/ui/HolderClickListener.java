/*
 * Forwards a click on a list row to one of the WorkItem's listeners, passing the row's timer. Mode
 * 0 calls startListener and any other mode calls stopListener. WorkItem uses mode 0 for its
 * start/stop button and mode 1 for the row itself.
 */
package app.worktimer.ui;

import android.view.View;

public final class HolderClickListener implements View.OnClickListener {

    public final int mode;

    public final WorkItem holder;

    public HolderClickListener(WorkItem holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    static void notifyStart(WorkItem holder) {
        Object item = holder.item;
        holder.startListener.onAction(item);
    }

    static void notifyStop(WorkItem holder) {
        Object item = holder.item;
        holder.stopListener.onAction(item);
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                notifyStart(this.holder);
                break;

            default:
                notifyStop(this.holder);
                break;
        }
    }
}
