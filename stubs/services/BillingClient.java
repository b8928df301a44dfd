// Stand-in for the Play Billing client (not served here). No store is reached: it connects at
// once, owns no purchases, knows no products (a test may list some in catalog), and a launched
// purchase stays open until a test's own call completes or cancels it.
package services;

import android.app.Activity;
import android.content.Context;

import billing.BillingService;
import config.PurchaseConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BillingClient {
    public static final int OK = 0;
    public static final int USER_CANCELED = 1;

    /** Product id to formatted price, as the store would list them; empty unless a test fills it. */
    public static final Map<String, String> catalog = new HashMap<>();

    public final PurchaseConfig config;
    public final Context context;
    public final BillingService listener;
    public final AdsManagerBuilder builder;
    public boolean ready;
    public final List<String> ownedProducts = new ArrayList<>();
    public String pendingProduct;

    public BillingClient(PurchaseConfig config, Context context, BillingService listener, AdsManagerBuilder builder) {
        this.config = config;
        this.context = context;
        this.listener = listener;
        this.builder = builder;
    }

    public BillingClient(PurchaseConfig config, Context context, AdsManagerBuilder builder) {
        this(config, context, null, builder);
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingService callback) {
        ready = true;
        callback.onBillingSetupFinished();
    }

    public List<String> queryPurchases() {
        return new ArrayList<>(ownedProducts);
    }

    /** The formatted price of productId, or null when the store lists no such product. */
    public String queryProductPrice(String productId) {
        return catalog.get(productId);
    }

    public void launchBillingFlow(Activity activity, String productId) {
        pendingProduct = productId;
    }

    /** A test's own call: the open purchase is paid. */
    public void completePurchase() {
        String product = pendingProduct;
        pendingProduct = null;
        ownedProducts.add(product);
        listener.onPurchasesUpdated(OK, queryPurchases());
    }

    /** A test's own call: the buyer cancels the open purchase. */
    public void cancelPurchase() {
        pendingProduct = null;
        listener.onPurchasesUpdated(USER_CANCELED, new ArrayList<>());
    }
}
