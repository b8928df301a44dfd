package app.worktimer;

/**
 * Receives a text view's baseline and line-height settings.
 */
public interface TextMetricsCaller {
    void setFirstBaseline(int height);

    void setLastBaseline(int height);

    void setLineHeight(int unit, float height);
}
