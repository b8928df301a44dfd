package purchase;

/**
 * Told when the purchase state changes.
 */
public interface PurchaseListener {
    void updatePurchaseState();
}
