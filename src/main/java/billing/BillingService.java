/*
 * Tracks whether the single product is bought, its listed price and the feature rows shown for it,
 * and runs the purchase through a billing client. The client must be assigned before refresh,
 * connect or startPurchase, since each casts it. refresh either starts a connection, and
 * onBillingSetupFinished then does the work, or reads the price and purchases at once. Results
 * come back through onPurchasesUpdated, which posts follow-up actions to the main thread.
 */
package billing;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.ixvabex.impbilling.BuyActivity;

import purchase.ProductItem;
import purchase.PurchaseListener;
import services.BillingClient;
import task.DeferredAction;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's one in-app product: whether it is bought (kept in the preferences as
 * billing_pro_item_bought), its price, the features it unlocks, and the purchase flow through the
 * billing client.
 */
public final class BillingService {
    public static final String PRODUCT_ID = "pro_item";

    public static BillingService instance;

    public final Object preferences;
    public boolean proItemBought;
    public final Object listeners = new ArrayList<PurchaseListener>();
    public final Object products = new ArrayList<ProductItem>();
    public Object client;
    /**
     * Stays empty until connect reads a price that is not null.
     */
    public Object price = "";
    public Activity purchaseActivity;

    public BillingService(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /**
     * isPremium, isPurchased and getAdsRemoved all answer with the same flag.
     */
    public boolean isPremium() {
        return proItemBought;
    }

    public boolean isPurchased() {
        return proItemBought;
    }

    public boolean getAdsRemoved() {
        return proItemBought;
    }

    public void registerProduct(int iconRes, int label) {
        ((ArrayList<ProductItem>) products).add(new ProductItem(iconRes, label));
    }

    /** Reads the product's price from the connected client. */
    public void connect() {
        String listed = ((BillingClient) client).queryProductPrice(PRODUCT_ID);
        if (listed != null) {
            price = listed;
        }
    }

    /** A purchase the store already holds marks the product bought. */
    public void queryPurchases() {
        // Acts only while the flag is still false, so a purchase found again queues nothing.
        if (((BillingClient) client).queryPurchases().contains(PRODUCT_ID) && !proItemBought) {
            new DeferredAction(14, this).run();
        }
    }

    public void refresh() {
        BillingClient billingClient = (BillingClient) client;
        if (!billingClient.isReady()) {
            // This service receives the setup result; onBillingSetupFinished then runs the same
            // two steps as below.
            billingClient.startConnection(this);
            return;
        }
        connect();
        queryPurchases();
    }

    public void onBillingSetupFinished() {
        connect();
        queryPurchases();
    }

    public void onPurchasesUpdated(int responseCode, List<String> purchases) {
        Handler main = new Handler(Looper.getMainLooper());
        // A success counts only when the product id is in the purchases; any other success queues
        // nothing.
        if (responseCode == BillingClient.OK && purchases.contains(PRODUCT_ID)) {
            main.post(new DeferredAction(14, this));
        } else if (responseCode == BillingClient.USER_CANCELED && BuyActivity.isActive
                && purchaseActivity instanceof BuyActivity) {
            // A cancel is passed on only while the buy screen is active and is the activity that
            // started the flow.
            main.post(new DeferredAction(15, purchaseActivity));
        }
    }

    public void startPurchase(Activity activity) {
        // Remembered so a later cancel can be matched to the buy screen.
        purchaseActivity = activity;
        ((BillingClient) client).launchBillingFlow(activity, PRODUCT_ID);
    }

    public void showPurchaseDialog(Activity activity) {
        activity.startActivity(new Intent(activity, BuyActivity.class));
    }
}
