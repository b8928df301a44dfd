// Stand-in for an ad-event sink of the Google Mobile Ads SDK (not served here): keeps the last payload.
package com.google.android.gms.internal.ads;

public class Ud {
    public L3_2 last;

    public void d(L3_2 payload) {
        last = payload;
    }
}
