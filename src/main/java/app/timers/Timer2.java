/*
 * Holds one timer: fixed id, name, color and index, plus mutable run state made of runningEntry,
 * todayTime in milliseconds and the runningTime text. isRunning is true exactly while runningEntry
 * is non-null. updateRunningTime formats either todayTime or the time elapsed since the running
 * entry's start, depending on that state. The short constructor and copy take bit masks that
 * decide whether an argument or a default or existing value is used.
 */
package app.timers;

import checks.Checks;
import java.util.Arrays;

public final class Timer2 {
    public final int color;
    public final long id;
    public final int index;
    public final String name;
    /**
     * Non-null only while the timer runs; its startTime is the reference point for the elapsed
     * time.
     */
    public TimerEntry runningEntry;
    public String runningTime;
    public long todayTime;

    /**
     * Bit 16 of mask drops runningEntry, so mask 16 yields a stopped timer while mask 0 keeps the
     * entry given. todayTime always starts at 0 and runningTime at 00:00:00; no other mask bits
     * are read here.
     */
    public Timer2(long id, String name, int color, int index, TimerEntry runningEntry, int mask) {
        this(id, name, color, index, (mask & 16) != 0 ? null : runningEntry, 0, "00:00:00");
    }

    // copies the timer; when bit 8 of the mask is set the current index is kept
    public static Timer2 copy(Timer2 timer, int index, int mask) {
        long id = timer.id;
        String name = timer.name;
        int color = timer.color;
        int newIndex = (mask & 8) != 0 ? timer.index : index;
        TimerEntry runningEntry = timer.runningEntry;
        long todayTime = timer.todayTime;
        String runningTime = timer.runningTime;
        timer.getClass();
        Checks.checkParameter(name, "name");
        Checks.checkParameter(runningTime, "runningTime");
        // The copy keeps the same runningEntry object, todayTime and runningTime, so only index
        // can differ from the source.
        return new Timer2(id, name, color, newIndex, runningEntry, todayTime, runningTime);
    }

    public final boolean isRunning() {
        return this.runningEntry != null;
    }

    /**
     * Nothing here refreshes runningTime over time; it changes only when this method is called
     * again. When stopped, todayTime 3723000 ms gives 1 hour, 123000 ms left, 2 minutes, 3
     * seconds, so 01:02:03.
     */
    public final void updateRunningTime() {
        if (!isRunning()) {
            long todayTime = this.todayTime;
            long hours = todayTime / 3600000;
            long remainder = todayTime - (hours * 3600000);
            long minutes = remainder / 60000;
            long seconds = (remainder - (minutes * 60000)) / 1000;
            this.runningTime = String.format("%02d:%02d:%02d", Arrays.copyOf(new Object[]{Long.valueOf(hours), Long.valueOf(minutes), Long.valueOf(seconds)}, 3));
            return;
        }
        long currentTimeMillis = System.currentTimeMillis();
        TimerEntry timerEntry = this.runningEntry;
        Checks.checkNotNull(timerEntry);
        long elapsed = currentTimeMillis - timerEntry.startTime;
        // A startTime later than the current clock shows 00:00:00 rather than negative fields.
        if (elapsed < 0) {
            this.runningTime = "00:00:00";
            return;
        }
        // Hours are not capped, so a run longer than a day shows values such as 26:00:00.
        long hours = elapsed / 3600000;
        long remainder = elapsed - (hours * 3600000);
        long minutes = remainder / 60000;
        long seconds = (remainder - (minutes * 60000)) / 1000;
        this.runningTime = String.format("%02d:%02d:%02d", Arrays.copyOf(new Object[]{Long.valueOf(hours), Long.valueOf(minutes), Long.valueOf(seconds)}, 3));
    }

    /**
     * runningEntry, todayTime and runningTime are mutable and part of equality and the hash. A
     * Timer2 used as a hash key would therefore be lost once its run state changes.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Timer2)) {
            return false;
        }
        Timer2 timer2 = (Timer2) obj;
        if (this.id != timer2.id) {
            return false;
        }
        if (!Checks.areEqual(this.name, timer2.name)) {
            return false;
        }
        if (this.color != timer2.color) {
            return false;
        }
        if (this.index != timer2.index) {
            return false;
        }
        if (!Checks.areEqual(this.runningEntry, timer2.runningEntry)) {
            return false;
        }
        if (this.todayTime != timer2.todayTime) {
            return false;
        }
        return Checks.areEqual(this.runningTime, timer2.runningTime);
    }

    public final int hashCode() {
        long id = this.id;
        // Fields enter the chain as id, name, color, index, then runningEntry (0 when null),
        // todayTime and runningTime, each step multiplied by 31.
        int result = ((((this.name.hashCode() + (((int) (id ^ (id >>> 32))) * 31)) * 31 + this.color) * 31) + this.index) * 31;
        TimerEntry timerEntry = this.runningEntry;
        result = (result + (timerEntry == null ? 0 : timerEntry.hashCode())) * 31;
        long todayTime = this.todayTime;
        return this.runningTime.hashCode() + ((result + ((int) (todayTime ^ (todayTime >>> 32)))) * 31);
    }

    public final String toString() {
        long id = this.id;
        String name = this.name;
        int color = this.color;
        int index = this.index;
        TimerEntry timerEntry = this.runningEntry;
        long todayTime = this.todayTime;
        String runningTime = this.runningTime;
        StringBuilder sb = new StringBuilder("Timer(id=");
        sb.append(id);
        sb.append(", name=");
        sb.append(name);
        sb.append(", color=");
        sb.append(color);
        sb.append(", index=");
        sb.append(index);
        sb.append(", runningEntry=");
        sb.append(timerEntry);
        sb.append(", todayTime=");
        sb.append(todayTime);
        sb.append(", runningTime=");
        sb.append(runningTime);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Only runningTime is checked here. name is also needed non-null, because hashCode calls
     * name.hashCode.
     */
    public Timer2(long id, String name, int color, int index, TimerEntry runningEntry, long todayTime, String runningTime) {
        Checks.checkParameter(runningTime, "runningTime");
        this.id = id;
        this.name = name;
        this.color = color;
        this.index = index;
        this.runningEntry = runningEntry;
        this.todayTime = todayTime;
        this.runningTime = runningTime;
    }
}
