// Stand-in for the Google Mobile Ads SDK's logger (not served here).
package adsutil;

import android.util.Log;

public final class AdsLog {
    private AdsLog() {
    }

    public static void error(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void debug(String message) {
        Log.d("Ads", message);
    }
}
