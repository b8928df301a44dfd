/*
 * Runnable that dispatches on an integer code to one of many unrelated deferred operations,
 * casting the stored target to the type that the chosen case expects. An instance is built with a
 * code and a target and later run; a target of the wrong type fails with ClassCastException only
 * at run time. The cases include recreating an activity (through reflective relaunch hooks on
 * older releases), showing the soft keyboard, advancing a side-sheet settle, syncing a dropdown
 * end icon, loading emoji font metadata and reporting the outcome, dispatching lifecycle pause and
 * stop events, and recording a purchase. Case 17 chains to another DeferredAction held by an
 * ActionHolder.
 */
package task;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Trace;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.google.android.gms.internal.play_billing.n0_2;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.ixvabex.impbilling.BuyActivity;

import callbacks.ActionHolder;
import common.BillingBaseTask;
import androidx.core.content.ContextCompat;
import data.PreferenceStore;
import dialog.QueuedTask;
import drag.DragHelper;
import endicon.ClearTextDelegate;
import endicon.DropdownDelegate;
import fontprovider.FontFetcher;
import fonts.FontResult;
import graphics.TypefaceFactory;
import purchase.PurchaseListener;
import metadata.EmojiMetadata;
import billing.BillingService;
import settings.SettingsFragment;
import sidesheet.SettleTracker;
import tracing.TraceHelper;
import ui.RefreshAction;
import work.TaskExecutor;

import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.util.ArrayList;

public final class DeferredAction implements Runnable {
    /**
     * Codes with no matching case, such as 7, anything above 17 or negatives, fall into the
     * default branch, which assumes a CarouselLayoutManager target.
     */
    public final int action;
    public final Object target;

    /**
     * Nothing is validated here; the runtime type of obj must match what the chosen code casts to.
     */
    public DeferredAction(int i, Object obj) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0: {
                final Activity activity = (Activity) target;
                // A finishing activity is left alone, so no recreation is attempted.
                if (!activity.isFinishing()) {
                    int sdk = Build.VERSION.SDK_INT;
                    // From API 28 onward a plain recreate is used with no reflection.
                    if (sdk >= 28) {
                        Class<?> activityThreadClass = Recreator.activityThreadClass;
                        activity.recreate();
                    }
                    else {
                        Class<?> activityThreadClass = Recreator.activityThreadClass;
                        // On API 26 and 27 the relaunch goes through the reflective
                        // requestRelaunch method; below 26, the hooked path still ends in
                        // activity.recreate.
                        boolean relaunchApi = sdk == 26 || sdk == 27;
                        Method relaunchMethod = Recreator.requestRelaunchMethod;
                        // Relaunch through the activity thread where the reflective hooks are available
                        if ((!relaunchApi || relaunchMethod != null)
                                && (Recreator.performStopTwoArgs != null || Recreator.performStopThreeArgs != null)) {
                            try {
                                // The token and the activity thread are read reflectively, and if
                                // either is null control drops to the plain recreate at the end.
                                final Object token = Recreator.tokenField.get(activity);
                                if (token != null) {
                                    final Object activityThread = Recreator.mainThreadField.get(activity);
                                    if (activityThread != null) {
                                        final Application application = activity.getApplication();
                                        final RecreationCallbacks callbacks = new RecreationCallbacks(activity);
                                        // The callbacks are registered before the relaunch so they
                                        // are in place for the lifecycle events that recreation
                                        // triggers.
                                        application.registerActivityLifecycleCallbacks(callbacks);
                                        final Handler handler = Recreator.mainHandler;
                                        // Step 0 is posted, not run inline, so it executes on a
                                        // later pass of the main handler's queue.
                                        handler.post(new RecreationStep(callbacks, 0, token));
                                        try {
                                            if (relaunchApi) {
                                                relaunchMethod.invoke(activityThread, token, null, null, 0, false, null, null, false, false);
                                            } else {
                                                activity.recreate();
                                            }
                                        }
                                        finally {
                                            // Step 1 is posted in finally, so it is queued even
                                            // when the relaunch throws. The throwable then reaches
                                            // the catch below and a plain recreate follows.
                                            handler.post(new RecreationStep(application, callbacks, 1, false));
                                        }
                                        // Returning here skips the fallback recreate, which runs
                                        // only after a failure or when the hooks are unavailable.
                                        return;
                                    }
                                }
                            }
                            catch (Throwable ignored) {
                                // fall back to a plain recreate below
                            }
                        }
                        activity.recreate();
                    }
                }
                return;
            }
            case 1: {
                final View view = (View) target;
                // The flag 1 is InputMethodManager.SHOW_IMPLICIT. A null service from
                // getSystemService would throw here.
                ContextCompat.getSystemService(view.getContext(), InputMethodManager.class).showSoftInput(view, 1);
                return;
            }
            case 2: {
                final SettingsFragment settingsFragment = (SettingsFragment) target;
                ((androidx.activity.result.ActivityResultLauncher) settingsFragment.getRestoreLauncher()).launch("");
                return;
            }
            case 3:
                ((RefreshAction) target).perform();
                return;
            case 4: {
                final SettleTracker tracker = (SettleTracker) target;
                // The pending flag is cleared first, so another settle can be scheduled while this
                // one is handled.
                tracker.pending = false;
                final SideSheetBehavior<?> behavior = (SideSheetBehavior<?>) tracker.behavior;
                final DragHelper dragHelper = behavior.i;
                // While the drag helper reports that settling continues, settleTo is called again
                // with the same target state.
                if (dragHelper != null && dragHelper.continueSettling()) {
                    tracker.settleTo(tracker.targetState);
                    return;
                }
                if (behavior.h == 2) {
                    behavior.x(tracker.targetState);
                    return;
                }
                return;
            }
            case 5:
                ((ClearTextDelegate) target).animateIcon(true);
                return;
            case 6: {
                final DropdownDelegate delegate = (DropdownDelegate) target;
                // The popup state is read once and used for both the icon's checked state and the
                // cached flag, so the two always agree.
                final boolean showing = delegate.autoCompleteView.isPopupShowing();
                delegate.setEndIconChecked(showing);
                delegate.popupShowing = showing;
                return;
            }
            case 8:
                ((androidx.activity.ComponentActivity) target).invalidateOptionsMenu();
                return;
            case 9: {
                final androidx.activity.j_2 reporter = (androidx.activity.j_2) target;
                // The stored runnable runs at most once per posting because it is cleared after it
                // runs. If it throws, the field stays set.
                final Runnable pending = reporter.o;
                if (pending != null) {
                    pending.run();
                    reporter.o = null;
                }
                return;
            }
            case 10:
                androidx.activity.l_2.a((androidx.activity.l_2) target);
                return;
            case 11: {
                final androidx.emoji2.text.q_2 loader = (androidx.emoji2.text.q_2) target;
                // Work stops early when h is null at the start, checked under the lock on d.
                synchronized (loader.d) {
                    if (loader.h == null) {
                        return;
                    }
                }
                try {
                    // Any failure from here on, including a non-zero result code, is caught below
                    // and reported through E instead of F.
                    final FontResult font = loader.d();
                    final int resultCode = font.resultCode;
                    if (resultCode == 2) {
                        synchronized (loader.d) {
                        }
                    }
                    if (resultCode != 0) {
                        // For example, result code 1 produces the message "fetchFonts result is
                        // not OK. (1)".
                        throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                    }
                    EmojiMetadata metadata;
                    try {
                        Method traceMethod = TraceHelper.traceMethod;
                        // The trace sections nest, and each is closed in a finally block, so an
                        // exception still leaves them balanced.
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        final FontFetcher fetcher = loader.c;
                        final Context context = loader.a;
                        fetcher.getClass();
                        final FontResult[] fonts = { font };
                        final Typeface typeface = TypefaceFactory.instance.createFromFontInfo(context, fonts, 0);
                        final MappedByteBuffer buffer = n0_2.D(loader.a, font.uri);
                        // Both the mapped font buffer and the typeface are required to build the
                        // metadata.
                        if (buffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create");
                            metadata = new EmojiMetadata(typeface, BillingBaseTask.readMetadata(buffer));
                        }
                        finally {
                            Trace.endSection();
                        }
                    }
                    finally {
                        Trace.endSection();
                    }
                    // h is read again under the lock rather than reused from the first check, so
                    // the callback used is the one current at delivery.
                    synchronized (loader.d) {
                        final n0_2 callback = loader.h;
                        if (callback != null) {
                            callback.F(metadata);
                        }
                    }
                    // b() runs after both success and failure, so it is reached on every path past
                    // the first check.
                    loader.b();
                }
                catch (Throwable throwable) {
                    synchronized (loader.d) {
                        final n0_2 callback = loader.h;
                        if (callback != null) {
                            callback.E(throwable);
                        }
                    }
                    loader.b();
                }
                return;
            }
            case 12: {
                final androidx.lifecycle.C_2 owner = (androidx.lifecycle.C_2) target;
                final int resumedCount = owner.o;
                final androidx.lifecycle.t_2 registry = owner.s;
                // ON_PAUSE fires only when o is zero, and it sets p.
                if (resumedCount == 0) {
                    owner.p = true;
                    registry.d(androidx.lifecycle.l_2.ON_PAUSE);
                }
                // ON_STOP needs n to be zero and p to be set, so a stop only follows a pause
                // recorded in this run or an earlier one.
                if (owner.n == 0 && owner.p) {
                    registry.d(androidx.lifecycle.l_2.ON_STOP);
                    owner.q = true;
                }
                return;
            }
            case 13:
                ((com.google.android.material.timepicker.e_2) target).f();
                return;
            case 14: {
                final BillingService manager = (BillingService) target;
                ((SharedPreferences) manager.preferences).edit().putBoolean("billing_pro_item_bought", true).apply();
                manager.proItemBought = true;
                // Every listener is cast to BuyActivity, so any other PurchaseListener type in the
                // list throws ClassCastException.
                for (final PurchaseListener listener : (ArrayList<PurchaseListener>) manager.listeners) {
                    ((BuyActivity) listener).updatePurchaseState();
                }
                return;
            }
            case 15: {
                final boolean running = BuyActivity.isActive;
                final Context buyActivity = (BuyActivity) target;
                // A duration of 1 is Toast.LENGTH_LONG.
                Toast.makeText(buyActivity, buyActivity.getString(R.string.txtErrorCancelling), 1).show();
                return;
            }
            case 16: {
                final PreferenceStore store = (PreferenceStore) target;
                store.getClass();
                // The store is wrapped in a QueuedTask with code 8 and handed to the store's
                // executor instead of being worked on here.
                final QueuedTask task = new QueuedTask(8, store);
                ((TaskExecutor) store.executor).submit(task);
                return;
            }
            case 17: {
                // The held action is cast to DeferredAction and run in place. A null holder field
                // does nothing.
                final DeferredAction pendingAction = (DeferredAction) ((ActionHolder) target).pendingAction;
                if (pendingAction != null) {
                    pendingAction.run();
                }
                return;
            }
            // This branch handles every code not matched above and requires a
            // CarouselLayoutManager target.
            default:
                ((CarouselLayoutManager) target).A0();
        }
    }
}
