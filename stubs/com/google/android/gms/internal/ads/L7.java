// Stand-in for the flag table of the Google Mobile Ads SDK (not served here).
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class L7 {
    public static final G7 Ka = new G7("initialize_on_background_thread", Boolean.FALSE);
    public static final G7 bb = new G7("overlay_id_disabled", Boolean.FALSE);

    private L7() {
    }

    /** Loads the flags for context; the stand-in keeps the defaults. */
    public static void a(Context context) {
    }
}
