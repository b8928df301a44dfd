/*
 * Declares a final subclass of BillingBaseTask that adds no members.
 */
package app.billing;

import common.BillingBaseTask;

public final class BillingStateHandler extends BillingBaseTask {
}
