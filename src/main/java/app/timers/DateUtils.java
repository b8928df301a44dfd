/*
 * Holds shared date and time formatters and helpers that move a millisecond timestamp to the first
 * or last millisecond of its local calendar day. It also formats a duration as hours, minutes and
 * seconds.
 */
package app.timers;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

public abstract class DateUtils {
    public static final SimpleDateFormat dateFormat;
    /**
     * 24-hour clock pattern, fixed to Locale.US so the output does not vary with the device
     * locale.
     */
    public static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.US);

    static {
        // MMM yields an English month abbreviation such as Jan whatever the device language is.
        dateFormat = new SimpleDateFormat("MMM dd yyyy, HH:mm", Locale.US);
    }

    public static final long endOfDay(long millis) {
        // Calendar.getInstance uses the default time zone, so the day boundaries follow the
        // device's local day rather than UTC.
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(millis);
        // Calendar fields 14, 13, 12 and 11 are MILLISECOND, SECOND, MINUTE and HOUR_OF_DAY, so
        // 14:37:12 becomes 23:59:59.999 that day.
        instance.set(14, 999);
        instance.set(13, 59);
        instance.set(12, 59);
        instance.set(11, 23);
        return instance.getTimeInMillis();
    }

    /**
     * Leftover milliseconds are dropped and hours are not capped at 24. For example, 90061000 ms
     * gives 25 hours, 61000 ms left, 1 minute, 1 second, so 25:01:01.
     */
    public static final String formatDuration(long millis) {
        long hours = millis / 3600000;
        long remainder = millis - (3600000 * hours);
        long minutes = remainder / 60000;
        return String.format("%02d:%02d:%02d", Arrays.copyOf(new Object[]{Long.valueOf(hours), Long.valueOf(minutes), Long.valueOf((remainder - (minutes * 60000)) / 1000)}, 3));
    }

    public static final long startOfDay(long millis) {
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(millis);
        // Same fields as endOfDay, here giving 00:00:00.000 of the local day.
        instance.set(14, 0);
        instance.set(13, 0);
        instance.set(12, 0);
        instance.set(11, 0);
        return instance.getTimeInMillis();
    }
}
