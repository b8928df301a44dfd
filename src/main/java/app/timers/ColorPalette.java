/*
 * Maps the timers' 19 palette positions to Android colour resources. The static block fills
 * colorResources with 1-based keys, while colors and textColors hold the same palette as 0-based
 * arrays. Key n in the map therefore matches colors[n - 1], and textColors at that same position
 * gives the text colour for it.
 */
package app.timers;

import collections.CollectionHelpers;
import com.ixvabex.worktimer.R;
import java.util.LinkedHashMap;
import tuples.ValuePair;

public abstract class ColorPalette {
    /**
     * Insertion-ordered, so iterating it yields keys 1 through 19 in ascending order. Looking up 0
     * or any key above 19 finds no entry.
     */
    public static final LinkedHashMap colorResources;

    static {
        // color index -> color resource id
        ValuePair[] pairs = {new ValuePair(1, R.color.palette_1), new ValuePair(2, R.color.palette_2), new ValuePair(3, R.color.palette_3), new ValuePair(4, R.color.palette_4), new ValuePair(5, R.color.palette_5), new ValuePair(6, R.color.palette_6), new ValuePair(7, R.color.palette_7), new ValuePair(8, R.color.palette_8), new ValuePair(9, R.color.palette_9), new ValuePair(10, R.color.palette_10), new ValuePair(11, R.color.palette_11), new ValuePair(12, R.color.palette_12), new ValuePair(13, R.color.palette_13), new ValuePair(14, R.color.palette_14), new ValuePair(15, R.color.palette_15), new ValuePair(16, R.color.palette_16), new ValuePair(17, R.color.palette_17), new ValuePair(18, R.color.palette_18), new ValuePair(19, R.color.palette_19)};
        // The count 19 appears here, in the loop bound and in the length of pairs. Adding or
        // removing a palette colour means changing all three together, plus colors and textColors.
        LinkedHashMap linkedHashMap = new LinkedHashMap(CollectionHelpers.mapCapacity(19));
        for (int i = 0; i < 19; i++) {
            ValuePair pair = pairs[i];
            // If an index appeared twice in pairs, the later resource would replace the earlier
            // one, and the key would keep its first position in the iteration order.
            linkedHashMap.put(pair.first, pair.second);
        }
        // Assigned only after the map is complete, so any code reading the static field sees all
        // 19 entries.
        colorResources = linkedHashMap;
    }

    /** The timers' 19 colours by position (color index - 1), as used behind report row titles. */
    public static final int[] colors = {R.color.palette_1, R.color.palette_2, R.color.palette_3, R.color.palette_4, R.color.palette_5, R.color.palette_6,
            R.color.palette_7, R.color.palette_8, R.color.palette_9, R.color.palette_10, R.color.palette_11, R.color.palette_12, R.color.palette_13, R.color.palette_14,
            R.color.palette_15, R.color.palette_16, R.color.palette_17, R.color.palette_18, R.color.palette_19};
    /** The text colour that reads on each of colors. */
    public static final int[] textColors = {R.color.report_text_1, R.color.report_text_2, R.color.report_text_3,
            R.color.report_text_4, R.color.report_text_5, R.color.report_text_6, R.color.report_text_7,
            R.color.report_text_8, R.color.report_text_9, R.color.report_text_10, R.color.report_text_11,
            R.color.report_text_12, R.color.report_text_13, R.color.report_text_14, R.color.report_text_15,
            R.color.report_text_16, R.color.report_text_17, R.color.report_text_18, R.color.report_text_19};
}
