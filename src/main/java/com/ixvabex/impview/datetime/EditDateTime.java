/*
 * Puts a date picker and a time picker side by side and keeps both on one shared timestamp. A
 * change in either picker reaches onDateTimeChanged, which pushes the value into whichever picker
 * differs and then passes it on to the outer listener. setTimestampValue goes through
 * updateTimestamp with isExternal true, so a value set from code or from restored state also
 * reaches that listener. The time picker's timestamp is the one that is read, saved and restored.
 */
package com.ixvabex.impview.datetime;

import app.worktimer.ui.ClickDispatcher;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.gms.internal.play_billing.n0_2;

import com.ixvabex.worktimer.R;

import theme.ColorResolver;

import ui.datetime.DatePickerView;
import ui.datetime.TimePickerView;
import ui.datetime.DateTimeChangeListener;

public class EditDateTime extends LinearLayout implements DateTimeChangeListener {
    public final TimePickerView timeView;
    public final DatePickerView dateView;

    public DateTimeChangeListener onDateTimeChangeListener;

    public EditDateTime(Context context, AttributeSet attrs) {
        super(context, attrs);

        timeView = new TimePickerView(getContext(), null);
        // Both pickers start at the current clock time until setTimestampValue or a restore
        // replaces it.
        timeView.timestamp = System.currentTimeMillis();
        timeView.displaySeconds = false;
        timeView.use24HoursFormat = false;
        timeView.setPadding(n0_2.o(8), n0_2.o(8), n0_2.o(8), n0_2.o(8));
        timeView.setClickable(true);
        timeView.setFocusable(true);
        timeView.setTextAppearance(R.style.TextAppearance_Row_Label);
        // Text alignment 4 is View.TEXT_ALIGNMENT_CENTER.
        timeView.setTextAlignment(4);
        Drawable timeBackground = n0_2.I(ColorResolver.resolveColor(timeView.getContext(), R.attr.colorOnBackground),
                ColorResolver.resolveColor(timeView.getContext(), R.attr.colorPrimary), n0_2.o(10));
        // Alpha 30 out of 255 makes the background mostly transparent behind the text.
        timeBackground.setAlpha(30);
        timeView.setBackground(timeBackground);
        timeView.setTimestampValue(timeView.timestamp);
        timeView.setOnClickListener(new ClickDispatcher(7, timeView));

        dateView = new DatePickerView(getContext(), null);
        dateView.timestamp = System.currentTimeMillis();
        dateView.setPadding(n0_2.o(8), n0_2.o(8), n0_2.o(8), n0_2.o(8));
        dateView.setClickable(true);
        dateView.setFocusable(true);
        dateView.setTextAppearance(R.style.TextAppearance_Row_Label);
        dateView.setTextAlignment(4);
        Drawable dateBackground = n0_2.I(ColorResolver.resolveColor(dateView.getContext(), R.attr.colorOnBackground),
                ColorResolver.resolveColor(dateView.getContext(), R.attr.colorPrimary), n0_2.o(10));
        dateBackground.setAlpha(30);
        dateView.setBackground(dateBackground);
        dateView.setTimestampValue(dateView.timestamp);
        dateView.setOnClickListener(new ClickDispatcher(6, dateView));

        setOrientation(HORIZONTAL);

        // With weight 1 on each picker and a sum of 2, the two pickers split the row's weighted
        // space evenly.
        setWeightSum(2);

        ViewGroup.MarginLayoutParams timeParams = n0_2.K(timeView);
        if (timeParams != null) {
            timeParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }

        ViewGroup.MarginLayoutParams dateParams = n0_2.K(dateView);
        if (dateParams != null) {
            dateParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }

        n0_2.J(timeView).weight = 1;
        n0_2.J(dateView).weight = 1;

        // The end margin on the date view and the start margin on the time view together make the
        // gap between the two pickers.
        int gap = n0_2.o(4);
        ViewGroup.MarginLayoutParams dateMarginParams = n0_2.K(dateView);
        if (dateMarginParams != null) {
            dateMarginParams.setMarginEnd(gap);
        }

        int startGap = n0_2.o(4);
        ViewGroup.MarginLayoutParams timeMarginParams = n0_2.K(timeView);
        if (timeMarginParams != null) {
            timeMarginParams.setMarginStart(startGap);
        }

        // Date is added first, so it sits at the start of the horizontal row and time follows it.
        addView(dateView);
        addView(timeView);

        // Both pickers report their changes to this view, which keeps the pair in step.
        dateView.setOnDateTimeChangeListener(this);
        timeView.setOnDateTimeChangeListener(this);
    }

    @Override
    public final void onDateTimeChanged(long timestamp) {
        // Only a picker whose value differs is updated, so the picker that raised the change is
        // left alone.
        if (timeView.getTimestampValue() != timestamp) {
            timeView.updateTimestamp(timestamp, false);
        }
        if (dateView.getTimestampValue() != timestamp) {
            dateView.updateTimestamp(timestamp, false);
        }
        // The outer listener hears every change from either picker; when it is null, this step is
        // skipped.
        if (onDateTimeChangeListener != null) {
            onDateTimeChangeListener.onDateTimeChanged(timestamp);
        }
    }

    /**
     * Sets both pickers without the equality check used in onDateTimeChanged. The outer listener
     * is told only when one is set and isExternal is true; setTimestampValue passes true, so it
     * always notifies.
     */
    public final void updateTimestamp(long timestamp, boolean isExternal) {
        timeView.updateTimestamp(timestamp, false);
        dateView.updateTimestamp(timestamp, false);
        if (onDateTimeChangeListener != null && isExternal) {
            onDateTimeChangeListener.onDateTimeChanged(timestamp);
        }
    }

    public DateTimeChangeListener getOnDateTimeChangeListener() {
        return onDateTimeChangeListener;
    }

    public long getTimestampValue() {
        // The time picker stands for the whole control; onDateTimeChanged and updateTimestamp keep
        // the date picker equal to it.
        return timeView.getTimestampValue();
    }

    @Override
    public final void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            super.onRestoreInstanceState(bundle.getParcelable("superLinearLayout"));
            // Restoring goes through setTimestampValue, so the outer listener is notified of the
            // restored value; getLong gives 0 when the key is absent.
            setTimestampValue(bundle.getLong("timestampValue"));
        } else {
            super.onRestoreInstanceState(state);
        }
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        Bundle bundle = new Bundle();
        bundle.putParcelable("superLinearLayout", superState);
        // Only one long is saved; on restore both pickers are set from it.
        bundle.putLong("timestampValue", timeView.getTimestampValue());
        return bundle;
    }

    public void setDisplaySeconds(boolean displaySeconds) {
        // Only the time picker shows the time of day, so this option and the 24-hour format go to
        // it alone.
        timeView.setDisplaySeconds(displaySeconds);
    }

    public void setOnDateTimeChangeListener(DateTimeChangeListener onDateTimeChangeListener) {
        this.onDateTimeChangeListener = onDateTimeChangeListener;
    }

    public void setTimestampValue(long timestamp) {
        updateTimestamp(timestamp, true);
    }

    public void setUse24HoursFormat(boolean use24HoursFormat) {
        timeView.setUse24HoursFormat(use24HoursFormat);
    }
}
