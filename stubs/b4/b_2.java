// Stand-in (dead code only) for an appcompat/core helper that ThemeFactory names by its shrunk name; where the real one is public it hands on to it.
package b4;

import android.content.Context;
import android.content.res.ColorStateList;

import androidx.appcompat.content.res.AppCompatResources;

public final class b_2 {
    public static ColorStateList r(Context context, int id) {
        return AppCompatResources.getColorStateList(context, id);
    }
}
