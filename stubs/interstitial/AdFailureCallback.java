// Stand-in for the ads library's interstitial load callback (not served here): keeps the loaded
// ad in the ads manager.
package interstitial;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import services.AdsManager;

public final class AdFailureCallback extends InterstitialAdLoadCallback {
    public final AdsManager manager;

    public AdFailureCallback(AdsManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        manager.interstitial = ad;
    }
}
