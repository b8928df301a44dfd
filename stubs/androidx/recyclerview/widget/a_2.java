// Stand-in for unreachable code: a layout manager of the list library under a shrunk name
// (not in the served version): its width, padding, children and their decorated edges.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class a_2 extends FrameLayout {
    public int A;

    public a_2(Context context) {
        super(context);
    }

    public View F(int index) {
        return getChildAt(index);
    }

    public static int O(View view) {
        return view.getRight();
    }

    public static int L(View view) {
        return view.getLeft();
    }
}
