/*
 * Displays a stored millisecond timestamp as a formatted date and updates it from a date picker
 * dialog. A picked date replaces only the year, month and day, so the time of day already held is
 * kept. Every change goes through updateTimestamp, which stores the value, redraws the text and,
 * when asked, notifies the listener. The timestamp is saved in a Bundle that wraps the superclass
 * state, and restoring it notifies the listener again.
 */
package ui.datetime;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.DatePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import widget.BaseTextView;

public final class DatePickerView extends BaseTextView implements DatePickerDialog.OnDateSetListener {
    public DateTimeChangeListener listener;
    public long timestamp;

    public DatePickerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public String getFormattedValue() {
        // The pattern gives abbreviated weekday, abbreviated month, two-digit day and four-digit
        // year, in the default locale and time zone; before any value is set the timestamp is 0,
        // so the epoch is shown.
        return new SimpleDateFormat("EEE MMM dd, yyyy", Locale.getDefault()).format(Long.valueOf(timestamp));
    }

    public DateTimeChangeListener getOnDateTimeChangeListener() {
        return this.listener;
    }

    public long getTimestampValue() {
        return this.timestamp;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        Calendar instance = Calendar.getInstance();
        // Starting from the stored timestamp keeps its hours, minutes, seconds and milliseconds in
        // the default time zone.
        instance.setTimeInMillis(timestamp);
        // The month is zero-based, as the dialog passes it.
        instance.set(Calendar.YEAR, year);
        instance.set(Calendar.MONTH, month);
        instance.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        // Going through setTimestampValue, not the field, refreshes the text and notifies the
        // listener.
        setTimestampValue(instance.getTimeInMillis());
    }

    @Override
    public final void onRestoreInstanceState(Parcelable parcelable) {
        // Only a Bundle is unpacked; any other state goes to the superclass unchanged.
        if (parcelable instanceof Bundle) {
            Bundle bundle = (Bundle) parcelable;
            super.onRestoreInstanceState(bundle.getParcelable("superAppCompatTextView"));
            // Restoring notifies the listener just like a user pick; a missing key yields 0.
            setTimestampValue(bundle.getLong("timestampValue"));
        } else {
            super.onRestoreInstanceState(parcelable);
        }
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        Bundle bundle = new Bundle();
        bundle.putParcelable("superAppCompatTextView", superState);
        bundle.putLong("timestampValue", this.timestamp);
        return bundle;
    }

    public final void updateTimestamp(long timestamp, boolean notify) {
        this.timestamp = timestamp;
        setText(getFormattedValue());
        // With notify false the text still changes but the listener is not called.
        if (this.listener == null || !notify) {
            return;
        }
        this.listener.onDateTimeChanged(timestamp);
    }

    public void setOnDateTimeChangeListener(DateTimeChangeListener listener) {
        this.listener = listener;
    }

    public void setTimestampValue(long timestamp) {
        updateTimestamp(timestamp, true);
    }
}
