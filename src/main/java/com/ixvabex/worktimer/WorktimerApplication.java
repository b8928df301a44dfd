/*
 * Sets up the ads SDK once per process and builds the app-wide objects that other code reaches
 * through this class's fields and getters, all in onCreate. Those objects are a settings-backed
 * store, a repository over a writable SQLite database, a rater, a reports model, the billing
 * service with its billing client and product list, and an ads manager. The order matters:
 * preferences and worker must be set before the rater and reports model are built, and the billing
 * service must exist before its client is attached and products are registered.
 */
package com.ixvabex.worktimer;

import rating.Rater;

import app.reports.TimerViewModel;

import billing.BillingService;

import services.AdsManager;

import services.AdsManagerBuilder;

import services.BillingClient;

import services.BillingClientImpl;

import checks.Checks;

import data.Database;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.L7;
import com.google.android.gms.internal.ads.Qa;
import com.google.android.gms.internal.ads.Wl;
import com.google.android.gms.internal.ads.k8;
import com.ixvabex.impbilling.BuyActivity;

import purchase.PurchaseListener;

import java.util.ArrayList;

import app.dialog.TransportBackend;

import app.worktimer.WorkTimerStore;

import ads.AdsConfig;
import ads.AdsInitRunnable;
import ads.AdsInitializer;

import database.DatabaseHelper;

import adsutil.AdsExecutors;
import adsutil.AdsLog;

import config.PurchaseConfig;

/**
 * The Application class of the application.
 */
public final class WorktimerApplication extends Application {
    /**
     * Every field here is null until onCreate assigns it.
     */
    public AdsManager adsManager;
    public WorkTimerStore dataRepository;
    public SharedPreferences preferences;
    public WorkTimerStore preferenceStore;
    public Rater rater;
    public TimerViewModel reportsModel;
    public Database worker;
    public BillingService billingService;
    public static final int INITIAL_STATE = 0;

    /**
     * Returns the field, or reports it as uninitialized through Checks; the trailing throw null is
     * reached only if that helper returns.
     */
    public final BillingService getBillingService() {
        BillingService billingservice = billingService;
        if (billingservice != null)
            return billingservice;
        else
            Checks.throwUninitialized("billingService");
        throw null;
    }

    public final WorkTimerStore getDataRepository() {
        WorkTimerStore worktimerstore = dataRepository;
        if (worktimerstore != null)
            return worktimerstore;
        else
            Checks.throwUninitialized("dataRepository");
        throw null;
    }

    /**
     * Unlike the two getters above, this one and the next two return their field unchecked, so
     * callers get null before onCreate has run.
     */
    public final AdsManager getAdsManager() {
        return adsManager;
    }

    public final TimerViewModel getReportsModel() {
        return reportsModel;
    }

    public final Rater getRater() {
        return rater;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Initialize the ads SDK only once
        AdsInitializer initializer = AdsInitializer.getInstance();
        boolean alreadyStarted;
        // The flags are read and set under one lock, so only the first caller goes on to
        // initialize; a later or concurrent call sees initializing or initialized and skips the
        // whole block.
        synchronized (initializer.lock) {
            alreadyStarted = initializer.initializing || initializer.initialized;
            if (!alreadyStarted) {
                initializer.initializing = true;
            }
        }
        if (!alreadyStarted) {
            synchronized (initializer.serviceLock) {
                // A RemoteException from service setup is only logged, so the code still goes on
                // to choose a thread and initialize.
                try {
                    initializer.createService(this);
                    initializer.service.registerListener(new Wl(1, initializer));
                    initializer.service.registerAdapter(new Qa());
                    initializer.config.getClass();
                    initializer.config.getClass();
                } catch (RemoteException e) {
                    AdsLog.error("MobileAdsSettingManager initialization failed", e);
                }
                L7.a(this);
                // Both flags must be true to initialize on the background executor with mode 0;
                // otherwise the second pair of flags selects the secondary executor with mode 1;
                // if neither pair holds, initialization runs synchronously on the calling thread.
                if ((Boolean) k8.a.s() && (Boolean) AdsConfig.instance.flags.get(L7.Ka)) {
                    AdsLog.debug("Initializing on bg thread");
                    AdsExecutors.background.execute(new AdsInitRunnable(initializer, this, 0));
                } else if ((Boolean) k8.b.s() && (Boolean) AdsConfig.instance.flags.get(L7.Ka)) {
                    AdsExecutors.secondary.execute(new AdsInitRunnable(initializer, this, 1));
                } else {
                    AdsLog.debug("Initializing on calling thread");
                    initializer.initialize(this);
                }
            }
        }
        worker = new Database(18);
        // MODE_PRIVATE keeps the settings file readable only by this app; the same
        // SharedPreferences object backs preferenceStore, the rater and the billing service.
        SharedPreferences sharedprefs = getSharedPreferences("com.ixvabex.worktimer.Settings", Context.MODE_PRIVATE);
        Checks.checkExpressionValue(sharedprefs, "getSharedPreferences(...)");
        preferences = sharedprefs;
        preferenceStore = new WorkTimerStore(sharedprefs);
        SQLiteOpenHelper db = new DatabaseHelper(this);
        WorkTimerStore repository = new WorkTimerStore(0);
        // getWritableDatabase opens, creating or upgrading if needed, the database synchronously
        // on the main thread, and the repository keeps that handle as its target.
        SQLiteDatabase sql = db.getWritableDatabase();
        Checks.checkExpressionValue(sql, "getWritableDatabase(...)");
        repository.target = sql;
        dataRepository = repository;
        sharedprefs = preferences;
        if (sharedprefs == null) {
            Checks.throwUninitialized("sharedPreferences");
            throw null;
        }
        rater = new Rater(29, sharedprefs);
        Database afmanager = worker;
        if (afmanager == null) {
            Checks.throwUninitialized("worker");
            throw null;
        }
        // The getter is used here so that an unset repository is reported through Checks rather
        // than passed on as null.
        WorkTimerStore dataRepository = getDataRepository();
        reportsModel = new TimerViewModel(afmanager, dataRepository);

        sharedprefs = preferences;
        if (sharedprefs == null) {
            Checks.throwUninitialized("sharedPreferences");
            throw null;
        }
        // A new BillingService replaces the static instance on each onCreate, so code reading
        // BillingService.instance gets this one.
        BillingService instance = new BillingService(sharedprefs);
        BillingService.instance = instance;
        if (BillingService.instance == null) {
            throw new IllegalStateException("Please initialize the BillingService before using it.");
        }
        BillingService instance2 = BillingService.instance;
        Checks.checkExpressionValue(instance2, "getInstance(...)");
        billingService = instance2;
        BillingService billingservice = getBillingService();
        // Restores the pro flag from preferences, defaulting to false, then tells each listener;
        // every registered listener must be a BuyActivity or the cast throws ClassCastException.
        billingservice.proItemBought = ((SharedPreferences) billingservice.preferences).getBoolean("billing_pro_item_bought", false);
        for (PurchaseListener purchaseListener : (ArrayList<PurchaseListener>) billingservice.listeners) {
            ((BuyActivity) purchaseListener).updatePurchaseState();
        }

        PurchaseConfig pc = new PurchaseConfig(6);
        Context context = getApplicationContext();
        AdsManagerBuilder afmanagerbuilder = new AdsManagerBuilder(context);
        afmanagerbuilder.purchaseConfig = pc;
        afmanagerbuilder.pendingEnabled = true;
        afmanagerbuilder.listener = billingservice;
        // The builder needs a context, a purchase listener and a purchase config; if any is null,
        // an IllegalArgumentException stops startup.
        if (context == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        } else if (afmanagerbuilder.listener == null) {
            throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
        } else if (afmanagerbuilder.purchaseConfig == null) {
            throw new IllegalArgumentException("Pending purchases for one-time products must be supported.");
        }
        afmanagerbuilder.purchaseConfig.getClass();
        BillingClient client;
        if (afmanagerbuilder.listener != null) {
            PurchaseConfig purchaseconfig = afmanagerbuilder.purchaseConfig;
            BillingService purchaselistener = afmanagerbuilder.listener;
            // isSupported picks between BillingClientImpl and the plain BillingClient; both get
            // the same config, context, listener and builder.
            if (afmanagerbuilder.isSupported())
                client = new BillingClientImpl(purchaseconfig, context, purchaselistener, afmanagerbuilder);
            else
                client = new BillingClient(purchaseconfig, context, purchaselistener, afmanagerbuilder);
        } else {
            PurchaseConfig purchaseconfig = afmanagerbuilder.purchaseConfig;
            if (afmanagerbuilder.isSupported())
                client = new BillingClientImpl(purchaseconfig, context, afmanagerbuilder);
            else
                client = new BillingClient(purchaseconfig, context, afmanagerbuilder);
        }
        billingservice.client = client;
        BillingClient prodclient = client;

        // The ready field is checked before isReady. Example: ready false and isReady false means
        // a connection is started with the service as callback; ready false and isReady true means
        // connect and queryPurchases run at once.
        if ((prodclient.ready) ? false : !prodclient.isReady())
            ((BillingClient) billingservice.client).startConnection(billingservice);
        else {
            billingservice.connect();
            billingservice.queryPurchases();
        }

        BillingService billingservice_ = getBillingService();
        BillingClient prodclient_ = (BillingClient) billingservice_.client;

        // Readiness is read again here; when the client reports ready, connect runs once more on
        // top of any call in the block above.
        if ((prodclient_.ready) ? true : prodclient_.isReady())
            billingservice_.connect();

        // Registers five products in this order, each as a drawable icon with a string resource.
        getBillingService().registerProduct(R.drawable.ic_star, R.string.no_ads_yet);
        getBillingService().registerProduct(R.drawable.ic_laptop_mac, R.string.dark_mode_yet);
        getBillingService().registerProduct(R.drawable.ic_save, R.string.no_prompt_save_settings);
        getBillingService().registerProduct(R.drawable.ic_info, R.string.no_prompt_delete_settings);
        getBillingService().registerProduct(R.drawable.gdpr, R.string.no_prompt_gdpr);

        TransportBackend tb = new TransportBackend(10, this);
        adsManager = new AdsManager(this, tb);
        // autoStart is set only after construction, so the AdsManager constructor runs with its
        // default value.
        adsManager.autoStart = true;
    }
}
