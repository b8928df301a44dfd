/*
 * Fills one report row's text views from a ReportData item: first the timer title with its palette
 * background and text color, then the total time, entry count, and shortest and longest times.
 */
package app.reports;

import android.view.View;
import android.widget.TextView;

import list.ListItem;

import checks.Checks;

import androidx.core.content.ContextCompat;

import app.timers.ReportData;

public final class TimerRowBinder extends ListItem {
    public TimerRowBinder(int viewId, Object data) {
        super(viewId, data);
    }

    @Override
    public void bindView(View view) {
        Checks.checkNotNullParameter(view, "view");
        // Each of these ids must exist in the row layout, because findViewById returns null for a
        // missing id and the setText calls below would then throw.
        TextView sessionTimerTitle = (TextView) view.findViewById(R.id.details_timer_title);
        TextView mTotalTimeText = (TextView) view.findViewById(R.id.details_timer_entry_duration);
        TextView mNrEntries = (TextView) view.findViewById(R.id.details_date_duration);
        TextView mMinTimeText = (TextView) view.findViewById(R.id.min_timer_time_text);
        TextView mMaxTimeText = (TextView) view.findViewById(R.id.max_timer_time_text);

        // The bound item must be a ReportData, otherwise this cast throws ClassCastException.
        ReportData data = (ReportData) this.item;

        sessionTimerTitle.setText(data.timerName);
        sessionTimerTitle.setBackgroundResource(data.color);
        // color is passed as a background resource id, and textColor is resolved as a color
        // resource against the row's own context.
        sessionTimerTitle.setTextColor(ContextCompat.getColor(view.getContext(), data.textColor));

        mTotalTimeText.setText(data.totalTime);
        mNrEntries.setText(data.nrOfEntries);
        mMinTimeText.setText(data.minTime);
        mMaxTimeText.setText(data.maxTime);
    }
}
