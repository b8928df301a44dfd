package purchase;

/**
 * One feature the purchase unlocks, as the purchase screen lists it: an icon and a label.
 */
public final class ProductItem {
    public final int iconRes;
    public final int label;

    public ProductItem(int iconRes, int label) {
        this.iconRes = iconRes;
        this.label = label;
    }
}
