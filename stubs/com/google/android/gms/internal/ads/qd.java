// Stand-in for the ads library's consent state (not served here), under its shrunk name: the
// preferences the app's consent flag is kept in (q), the interstitial and banner unit ids (o, p),
// and a() whether ads may be requested, which here is always so.
package com.google.android.gms.internal.ads;

import android.content.SharedPreferences;

public final class qd {
    public final Object q;
    public final Object o;
    public final Object p;

    public qd(SharedPreferences q, String o, String p) {
        this.q = q;
        this.o = o;
        this.p = p;
    }

    public boolean a() {
        return true;
    }
}
