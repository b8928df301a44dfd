package util;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

/**
 * Reads a view's XML attributes.
 */
public final class ContentViewOptions {
    private ContentViewOptions() {
    }

    /** The string at index of the styleable attrs, or fallback when it is not set. */
    public static String readString(Context context, AttributeSet set, int[] attrs, int index, String fallback) {
        TypedArray array = context.obtainStyledAttributes(set, attrs);
        try {
            String value = array.getString(index);
            return value != null ? value : fallback;
        } finally {
            array.recycle();
        }
    }
}
