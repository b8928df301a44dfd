/*
 * Extends IconTextRow with a SwitchMaterial whose checked state is the row's boolean value. The
 * constructor styles the switch, appends it to contentRow, and attaches a click listener to the
 * row and a checked-change listener to the switch. It then reads the label, error text, initial
 * value, icon and icon tint from XML attributes. Each attribute read is guarded so that a missing
 * or failing attribute falls back to a default. The checked state is saved and restored in a
 * Bundle that wraps the superclass state under its own key.
 */
package com.ixvabex.impview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.ui.row.ButtonStyleIds;
import app.ui.row.IconTextRow;
import app.ui.row.ValueChangeListener;
import app.ui.row.SwitchCheckListener;

import app.worktimer.ui.ClickDispatcher;

import com.google.android.gms.internal.play_billing.n0_2;

import util.ContentViewOptions;

import androidx.core.content.ContextCompat;

import com.google.android.material.switchmaterial.SwitchMaterial;

/*
 * This component serves as an extension to IconTextRow.
 * In this implementation, a switch next to the label shows
 * the value of the button. The value is represented
 * by a single Boolean.
 */
public class SwitchButton extends IconTextRow {
    /**
     * Field initializers run after super(context, attrs) returns, so getContext() already returns
     * the constructor's context here.
     */
    public final SwitchMaterial switchView = new SwitchMaterial(getContext());
    public ValueChangeListener valueChangeListener;

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Set layout parameters
        ViewGroup.MarginLayoutParams params = n0_2.K(switchView);
        // The height is only adjusted when a MarginLayoutParams is obtained; a null result is
        // skipped rather than dereferenced.
        if (params != null) {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        n0_2.O(switchView, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Set text appearance and transparency
        switchView.setTextAppearance(R.style.TextAppearance_Row_Label);
        // The switch is drawn at 65% opacity.
        switchView.setAlpha(0.65f);

        // Center it vertically
        LinearLayout.LayoutParams params2 = n0_2.J(switchView);
        params2.gravity = Gravity.CENTER_VERTICAL;

        contentRow.addView(switchView);

        // Setup click action
        setOnClickListener(new ClickDispatcher(5, this));

        // Switch returns value to container
        switchView.setOnCheckedChangeListener(new SwitchCheckListener(this, 0));

        // Label text
        int[] styleIds = ButtonStyleIds.secondaryIds;
        // Index 3 of secondaryIds is read as the label. In edit mode the default is "Label", so
        // layout previews show text; at runtime the default is an empty string.
        setLabel(ContentViewOptions.readString(context, attrs, styleIds, 3, isInEditMode() ? "Label" : ""));

        boolean booleanValueShadow = false;
        TypedArray a2 = null;

        // Index 0 of primaryIds is read as the initial checked state. Any Throwable leaves it
        // false, and the TypedArray is recycled in finally either way.
        try {
            a2 = context.obtainStyledAttributes(attrs, ButtonStyleIds.primaryIds);
            booleanValueShadow = a2.getBoolean(0, false);  // Retrieve booleanValue attribute
        } catch (Throwable ignored) {
            booleanValueShadow = false;
        } finally {
            if (a2 != null) {
                a2.recycle();
            }
        }

        // The checked-change listener is already attached at this point, so a true initial value
        // goes through it just as a user toggle would.
        setBooleanValue(booleanValueShadow);
        setError(ContentViewOptions.readString(context, attrs, styleIds, 0, ""));

        Drawable iconDrawable = null;

        // Edit mode starts with a placeholder icon; an icon attribute replaces it only when that
        // attribute yields a non-null drawable.
        if (isInEditMode()) { // Fallback for design mode
            iconDrawable = ContextCompat.getDrawable(context, R.drawable.ic_launcher_background);
        }

        TypedArray a = null;
        try {
            a = context.obtainStyledAttributes(attrs, styleIds);
            Drawable temp = a.getDrawable(1);
            if (temp != null) iconDrawable = temp;
        } catch (Throwable ignored) {
        } finally {
            if (a != null) a.recycle();
        }

        setIcon(iconDrawable);


        int iconTint = 0;
        TypedArray a3 = null;

        try {
            a3 = context.obtainStyledAttributes(attrs, styleIds);
            iconTint = a3.getColor(2, 0);  // Retrieve icon color
        } catch (Throwable ignored) {
        } finally {
            if (a3 != null) a3.recycle();
        }

        // A tint of 0 is treated as not set, so a fully transparent tint is never applied and the
        // icon keeps its default colouring.
        if (iconTint != 0) {
            setIconTint(iconTint);
        }
    }


    public boolean getBooleanValue() {
        return switchView.isChecked();
    }

    @Override
    public final void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            super.onRestoreInstanceState(bundle.getParcelable("baseExtendedButtonState"));
            setBooleanValue(bundle.getBoolean("booleanValue"));
        } else {
            super.onRestoreInstanceState(state);
        }
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        // The superclass state is nested under its own key beside booleanValue, so the superclass
        // restore receives exactly what it saved.
        Parcelable superState = super.onSaveInstanceState();
        Bundle bundle = new Bundle();
        bundle.putParcelable("baseExtendedButtonState", superState);
        bundle.putBoolean("booleanValue", getBooleanValue());
        return bundle;
    }

    public void setBooleanValue(boolean isChecked) {
        switchView.setChecked(isChecked);
    }

    public void setOnValueChangeListener(ValueChangeListener listener) {
        valueChangeListener = listener;
    }
}
