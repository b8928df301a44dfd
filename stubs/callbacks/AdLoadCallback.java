// Stand-in for the consent answer handler of the ads set-up (Google's consent platform is not
// served here): stores whether ads may be requested, from the consent state.
package callbacks;

import android.app.Activity;
import android.content.SharedPreferences;

import com.google.android.gms.internal.ads.qd;
import com.google.android.ump.ConsentInformation;

import services.AdsManager;

public final class AdLoadCallback implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final AdsManager manager;
    public final Activity activity;

    public AdLoadCallback(AdsManager manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        qd state = (qd) manager.consent;
        boolean allowed = manager.consentInformation.canRequestAds();
        state.canRequestAds = allowed;
        ((SharedPreferences) state.q).edit().putBoolean("admob.consent", allowed).apply();
    }
}
