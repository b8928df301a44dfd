/*
 * Immutable record of one timed interval. It carries its own id, the owning timer's timerId,
 * notes, and start and end timestamps in epoch milliseconds, since Timer2 subtracts startTime from
 * System.currentTimeMillis. copy rebuilds an entry with a new endTime and all other fields kept.
 * Equality and the hash cover all five fields.
 */
package app.timers;

import checks.Checks;

public final class TimerEntry {
    public final long endTime;
    public final long id;
    public final String notes;
    public final long startTime;
    public final long timerId;

    public TimerEntry(long id, long timerId, String notes, long startTime, long endTime) {
        // notes must be non-null, since hashCode calls notes.hashCode without a null branch.
        Checks.checkParameter(notes, "notes");
        this.id = id;
        this.timerId = timerId;
        this.notes = notes;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    /**
     * copy(entry, t) returns a new object equal to entry in every field except endTime, which
     * becomes t; the original is left unchanged.
     */
    public static TimerEntry copy(TimerEntry timerEntry, long endTime) {
        long id = timerEntry.id;
        long timerId = timerEntry.timerId;
        String notes = timerEntry.notes;
        long startTime = timerEntry.startTime;
        timerEntry.getClass();
        Checks.checkParameter(notes, "notes");
        return new TimerEntry(id, timerId, notes, startTime, endTime);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TimerEntry)) {
            return false;
        }
        TimerEntry timerEntry = (TimerEntry) obj;
        if (this.id != timerEntry.id) {
            return false;
        }
        if (this.timerId != timerEntry.timerId) {
            return false;
        }
        if (!Checks.areEqual(this.notes, timerEntry.notes)) {
            return false;
        }
        if (this.startTime != timerEntry.startTime) {
            return false;
        }
        return this.endTime == timerEntry.endTime;
    }

    public final int hashCode() {
        long id = this.id;
        long timerId = this.timerId;
        // id and timerId are each folded from 64 to 32 bits by XORing their halves, then combined
        // with notes using the multiply-by-31 chain.
        int result = (this.notes.hashCode() + ((((int) (id ^ (id >>> 32))) * 31) + ((int) (timerId ^ (timerId >>> 32)))) * 31) * 31;
        long startTime = this.startTime;
        long endTime = this.endTime;
        // startTime and endTime join last in that order, so two entries with those values swapped
        // usually hash differently.
        return ((result + ((int) (startTime ^ (startTime >>> 32)))) * 31) + ((int) (endTime ^ (endTime >>> 32)));
    }

    public final String toString() {
        long id = this.id;
        long timerId = this.timerId;
        String notes = this.notes;
        long startTime = this.startTime;
        long endTime = this.endTime;
        StringBuilder sb = new StringBuilder("TimerEntry(id=");
        sb.append(id);
        sb.append(", timerId=");
        sb.append(timerId);
        sb.append(", notes=");
        sb.append(notes);
        sb.append(", startTime=");
        sb.append(startTime);
        sb.append(", endTime=");
        sb.append(endTime);
        sb.append(")");
        return sb.toString();
    }
}
