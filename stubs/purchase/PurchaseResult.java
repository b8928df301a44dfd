// Stand-in for unreachable code: the result of a purchase that a billing callback receives.
package purchase;

public class PurchaseResult {
}
