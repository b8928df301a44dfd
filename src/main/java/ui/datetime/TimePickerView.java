/*
 * Displays a stored millisecond timestamp as a time of day and updates it from a time picker
 * dialog. The display pattern depends on two flags, 12- or 24-hour and seconds shown or not, which
 * are read each time the text is formatted. The setters for those flags do not redraw the text, so
 * a new setting appears only after the next timestamp update. A picked time replaces hour and
 * minute but keeps the date. Save and restore wrap the superclass state in a Bundle under the key
 * "timeValue", and restoring notifies the listener.
 */
package ui.datetime;

import android.app.TimePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.TimePicker;


import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import widget.BaseTextView;

public final class TimePickerView extends BaseTextView implements TimePickerDialog.OnTimeSetListener {
    public boolean displaySeconds;
    public DateTimeChangeListener listener;
    public boolean use24HoursFormat;
    public long timestamp;

    public TimePickerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public String getFormattedValue() {
        // "hh" is the 12-hour clock (01 to 12). Only in that mode is " a" appended to the
        // pattern.
        String str = this.use24HoursFormat ? "HH:mm" : "hh:mm";
        // Worked patterns: 24-hour with seconds is "HH:mm:ss"; 12-hour without seconds is "hh:mm
        // a", so 14:05 prints as "02:05 PM" in an English locale.
        if (displaySeconds) {
            str = str.concat(":ss");
        }
        if (!this.use24HoursFormat) {
            str = str.concat(" a");
        }
        // Formatting uses the default time zone, the same one onTimeSet uses through Calendar, so
        // a picked hour shows as that hour.
        return new SimpleDateFormat(str, Locale.getDefault()).format(Long.valueOf(timestamp));
    }

    public DateTimeChangeListener getOnDateTimeChangeListener() {
        return this.listener;
    }

    public long getTimestampValue() {
        return this.timestamp;
    }

    @Override
    public final void onRestoreInstanceState(Parcelable parcelable) {
        if (parcelable instanceof Bundle) {
            Bundle bundle = (Bundle) parcelable;
            super.onRestoreInstanceState(bundle.getParcelable("superAppCompatTextView"));
            // The key differs from the date view's key but must match the one written in
            // onSaveInstanceState.
            setTimestampValue(bundle.getLong("timeValue"));
        } else {
            super.onRestoreInstanceState(parcelable);
        }
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        Bundle bundle = new Bundle();
        bundle.putParcelable("superAppCompatTextView", superState);
        bundle.putLong("timeValue", this.timestamp);
        return bundle;
    }

    @Override
    public final void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        Calendar instance = Calendar.getInstance();
        // Starting from the stored timestamp keeps its year, month and day.
        instance.setTimeInMillis(timestamp);
        // Seconds are zeroed while milliseconds are left as they were.
        instance.set(Calendar.HOUR_OF_DAY, hourOfDay);
        instance.set(Calendar.MINUTE, minute);
        instance.set(Calendar.SECOND, 0);
        // Routing through setTimestampValue redraws the text and notifies the listener.
        setTimestampValue(instance.getTimeInMillis());
    }

    public final void updateTimestamp(long timestamp, boolean notify) {
        this.timestamp = timestamp;
        setText(getFormattedValue());
        // With notify false only the stored value and the text change.
        if (this.listener == null || !notify) {
            return;
        }
        this.listener.onDateTimeChanged(timestamp);
    }

    /**
     * Call before the next timestamp update, since the current text is not reformatted here.
     */
    public void setDisplaySeconds(boolean displaySeconds) {
        this.displaySeconds = displaySeconds;
    }

    public void setOnDateTimeChangeListener(DateTimeChangeListener listener) {
        this.listener = listener;
    }

    public void setTimestampValue(long timestamp) {
        updateTimestamp(timestamp, true);
    }

    /**
     * Like setDisplaySeconds, the text keeps its old format until the timestamp is next updated.
     */
    public void setUse24HoursFormat(boolean use24HoursFormat) {
        this.use24HoursFormat = use24HoursFormat;
    }
}
