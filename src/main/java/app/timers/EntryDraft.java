/*
 * Mutable holder for one entry's display values, with the three time strings starting empty.
 */
package app.timers;

public final class EntryDraft {
    public String timerName;
    public TimerEntry entry;
    public String startTime = "";
    public String endTime = "";
    public String duration = "";
    public int color;
}
