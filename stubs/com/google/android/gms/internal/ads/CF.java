// Stand-in for a helper of the Google Mobile Ads SDK (not served here) that the code calls to
// build a BlendModeColorFilter.
package com.google.android.gms.internal.ads;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.ColorFilter;

public final class CF {
    private CF() {
    }

    /** Called before d(); nothing to prepare here. */
    public static void w() {
    }

    public static ColorFilter d(int color, BlendMode mode) {
        return new BlendModeColorFilter(color, mode);
    }
}
