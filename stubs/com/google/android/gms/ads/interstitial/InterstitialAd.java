// Stand-in for Google Mobile Ads' InterstitialAd (not served here): a load hands the callback a
// plain ad at once.
package com.google.android.gms.ads.interstitial;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

public class InterstitialAd {
    public final String adUnitId;

    public InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        callback.onAdLoaded(new InterstitialAd(adUnitId));
    }
}
