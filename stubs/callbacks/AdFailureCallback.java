// Stand-in for the failure handlers of the ads set-up (the Google Mobile Ads SDK and Google's
// consent platform are not served here): a failed consent request is logged; an interstitial
// load hands its ad to the ads manager, or clears it when none came.
package callbacks;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import services.AdsManager;

public final class AdFailureCallback extends InterstitialAdLoadCallback
        implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final Object target;

    public AdFailureCallback(Object target) {
        this.target = target;
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError error) {
        Log.w("Ads", "Consent request failed: " + error.message);
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        ((AdsManager) target).interstitial = ad;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        ((AdsManager) target).interstitial = null;
    }
}
