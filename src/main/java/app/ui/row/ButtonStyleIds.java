package app.ui.row;

import com.ixvabex.worktimer.R;

/**
 * The attrs of the ButtonStyleIds styleable, in the order the views read them by index; both
 * share four attrs and differ only at the ends.
 */
public abstract class ButtonStyleIds {
    public static final int[] primaryIds = {R.attr.booleanValue, R.attr.error, R.attr.icon, R.attr.iconTint, R.attr.label};
    public static final int[] secondaryIds = {R.attr.error, R.attr.icon, R.attr.iconTint, R.attr.label, R.attr.value};
}
