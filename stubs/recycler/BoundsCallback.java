// Stand-in for unreachable code: the edges a list helper asks of its layout.
package recycler;

import android.view.View;

public interface BoundsCallback {
    int getParentStart();

    int getParentEnd();

    View getChildAt(int index);

    int getChildEnd(View view);

    int getChildStart(View view);
}
