package ui.datetime;

/**
 * Told the new timestamp (epoch milliseconds) when a date or time field changes.
 */
public interface DateTimeChangeListener {
    void onDateTimeChanged(long timestamp);
}
