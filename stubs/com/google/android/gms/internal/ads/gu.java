// Stand-in for an overlay event of the Google Mobile Ads SDK (not served here): its code and overlay id.
package com.google.android.gms.internal.ads;

public final class gu {
    public final int a;
    public final String b;

    public gu(int a, String b) {
        this.a = a;
        this.b = b;
    }
}
