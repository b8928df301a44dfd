// Stand-in for a string helper of the Google Mobile Ads SDK (not served here): concatenation.
package com.google.android.gms.internal.ads;

public final class rC {
    private rC() {
    }

    public static String g(String first, String second) {
        return first + second;
    }
}
