/*
 * Store bound to a host that also becomes the base target; it forwards first and last baseline
 * updates to the host's static helpers instead of ignoring them.
 */
package app.worktimer;

public class BoundWorkTimerStore extends WorkTimerStore {
    public final TextMetricsHost owner;

    public BoundWorkTimerStore(TextMetricsHost owner) {
        super(owner);
        this.owner = owner;
    }

    @Override
    public final void setFirstBaseline(int height) {
        TextMetricsHost.callSetFirstBaseline(owner, height);
    }

    @Override
    public final void setLastBaseline(int height) {
        TextMetricsHost.callSetLastBaseline(owner, height);
    }
}
