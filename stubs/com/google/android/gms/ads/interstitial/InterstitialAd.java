// Stand-in for the Google Mobile Ads SDK (not served here): a full-screen ad. No ad server is
// reached: a load is recorded and answered with "no fill".
package com.google.android.gms.ads.interstitial;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public final class InterstitialAd {
    public static int loadCount;

    public final String adUnitId;

    public InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest request,
            InterstitialAdLoadCallback callback) {
        loadCount++;
        callback.onAdFailedToLoad(new LoadAdError(3, "No fill."));
    }
}
