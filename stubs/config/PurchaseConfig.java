// Stand-in for the Play Billing library's pending-purchases settings (not served here).
package config;

public final class PurchaseConfig {
    public final int flags;

    public PurchaseConfig(int flags) {
        this.flags = flags;
    }
}
