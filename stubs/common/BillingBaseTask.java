// Stand-in for unreachable code: a base class that merged unrelated helpers of unserved
// libraries (emoji metadata reading, theme colours, colour layering).
package common;

import android.content.Context;
import android.util.TypedValue;

import java.nio.ByteBuffer;

public class BillingBaseTask {
    /** The metadata table at the buffer's start: here the buffer itself. */
    public static Object readMetadata(ByteBuffer buffer) {
        return buffer;
    }

    public static int resolveColor(Context context, int attr, int defaultColor) {
        TypedValue value = new TypedValue();
        return context.getTheme().resolveAttribute(attr, value, true) ? value.data : defaultColor;
    }

    /** overlayColor drawn at its alpha over backgroundColor. */
    public static int layer(float alpha, int backgroundColor, int overlayColor) {
        return androidx.core.graphics.ColorUtils.compositeColors(
                androidx.core.graphics.ColorUtils.setAlphaComponent(overlayColor, Math.round(alpha * 255)), backgroundColor);
    }
}
