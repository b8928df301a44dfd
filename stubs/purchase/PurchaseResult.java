// Stand-in for code no job reaches: the result of a purchase that a billing callback receives.
package purchase;

public class PurchaseResult {
}
