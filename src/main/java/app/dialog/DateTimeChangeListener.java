package app.dialog;

import com.ixvabex.impview.datetime.EditDateTime;

/**
 * Keeps the filter's range in order: kind 0 listens on the start input and moves the end input
 * up to a later start; kind 1 listens on the end input and moves the start input down to an
 * earlier end.
 */
public final class DateTimeChangeListener implements ui.datetime.DateTimeChangeListener {
    public final EditDateTime other;
    public final int kind;

    public DateTimeChangeListener(EditDateTime other, int kind) {
        this.other = other;
        this.kind = kind;
    }

    @Override
    public void onDateTimeChanged(long timestamp) {
        if (kind == 0 ? other.getTimestampValue() < timestamp : other.getTimestampValue() > timestamp) {
            other.setTimestampValue(timestamp);
        }
    }
}
