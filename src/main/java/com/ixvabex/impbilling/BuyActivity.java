/*
 * Shows a purchase screen built around the shared BillingService singleton. onCreate requires that
 * singleton and refreshes it when its client reports ready. It then colours the description, price
 * and toolbar from theme attributes and inflates one feature row per product. While the activity
 * is started it sits in the service's listener list: onStart adds it and onStop removes it.
 * onStart also shows the service's price and calls updatePurchaseState, which switches between the
 * buy button and the unlocked view using proItemBought.
 */
package com.ixvabex.impbilling;

import androidx.core.view.ViewCompat;

import services.BillingClient;

import android.content.res.TypedArray;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;


import androidx.appcompat.app.AppCompatActivity;

import insets.InsetsAdapter;

import purchase.ActionClickListener;
import purchase.ProductItem;
import purchase.PurchaseListener;

import billing.BillingService;

import java.util.ArrayList;
import java.util.Objects;
import java.util.WeakHashMap;

public class BuyActivity extends AppCompatActivity implements PurchaseListener {

    /**
     * Static, so it is shared by every instance; it is set true at the start of onCreate and false
     * in onDestroy, so it reports whether an instance exists rather than whether one is visible.
     */
    public static boolean isActive;

    public BillingService billingService;

    public TextView priceView;
    public View buyButton;
    public View unlockedView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        isActive = true;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy);

        // Fails before billingService is assigned, because onStart and onStop dereference
        // billingService and its listeners without further checks.
        if(BillingService.instance == null) throw new IllegalStateException("Please initialize the BillingService before using it.");
        billingService = BillingService.instance;
        BillingClient connection = (BillingClient) billingService.client;
        // Refresh runs only when the client reports readiness, through either its ready field or
        // isReady(); otherwise the screen keeps whatever the service already holds.
        if (connection.ready || connection.isReady()) {
            billingService.refresh();
        }
        ((TextView)findViewById(R.id.desc)).setTextColor(resolveColor(R.attr.colorOnSurface));
        priceView = findViewById(R.id.price);
        priceView.setTextColor(resolveColor(R.attr.colorOnSurface));
        buyButton = findViewById(R.id.buy_payment_btn);
        unlockedView = findViewById(R.id.unlocked_view);
        findViewById(2131230826).setOnClickListener(new ActionClickListener(this,0));

        Toolbar toolbar = findViewById(R.id.impbilling_toolbar);
        if (toolbar != null) {
            toolbar.setTitle(R.string.buy_title);
            Drawable icon = null;
            TypedValue tv = new TypedValue();
            TypedArray ta = null;
            try {
                ta = obtainStyledAttributes(tv.data, new int[]{com.ixvabex.impbilling.R.attr.im_baseline_arrow_back_24dp});
                icon = ta.getDrawable(0);
            } catch (Exception ignored) {
            } finally {
                if (ta != null) ta.recycle();
            }

            toolbar.setNavigationIcon(icon);
            Objects.requireNonNull(toolbar.getNavigationIcon()).setAlpha(255);
            Drawable navigationIcon = toolbar.getNavigationIcon();
            // resolveColor returns 0 when the attribute cannot be read, so the tint then becomes
            // 0.
            int tint = resolveColor(R.attr.im_tint);
            if (navigationIcon != null) {
                // From API 29 the tint uses BlendModeColorFilter, and older versions use the
                // PorterDuff overload. Both use SRC_IN, so the icon keeps its shape and takes the
                // tint colour.
                if (Build.VERSION.SDK_INT >= 29) {
                    navigationIcon.setColorFilter(new BlendModeColorFilter(tint, BlendMode.SRC_IN));
                } else {
                    navigationIcon.setColorFilter(tint, PorterDuff.Mode.SRC_IN);
                }
            }
            toolbar.setNavigationOnClickListener(new ActionClickListener(this,1));
        }

        LayoutInflater inflater = getLayoutInflater();

        if(BillingService.instance == null) throw new IllegalStateException("Please initialize the BillingService before using it.");
        ArrayList<ProductItem> products = (ArrayList<ProductItem>) BillingService.instance.products;

        LinearLayout container = findViewById(R.id.features_list);
        // Removes any children the layout declares, so the list ends up holding exactly one row
        // per product, in the order of products.
        container.removeAllViews();

        for (ProductItem item : products) {
            View v = inflater.inflate(R.layout.item_feature,container,false);
            ImageView icon = v.findViewById(R.id.item_icon);
            TextView label = v.findViewById(R.id.item_label);
            icon.setImageResource(item.iconRes);
            label.setText(item.label);
            container.addView(v);
        }

        View adView = findViewById(R.id.adViewContainer);
        InsetsAdapter insetsAdapter = new InsetsAdapter(27);
        ViewCompat.setOnApplyWindowInsetsListener(adView, insetsAdapter);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        isActive = false;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Adding the listener here and removing it in onStop means the service only reaches this
        // activity between start and stop.
        ArrayList<PurchaseListener> listeners = (ArrayList<PurchaseListener>) billingService.listeners;
        listeners.add(this);

        // The price text and the purchase state are both reapplied on every start, so a return to
        // the screen picks up values that changed while it was stopped.
        priceView.setText((String) billingService.price);
        updatePurchaseState();
    }

    @Override
    public final void onStop() {
        super.onStop();
        ArrayList<PurchaseListener> listeners = (ArrayList<PurchaseListener>) billingService.listeners;
        listeners.remove(this);
    }

    /**
     * The buy button and the unlocked view always take opposite visibility. GONE also drops the
     * hidden view from layout, so it takes no space.
     */
    public final void updatePurchaseState() {
        if (billingService.proItemBought) {
            buyButton.setVisibility(View.GONE);
            unlockedView.setVisibility(View.VISIBLE);
        } else {
            buyButton.setVisibility(View.VISIBLE);
            unlockedView.setVisibility(View.GONE);
        }
    }

    /**
     * Reads a single colour attribute through obtainStyledAttributes. If the attribute is missing
     * or any exception occurs, it returns 0, which is fully transparent. The TypedArray is
     * recycled in finally on both paths.
     */
    public final int resolveColor(int m3Attr) {
        int color = 0;
        TypedValue tv = new TypedValue();
        TypedArray ta = null;
        try {
            ta = obtainStyledAttributes(tv.data, new int[]{m3Attr});
            color = ta.getColor(0, 0);
        } catch (Exception ignored) {
        } finally {
            if (ta != null) ta.recycle();
        }
        return color;
    }
}
