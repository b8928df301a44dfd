// Stand-in for an ad-event receiver of the Google Mobile Ads SDK (not served here).
package com.google.android.gms.internal.ads;

public interface K3_2 {
    void c(L3_2 payload);
}
