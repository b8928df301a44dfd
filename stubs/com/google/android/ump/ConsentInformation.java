// Stand-in for Google's User Messaging Platform (not served here): the consent state of this
// device. No consent service is reached: a request is counted and answered at once with the
// state held here (no consent given unless a test sets it).
package com.google.android.ump;

import android.app.Activity;

public final class ConsentInformation {
    public int requestCount;
    public boolean canRequestAds;

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters parameters,
            OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
        requestCount++;
        onSuccess.onConsentInfoUpdateSuccess();
    }

    public boolean canRequestAds() {
        return canRequestAds;
    }
}
