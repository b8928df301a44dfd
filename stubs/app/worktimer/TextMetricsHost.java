// Stand-in for unreachable code: a text view whose baseline and line-height setters the
// bound stores call.
package app.worktimer;

import android.content.Context;
import android.widget.TextView;

public class TextMetricsHost extends TextView {
    public TextMetricsHost(Context context) {
        super(context);
    }

    public static void callSetFirstBaseline(TextMetricsHost host, int height) {
        host.setFirstBaselineToTopHeight(height);
    }

    public static void callSetLastBaseline(TextMetricsHost host, int height) {
        host.setLastBaselineToBottomHeight(height);
    }

    public static void callSetLineHeight(TextMetricsHost host, int unit, float height) {
        host.setLineHeight(unit, height);
    }
}
