// Stand-in for unreachable code: the drag callback base class of a view drag helper, with
// only the members its subclass overrides.
package drag;

import android.view.View;

public abstract class ContentViewOptions {
    public void onViewDragStateChanged(int state) {
    }

    public abstract boolean tryCaptureView(View view, int pointerId);

    public int clampViewPositionVertical(View view, int top) {
        return 0;
    }

    public int getViewHorizontalDragRange(View view) {
        return 0;
    }
}
