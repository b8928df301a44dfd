/*
 * Adds line height forwarding to the baseline forwarding, passing unit and height unchanged to the
 * same host.
 */
package app.worktimer;

public final class ProgressBoundWorkTimerStore extends BoundWorkTimerStore {
    public final TextMetricsHost owner2;

    public ProgressBoundWorkTimerStore(TextMetricsHost owner) {
        super(owner);
        this.owner2 = owner;
    }

    @Override
    public final void setLineHeight(int unit, float height) {
        TextMetricsHost.callSetLineHeight(owner2, unit, height);
    }
}
