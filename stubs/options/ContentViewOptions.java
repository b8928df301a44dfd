// Stand-in for unreachable code: a helper class that reads a boolean theme attribute.
package options;

import android.content.Context;

import com.google.android.material.resources.MaterialAttributes;

public final class ContentViewOptions {
    private ContentViewOptions() {
    }

    public static boolean resolveBoolean(Context context, int attr, boolean defaultValue) {
        return MaterialAttributes.resolveBoolean(context, attr, defaultValue);
    }
}
