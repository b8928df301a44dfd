// Stand-in (dead code only) for an appcompat/core helper that ThemeFactory names by its shrunk name; where the real one is public it hands on to it.
package F;

import androidx.core.graphics.ColorUtils;

public final class a_2 {
    public static int b(int foreground, int background) {
        return ColorUtils.compositeColors(foreground, background);
    }
}
