// Stand-in for the Play Billing library's newer client (not served here); works as BillingClient.
package services;

import android.content.Context;

import billing.BillingService;
import config.PurchaseConfig;

public final class BillingClientImpl extends BillingClient {
    public BillingClientImpl(PurchaseConfig config, Context context, BillingService listener, AdsManagerBuilder builder) {
        super(config, context, listener, builder);
    }

    public BillingClientImpl(PurchaseConfig config, Context context, AdsManagerBuilder builder) {
        super(config, context, builder);
    }
}
