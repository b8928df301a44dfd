package com.ixvabex.impview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.row.ButtonStyleIds;
import app.ui.row.IconTextRow;

import com.google.android.gms.internal.play_billing.n0_2;

import util.ContentViewOptions;

import androidx.core.content.ContextCompat;

/*
 * This component serves as an extension to IconTextRow.
 * In this implementation, the secondary text box displays
 * the status, or value of the button. The value is
 * represented by a single string.
 */
public class ValueButton extends IconTextRow {

    public final TextView valueView = new TextView(getContext());

    public ValueButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Set layout parameters
        ViewGroup.MarginLayoutParams params = n0_2.K(valueView);
        if (params != null) {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        n0_2.O(valueView, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Set text appearance and transparency
        valueView.setTextAppearance(R.style.TextAppearance_Row_Label);
        valueView.setAlpha(0.65f);

        // Center it vertically
        LinearLayout.LayoutParams params2 = n0_2.J(valueView);
        params2.gravity = Gravity.CENTER_VERTICAL;

        contentRow.addView(valueView);

        // Label, value and error text
        int[] styleIds = ButtonStyleIds.secondaryIds;
        // Attribute index 3 holds the label and index 4 the value. Edit mode shows placeholders,
        // and missing attributes at runtime give empty text.
        setLabel(ContentViewOptions.readString(context, attrs, styleIds, 3, isInEditMode() ? "Label" : ""));
        setValue(ContentViewOptions.readString(context, attrs, styleIds, 4, isInEditMode() ? "Value" : ""));
        setError(ContentViewOptions.readString(context, attrs, styleIds, 0, ""));

        Drawable iconDrawable = null;

        if (isInEditMode()) { // Fallback for design mode
            iconDrawable = ContextCompat.getDrawable(context, R.drawable.ic_launcher_background);
        }

        // An icon attribute overrides the edit-mode placeholder, and a null result keeps the
        // placeholder.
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

        // A tint of 0 counts as unset, so the icon keeps its own colors.
        if (iconTint != 0) {
            setIconTint(iconTint);
        }
    }


    /**
     * ValueButton saves no instance state of its own for this text, so callers set it again after
     * recreation.
     */
    public void setValue(String text) {
        valueView.setText(text);
    }
}
