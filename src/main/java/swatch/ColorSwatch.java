/*
 * A clickable frame holding one centred, size-by-size indicator view whose background tint follows
 * the colour code set on it; setColorCode looks the code up in ColorPalette.colorResources and
 * tints the indicator with the colour resource it finds.
 */
package swatch;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.content.res.AppCompatResources;

import com.google.android.gms.internal.play_billing.n0_2;
import com.ixvabex.worktimer.R;

import app.timers.ColorPalette;

/**
 * One colour of the picker: a round indicator in the colour of its code (1..19 in ColorPalette).
 */
public class ColorSwatch extends FrameLayout {
    public final View indicator;
    public int colorCode;

    public ColorSwatch(Context context) {
        super(context);
        indicator = new View(context);
        indicator.setBackgroundResource(R.drawable.color_tile);
        int size = n0_2.o(20);
        addView(indicator, new LayoutParams(size, size, Gravity.CENTER));
        setClickable(true);
    }

    public int getColorCode() {
        return colorCode;
    }

    public void setColorCode(int colorCode) {
        this.colorCode = colorCode;
        Integer colorRes = (Integer) ColorPalette.colorResources.get(colorCode);
        // A code with no entry in the map leaves the current tint unchanged, although colorCode
        // still records the new code.
        if (colorRes != null) {
            indicator.setBackgroundTintList(AppCompatResources.getColorStateList(getContext(), colorRes));
        }
    }
}
