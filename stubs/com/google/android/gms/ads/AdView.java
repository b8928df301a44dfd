// Stand-in for the Google Mobile Ads SDK (not served here): a banner view. No ad server is
// reached: it records its size, unit and loaded request, and shows nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public final class AdView extends View {
    public AdSize adSize;
    public String adUnitId;
    public AdRequest loadedRequest;
    public boolean destroyed;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize size) {
        adSize = size;
    }

    public void setAdUnitId(String unitId) {
        adUnitId = unitId;
    }

    public void loadAd(AdRequest request) {
        loadedRequest = request;
    }

    /** Destroys the banner. */
    public void a() {
        destroyed = true;
    }
}
