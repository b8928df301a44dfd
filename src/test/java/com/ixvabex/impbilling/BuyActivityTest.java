/*
 * Tests of BuyActivity, the purchase screen, with BillingService working through a
 * services.BillingClient. Before each test the client's static catalog gets a price for
 * BillingService.PRODUCT_ID, and it is cleared afterwards. Tests click the buy button, which
 * records the pending product on the client, then answer with cancelPurchase or completePurchase
 * and idle the main looper so the result reaches the screen. A completed purchase is also checked
 * after the application's onCreate runs again and through the timer limit in MainActivity.
 */
package com.ixvabex.impbilling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.timers.Timer2;

import com.ixvabex.worktimer.MainActivity;
import com.ixvabex.worktimer.R;
import com.ixvabex.worktimer.WorktimerApplication;

import billing.BillingService;
import services.BillingClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BuyActivityTest {
    private BuyActivity activity;

    @Before
    public void openPurchaseScreen() {
        // The price must be in the catalog before the activity is built, because the screen shows
        // it as loaded, e.g. "2,99 €" in the price view.
        BillingClient.catalog.put(BillingService.PRODUCT_ID, "2,99 €");
        activity = Robolectric.buildActivity(BuyActivity.class).setup().get();
    }

    @After
    public void clearCatalog() {
        // The catalog is static, so clearing it keeps this price from reaching tests that run
        // later.
        BillingClient.catalog.clear();
    }

    private BillingClient client() {
        // The service's client is cast to BillingClient to reach its pendingProduct field and its
        // purchase-result methods.
        return (BillingClient) BillingService.instance.client;
    }

    @Test
    public void listsTheProductsAndThePriceUnpaid() {
        LinearLayout features = activity.findViewById(R.id.features_list);
        // Five feature rows are listed, and the first is labelled with the no_ads_yet string.
        assertEquals(5, features.getChildCount());
        assertEquals(activity.getString(R.string.no_ads_yet),
                ((TextView) features.getChildAt(0).findViewById(R.id.item_label)).getText().toString());
        assertEquals("2,99 €", ((TextView) activity.findViewById(R.id.price)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.buy_payment_btn).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.unlocked_view).getVisibility());
    }

    @Test
    public void buyingThroughTheStoreStandInLeavesItUnpaid() {
        activity.findViewById(R.id.buy_button).performClick();
        // The click starts a purchase of the one product, which the client holds as pending until
        // it is answered.
        assertEquals(BillingService.PRODUCT_ID, client().pendingProduct);
        client().cancelPurchase();
        // The purchase result is handled through the main looper, so the toast and the views
        // change only after idling.
        ShadowLooper.idleMainLooper();
        assertEquals(activity.getString(R.string.txtErrorCancelling), ShadowToast.getTextOfLatestToast());
        assertFalse(BillingService.instance.isPurchased());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.buy_payment_btn).getVisibility());
    }

    @Test
    public void aCompletedPurchaseUnlocksAndIsKeptAcrossRestarts() {
        activity.findViewById(R.id.buy_button).performClick();
        client().completePurchase();
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, activity.findViewById(R.id.buy_payment_btn).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.unlocked_view).getVisibility());

        WorktimerApplication application = (WorktimerApplication) RuntimeEnvironment.getApplication();
        // Running onCreate again stands for a restart: premium comes back from the preference
        // billing_pro_item_bought in the "com.ixvabex.worktimer.Settings" file.
        application.onCreate();
        assertTrue(application.getBillingService().isPremium());
        assertTrue(application.getSharedPreferences("com.ixvabex.worktimer.Settings", Context.MODE_PRIVATE)
                .getBoolean("billing_pro_item_bought", false));
    }

    @Test
    public void aPurchaseLiftsTheTimerLimit() {
        WorktimerApplication application = (WorktimerApplication) RuntimeEnvironment.getApplication();
        // Five timers are the limit without a purchase, at which add would start the purchase
        // flow.
        for (int i = 0; i < 5; i++) {
            application.getDataRepository().saveTimer(new Timer2(i + 1, "Timer " + i, 1, i, null, 96));
        }
        activity.findViewById(R.id.buy_button).performClick();
        client().completePurchase();
        ShadowLooper.idleMainLooper();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menuAdd, 0);
        // After the purchase, add at five timers starts no activity, so the limit no longer
        // applies.
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
