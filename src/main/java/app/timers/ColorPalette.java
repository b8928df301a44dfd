package app.timers;

import collections.CollectionHelpers;
import com.ixvabex.worktimer.R;
import java.util.LinkedHashMap;
import tuples.ValuePair;

/**
 * Maps color indexes 1 to 19 onto resources; LinkedHashMap keeps that order when iterated.
 */
public abstract class ColorPalette {
    public static final LinkedHashMap colorResources;

    static {
        // color index -> color resource id
        ValuePair[] pairs = {new ValuePair(1, 2131034165), new ValuePair(2, 2131034166), new ValuePair(3, 2131034167), new ValuePair(4, 2131034168), new ValuePair(5, 2131034169), new ValuePair(6, 2131034170), new ValuePair(7, 2131034171), new ValuePair(8, 2131034172), new ValuePair(9, 2131034173), new ValuePair(10, 2131034174), new ValuePair(11, 2131034175), new ValuePair(12, 2131034176), new ValuePair(13, 2131034177), new ValuePair(14, 2131034178), new ValuePair(15, 2131034179), new ValuePair(16, 2131034180), new ValuePair(17, 2131034181), new ValuePair(18, 2131034182), new ValuePair(19, 2131034183)};
        LinkedHashMap linkedHashMap = new LinkedHashMap(CollectionHelpers.mapCapacity(19));
        // The bound 19 must match the array length; a repeated index would overwrite the earlier
        // resource.
        for (int i = 0; i < 19; i++) {
            ValuePair pair = pairs[i];
            linkedHashMap.put(pair.first, pair.second);
        }
        colorResources = linkedHashMap;
    }

    /** The timers' 19 colours by position (color index - 1), as used behind report row titles. */
    public static final int[] colors = {2131034165, 2131034166, 2131034167, 2131034168, 2131034169, 2131034170,
            2131034171, 2131034172, 2131034173, 2131034174, 2131034175, 2131034176, 2131034177, 2131034178,
            2131034179, 2131034180, 2131034181, 2131034182, 2131034183};
    /** The text colour that reads on each of colors. */
    public static final int[] textColors = {R.color.report_text_1, R.color.report_text_2, R.color.report_text_3,
            R.color.report_text_4, R.color.report_text_5, R.color.report_text_6, R.color.report_text_7,
            R.color.report_text_8, R.color.report_text_9, R.color.report_text_10, R.color.report_text_11,
            R.color.report_text_12, R.color.report_text_13, R.color.report_text_14, R.color.report_text_15,
            R.color.report_text_16, R.color.report_text_17, R.color.report_text_18, R.color.report_text_19};
}
