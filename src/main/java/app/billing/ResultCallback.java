/*
 * Declares a single-method callback through which an implementer receives a PurchaseResult.
 */
package app.billing;

import purchase.PurchaseResult;

public interface ResultCallback {
    void onResult(PurchaseResult result);
}
