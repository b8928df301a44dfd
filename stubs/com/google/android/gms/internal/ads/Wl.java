// Stand-in for the Google Mobile Ads SDK's start-up listener (not served here).
package com.google.android.gms.internal.ads;

public final class Wl {
    public final int kind;
    public final Object target;

    public Wl(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
