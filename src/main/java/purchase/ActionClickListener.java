/*
 * Handles a click on a purchase-screen button by its action code: 0 starts the billing purchase
 * for the activity, and any other value finishes the activity.
 */
package purchase;

import android.view.View;

import com.ixvabex.impbilling.BuyActivity;

/**
 * The purchase screen's buttons: 0 buys the product, 1 goes back.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final BuyActivity activity;
    public final int action;

    public ActionClickListener(BuyActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        if (action == 0) {
            activity.billingService.startPurchase(activity);
        } else {
            activity.finish();
        }
    }
}
