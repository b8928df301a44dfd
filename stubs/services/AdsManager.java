// Stand-in for the app's ads manager over the Google Mobile Ads SDK and Google's consent platform
// (neither served here): it holds the consent state, the loaded interstitial and the held ad, and
// loads interstitials through the ads stand-in only when consent allows it.
package services;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.internal.ads.qd;
import com.google.android.ump.ConsentInformation;

import callbacks.AdFailureCallback;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.util.concurrent.atomic.AtomicReference;

public final class AdsManager {
    public static final String INTERSTITIAL_UNIT_ID = "ca-app-pub-3940256099942544/1033173712";
    public static final String BANNER_UNIT_ID = "ca-app-pub-3940256099942544/6300978111";

    public final Application application;
    public final Object callback;
    public ConsentInformation consentInformation;
    public final AtomicReference<Object> adReference = new AtomicReference<>();
    public final Object consent;
    public InterstitialAd interstitial;
    public boolean autoStart;

    public AdsManager(Application application, Object callback) {
        this.application = application;
        this.callback = callback;
        SharedPreferences preferences = application.getSharedPreferences("com.ixvabex.worktimer.Ads", Context.MODE_PRIVATE);
        consent = new qd(preferences, INTERSTITIAL_UNIT_ID, BANNER_UNIT_ID);
    }

    /** Loads an interstitial when consent allows one and none is held. */
    public void loadAds(Activity activity, Object listener) {
        qd state = (qd) consent;
        if (interstitial != null || !state.a()
                || !((SharedPreferences) state.q).getBoolean("admob.consent", false)) {
            return;
        }
        InterstitialAd.load(activity, (String) state.o, new AdRequest.Builder().build(), new AdFailureCallback(this));
    }

    /** Tells observer while owner lives; no interstitial is ever held to show first, so at once. */
    public void observe(LifecycleOwner owner, Runnable observer) {
        if (owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
            observer.run();
        }
    }
}
