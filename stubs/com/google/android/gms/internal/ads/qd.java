// Stand-in for the consent state the Google Mobile Ads SDK keeps (not served here): whether ads
// may be requested, the preferences holding the user's answer ("admob.consent"), and the
// interstitial (o) and banner (p) unit ids.
package com.google.android.gms.internal.ads;

public final class qd {
    public boolean canRequestAds;
    public final Object q;
    public final Object o;
    public final Object p;

    public qd(Object preferences, String interstitialUnitId, String bannerUnitId) {
        this.q = preferences;
        this.o = interstitialUnitId;
        this.p = bannerUnitId;
    }

    public boolean a() {
        return canRequestAds;
    }
}
