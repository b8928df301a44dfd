// Stand-in for MPAndroidChart's utilities (not served here): dp to pixels.
package Z0;

import android.content.res.Resources;

public final class e_2 {
    private e_2() {
    }

    public static float a(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
