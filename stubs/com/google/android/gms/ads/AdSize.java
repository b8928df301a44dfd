// Stand-in for the Google Mobile Ads SDK (not served here): ad sizes (i is the standard banner).
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize i = new AdSize(320, 50);

    public final int width;
    public final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
