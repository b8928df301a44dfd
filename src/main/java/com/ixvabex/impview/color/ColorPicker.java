/*
 * Shows a wrapping, centered row of 19 color swatches with codes 1 to 19 and tracks which code is
 * selected. Each swatch sends its clicks back to the picker, whose onClick passes the swatch's
 * code to setSelectedColor. That method stores the code and animates the indicator of every
 * swatch, scaling the matching one to 2 and the rest to 1. The selected code is saved in a Bundle
 * next to the layout's own state and applied again on restore.
 */
package com.ixvabex.impview.color;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.internal.play_billing.n0_2;

import com.google.android.flexbox.FlexboxLayout;

import swatch.ColorSwatch;

public class ColorPicker extends FlexboxLayout implements View.OnClickListener {
    /**
     * Holds a color code, not an array index; codes start at 1, so code 1 belongs to swatches[0].
     */
    public int selectedColor = 1;
    public final ColorSwatch[] swatches = new ColorSwatch[19];

    public ColorPicker(Context context, AttributeSet attrs) {
        super(context, attrs);

        n0_2.O(this, -1);

        ViewGroup.MarginLayoutParams params = n0_2.K(this);
        if (params != null) {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }

        // FlexboxLayout constants: wrap value 1 lets swatches flow onto new lines, and justify
        // value 2 centers each line.
        setFlexWrap(1);
        setJustifyContent(2);

        for (int colorCode = 0; colorCode < swatches.length; colorCode++) {
            ColorSwatch colorSwatch = new ColorSwatch(getContext());

            int swatchRadius = n0_2.o(45);

            ViewGroup.MarginLayoutParams swatchParams = n0_2.K(colorSwatch);
            if (swatchParams != null) {
                swatchParams.width = swatchRadius;
                swatchParams.height = swatchRadius;
            }

            // Swatch at index i gets code i + 1, so the 19 swatches carry codes 1 to 19.
            colorSwatch.setColorCode(colorCode + 1);
            colorSwatch.setOnClickListener(this);

            swatches[colorCode] = colorSwatch;

            addView(colorSwatch);
        }

        // Runs only after the loop has filled every slot, because setSelectedColor reads the code
        // of each array element and would fail on a null slot.
        setSelectedColor(1);
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    @Override
    public final void onClick(View v) {
        // Clicks from any view that is not a ColorSwatch are ignored.
        if (v instanceof ColorSwatch) {
            setSelectedColor(((ColorSwatch) v).getColorCode());
        }
    }

    @Override
    public final void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            super.onRestoreInstanceState(bundle.getParcelable("flexboxLayoutState"));
            // getInt gives 0 when the key is absent; no swatch has code 0, so every indicator then
            // shrinks to 1.
            setSelectedColor(bundle.getInt("selectedColor"));
        } else {
            super.onRestoreInstanceState(state);
        }
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        Bundle bundle = new Bundle();
        bundle.putParcelable("flexboxLayoutState", superState);
        bundle.putInt("selectedColor", selectedColor);
        return bundle;
    }

    public void setSelectedColor(int selectedColor) {
        // The value is stored as given even when no swatch has that code; in that case every
        // indicator scales to 1.
        this.selectedColor = selectedColor;

        for (ColorSwatch colorSwatch : swatches) {
            boolean selected = (colorSwatch.getColorCode() == selectedColor);

            colorSwatch.setPivotX(n0_2.o(10));
            colorSwatch.setPivotY(n0_2.o(10));

            if (selected) {
                // The animator starts from the current scale, so choosing the code that is already
                // selected leaves its indicator at 2 without a jump.
                colorSwatch.indicator.animate().scaleX(2.0f).scaleY(2.0f).start();
            } else {
                colorSwatch.indicator.animate().scaleX(1f).scaleY(1f).start();
            }
        }
    }
}
