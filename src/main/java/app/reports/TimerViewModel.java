/*
 * Turns stored timer entries into per-timer report rows and a CSV export. reload reads the
 * finished entries that match the current selection and groups them by timer. For each timer it
 * computes the count, total, shortest and longest duration, replaces sessions with the resulting
 * ReportData list, and then calls refresh. exportCsv reads that same list, so it yields an empty
 * string until reload has produced rows. loadSelection expands the default filter into one
 * covering every timer and the days spanned by the stored entries.
 */
package app.reports;

import data.Database;

import app.timers.DateUtils;
import app.timers.FilterDefaults;
import app.timers.ReportData;
import app.timers.TimerEntry;
import app.timers.TimerEntryFilter;
import app.timers.Timer2;

import app.worktimer.WorkTimerStore;


import com.ixvabex.impview.state.Model;

import kotlin.collections.EmptyList;

import checks.Checks;

import app.timers.ColorPalette;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

public final class TimerViewModel extends Model {
    public final Database database;
    public final WorkTimerStore timerDao;
    /**
     * Holds a List of ReportData once reload has run; exportCsv casts it to List, so it must stay
     * a list.
     */
    public Object sessions = EmptyList.INSTANCE;
    public TimerEntryFilter selection;

    public TimerViewModel(Database db, WorkTimerStore timerDao) {
        this.database = db;
        this.timerDao = timerDao;
        // Starts as the shared default filter, which loadSelection recognises by equality.
        selection = FilterDefaults.defaultFilter;
    }

    public String exportCsv() {
        Object data = this.sessions;
        String str = "";

        // With no rows the result is the empty string, not a header-only file.
        if (((List) data).isEmpty()) {
            return str;
        } else {
            String csvSeparator = ",";
            StringBuffer stringBuffer = new StringBuffer("Timer" + csvSeparator + "Start Time" + csvSeparator + "End Time" + csvSeparator + "Notes\n");
            // Times are formatted in the JVM's default time zone with US month/day order.
            DateFormat inputFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.US);

            Iterator iterator1 = ((List) data).iterator();

            // The outer loop body runs once: the inner loops write every entry, and the return
            // below then ends the method.
            while (true) {
                while (iterator1.hasNext()) {
                    ReportData data3 = (ReportData) iterator1.next();

                    Iterator iterator2 = data3.entries.iterator();

                    while (iterator2.hasNext()) {
                        TimerEntry entry = (TimerEntry) iterator2.next();
                        // One line per entry, in timer order and then entry order; names and notes
                        // are quoted where they hold a separator, a quote or a line break.
                        stringBuffer.append(csvField(data3.timerName)).append(csvSeparator).append(inputFormat.format(new Date(entry.startTime))).append(csvSeparator).append(inputFormat.format(new Date(entry.endTime))).append(csvSeparator).append(csvField(entry.notes)).append("\n");
                    }
                }

                String csv = stringBuffer.toString();
                Checks.checkNotNullExpressionValue(csv, "toString(...)");
                return csv;
            }
        }
    }

    /** A CSV field: quoted, with its quotes doubled, when it holds a comma, a quote or a line break. */
    private static String csvField(String value) {
        // value must be non-null. Example: Work, home becomes "Work, home", and say "hi" becomes
        // "say ""hi""".
        if (value.contains(",") || value.contains("\"") || value.contains("\n") || value.contains("\r")) {
            return "\"" + value.replace("\"", "\"\"") + "\"";
        }
        return value;
    }

    public TimerEntryFilter loadSelection() {

        // Only the default filter is expanded, and the expanded filter is returned without being
        // stored in selection; any other selection is returned as it is.
        if (Checks.areEqual(this.selection, FilterDefaults.defaultFilter)) {
            List<Timer2> workTimers = timerDao.loadTimersWithTodayTotals();
            List<Long> mTimers = new ArrayList<>(workTimers.size());
            for (Timer2 timer : workTimers) {
                mTimers.add(timer.id);
            }
            // The start date comes from the first entry this query returns, rounded down to the
            // start of its day; with no entries, both dates stay 0.
            List<TimerEntry> starts = WorkTimerStore.queryTimerEntries(timerDao, null, null, "LIMIT 1", 3);
            TimerEntry firstTimer = starts.isEmpty() ? null : starts.get(0);

            long startDate = firstTimer != null ? DateUtils.startOfDay(firstTimer.startTime) : 0L;

            // The end date comes from the entry with the latest end_time, extended to the end of
            // its day.
            List<TimerEntry> ends = WorkTimerStore.queryTimerEntries(timerDao, null, "ORDER by end_time DESC", "LIMIT 1", 1);
            TimerEntry lastTimer = ends.isEmpty() ? null : ends.get(0);
            long endDate = lastTimer != null ? DateUtils.endOfDay(lastTimer.endTime) : 0L;

            return new TimerEntryFilter(mTimers, startDate, endDate, false);
        } else {
            return this.selection;
        }
    }

    public void reload() {
        String query;
        TimerEntryFilter selection = this.selection;

        // Example: timers [3, 7] with dates 1000 and 2000 give WHERE worktimer_id IN (3, 7) AND
        // start_time >= 1000 AND end_time <= 2000 AND end_time != 0.
        if (!selection.isEmpty) {
            String mTimersIn = "WHERE worktimer_id IN (";
            for (Object mTimer : selection.timers) {
                mTimersIn += mTimer + ", ";
            }

            // remove the trailing ", "
            mTimersIn = mTimersIn.replaceAll(", $", "");
            mTimersIn += ")";
            query = mTimersIn + " AND "
                    + "start_time >= " + this.selection.startDate + " AND end_time <= " + this.selection.endDate
                    + " AND end_time != 0";
        } else {
            // An empty selection keeps every entry except those whose end_time is 0.
            query = "WHERE end_time != 0";
        }

        List<TimerEntry> sessions = WorkTimerStore.queryTimerEntries(timerDao, query, null, null, 6);


        // LinkedHashMap keeps each timer's entries in the order the query returned them.
        LinkedHashMap<Long, List<TimerEntry>> sessionsByTimer = new LinkedHashMap<>();
        for (Object element : sessions) {
            Long key = ((TimerEntry) element).timerId;
            List<TimerEntry> list = sessionsByTimer.get(key);
            if (list == null) {
                list = new ArrayList<>();
                sessionsByTimer.put(key, list);
            }
            list.add((TimerEntry) element);
        }

        List<Timer2> timers = timerDao.loadTimersWithTodayTotals();

        ArrayList mData = new ArrayList();
        // Rows follow the order of the stored timers, and a timer with no matching entries gets no
        // row.
        for (Timer2 timer : timers) {
            List<TimerEntry> timerSessions = sessionsByTimer.get(timer.id);
            if (timerSessions == null) {
                timerSessions = EmptyList.INSTANCE;
            }
            ReportData data = null;
            if(!timerSessions.isEmpty()) {
                // Timer colors 1 to 19 map to palette slots 0 to 18; for example, color 5 uses
                // slot 4, while 0 or 20 fall back to slot 0.
                int colorPos = timer.color - 1;

                int color = colorPos <= 18 && colorPos >= 0 ? ColorPalette.colors[colorPos] : ColorPalette.colors[0];
                int textColor = colorPos <= 18 && colorPos >= 0 ? ColorPalette.textColors[colorPos] : ColorPalette.textColors[0];
                String nrOfEntries = String.valueOf(timerSessions.size());

                long totalTime = 0;
                long maxTime = 0;
                long minTime = 0;
                for (TimerEntry session : timerSessions) {

                    long duration = session.endTime - session.startTime;
                    totalTime += duration;
                    if (duration > maxTime) maxTime = duration;
                    // A minTime of 0 also means no minimum yet. Example: durations 300, 120 and
                    // 600 give a total of 1020, a max of 600 and a min of 120.
                    if (duration < minTime || minTime == 0) minTime = duration;
                }
                String totalTimeText = DateUtils.formatDuration(totalTime);
                String maxTimeText = DateUtils.formatDuration(maxTime);
                String minTimeText = DateUtils.formatDuration(minTime);
                String timerName = timer.name;
                data = new ReportData(color, textColor, timerName, nrOfEntries, totalTime, totalTimeText, maxTimeText, minTimeText, timerSessions);
            }

            if (data != null) mData.add(data);
        }


        // The list is replaced whole before refresh is called, so refresh runs with the new rows
        // already in place.
        this.sessions = mData;
        refresh();
    }
}
