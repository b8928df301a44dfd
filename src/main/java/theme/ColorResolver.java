/*
 * Static helper that resolves a theme attribute through the context's theme and returns a colour
 * int, throwing when the theme does not define the attribute.
 */
package theme;

import android.content.Context;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

/**
 * Resolves a theme colour attribute (colorError, colorOnSurface, ...) to a colour.
 */
public final class ColorResolver {
    private ColorResolver() {
    }

    public static int resolveColor(Context context, int attr) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            throw new IllegalArgumentException("Theme has no attribute " + attr);
        }
        // A resource reference is loaded as a colour; otherwise data already holds the inline
        // colour value.
        return value.resourceId != 0 ? ContextCompat.getColor(context, value.resourceId) : value.data;
    }
}
