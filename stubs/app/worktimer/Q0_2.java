// Stand-in (dead code only) for an appcompat/core helper that ThemeFactory names by its shrunk name; where the real one is public it hands on to it.
package app.worktimer;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.ResourceManagerInternal;

public class Q0_2 {
    public Drawable f(Context context, int id) {
        return ResourceManagerInternal.get().getDrawable(context, id);
    }
}
