/*
 * Click listener that fills a pair of date-time pickers with a range ending now and starting one
 * week, one month or one year earlier, depending on the preset code fixed at construction. Each
 * branch takes a single Calendar reading, so the start is exactly the chosen span before the end.
 * The end is passed through DateUtils.endOfDay and the start through DateUtils.startOfDay before
 * being set.
 */
package app.dialog;

import android.view.View;

import com.ixvabex.impview.datetime.EditDateTime;

import java.util.Calendar;
import java.util.Locale;

import app.timers.DateUtils;

public final class DateRangePresetListener implements View.OnClickListener {
    public final int preset;
    public final EditDateTime endTime;
    public final EditDateTime startTime;

    /**
     * The first picker receives the end bound and the second receives the start bound, so callers
     * must pass them in that order.
     */
    public DateRangePresetListener(EditDateTime editDateTime, EditDateTime editDateTime2, int i) {
        preset = i;
        this.endTime = editDateTime;
        this.startTime = editDateTime2;
    }

    @Override
    public final void onClick(View view) {
        // Preset 0 goes back seven days and preset 1 goes back one month; any other value,
        // including negatives, goes back one year.
        switch (preset) {
            case 0:
                Calendar instance = Calendar.getInstance(Locale.getDefault());
                long timeInMillis = instance.getTimeInMillis();
                instance.add(Calendar.DAY_OF_MONTH, -7);
                long timeInMillis2 = instance.getTimeInMillis();
                endTime.setTimestampValue(DateUtils.endOfDay(timeInMillis));
                startTime.setTimestampValue(DateUtils.startOfDay(timeInMillis2));
                break;
            case 1:
                Calendar instance2 = Calendar.getInstance(Locale.getDefault());
                long timeInMillis3 = instance2.getTimeInMillis();
                // Calendar.add clamps the day of month, so one month back from March 31 lands on
                // the last day of February.
                instance2.add(Calendar.MONTH, -1);
                long timeInMillis4 = instance2.getTimeInMillis();
                endTime.setTimestampValue(DateUtils.endOfDay(timeInMillis3));
                startTime.setTimestampValue(DateUtils.startOfDay(timeInMillis4));
                break;
            default:
                Calendar instance3 = Calendar.getInstance(Locale.getDefault());
                long timeInMillis5 = instance3.getTimeInMillis();
                instance3.add(Calendar.YEAR, -1);
                long timeInMillis6 = instance3.getTimeInMillis();
                endTime.setTimestampValue(DateUtils.endOfDay(timeInMillis5));
                startTime.setTimestampValue(DateUtils.startOfDay(timeInMillis6));
                break;
        }
    }
}
