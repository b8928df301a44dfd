// Stand-in for Google Mobile Ads' AdSize (not served here): the banner size under its shrunk name.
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
