/*
 * Static helpers for predictive back handling: find a view's dispatcher, adapt a Runnable into a
 * back callback, and register or unregister it at a fixed priority. Register and unregister take
 * Object and cast it, so the same wrapped callback instance must be passed to both.
 */
package app.worktimer;

import android.view.View;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public abstract class BackInvokedCompat {
    public static OnBackInvokedDispatcher findBackInvokedDispatcher(View view) {
        return view.findOnBackInvokedDispatcher();
    }

    public static OnBackInvokedCallback wrapBackCallback(Runnable callback) {
        return callback::run;
    }

    public static void registerBackCallback(Object dispatcher, Object callback) {
        ((OnBackInvokedDispatcher) dispatcher).
                registerOnBackInvokedCallback(1000000, (OnBackInvokedCallback) callback);
    }

    public static void unregisterBackCallback(Object dispatcher, Object callback) {
        ((OnBackInvokedDispatcher) dispatcher).
                unregisterOnBackInvokedCallback((OnBackInvokedCallback) callback);
    }
}
