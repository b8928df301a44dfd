// Stand-in for the Play Billing library's client builder (not served here).
package services;

import android.content.Context;

import billing.BillingService;
import config.PurchaseConfig;

public final class AdsManagerBuilder {
    public final Context context;
    public PurchaseConfig purchaseConfig;
    public boolean pendingEnabled;
    public BillingService listener;

    public AdsManagerBuilder(Context context) {
        this.context = context;
    }

    /** Whether the newer client can be used; the stand-in has one client. */
    public boolean isSupported() {
        return false;
    }
}
