package app.ui.row;

/**
 * Ascending id arrays; both share four ids and differ only at the ends.
 */
public abstract class ButtonStyleIds {
    public static final int[] primaryIds = {2130903165, 2130903492, 2130903619, 2130903626, 2130903684};
    public static final int[] secondaryIds = {2130903492, 2130903619, 2130903626, 2130903684, 2130904315};
}
