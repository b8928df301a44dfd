/*
 * Immutable filter over timer entries: a list of timers, a startDate and endDate pair, and an
 * isEmpty flag. FilterDefaults builds the default one with an empty list, both dates 0 and isEmpty
 * true. Equality and the hash compare all four fields.
 */
package app.timers;

import checks.Checks;
import java.util.List;

public final class TimerEntryFilter {
    public final long endDate;
    public final boolean isEmpty;
    public final long startDate;
    public final List timers;

    public TimerEntryFilter(List timers, long startDate, long endDate, boolean isEmpty) {
        // The list is kept by reference and must be non-null, because hashCode calls
        // timers.hashCode directly.
        this.timers = timers;
        this.startDate = startDate;
        this.endDate = endDate;
        this.isEmpty = isEmpty;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TimerEntryFilter)) {
            return false;
        }
        TimerEntryFilter timerEntryFilter = (TimerEntryFilter) obj;
        if (!Checks.areEqual(this.timers, timerEntryFilter.timers)) {
            return false;
        }
        if (this.startDate != timerEntryFilter.startDate) {
            return false;
        }
        if (this.endDate != timerEntryFilter.endDate) {
            return false;
        }
        return this.isEmpty == timerEntryFilter.isEmpty;
    }

    public final int hashCode() {
        int hashCode = this.timers.hashCode() * 31;
        long startDate = this.startDate;
        int result = (((int) (startDate ^ (startDate >>> 32))) + hashCode) * 31;
        long endDate = this.endDate;
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false, so isEmpty adds
        // one of them after the dates are folded in.
        return ((result + ((int) (endDate ^ (endDate >>> 32)))) * 31) + (this.isEmpty ? 1231 : 1237);
    }

    public final String toString() {
        long startDate = this.startDate;
        long endDate = this.endDate;
        boolean isEmpty = this.isEmpty;
        StringBuilder sb = new StringBuilder("TimerEntryFilter(timers=");
        sb.append(this.timers);
        sb.append(", startDate=");
        sb.append(startDate);
        sb.append(", endDate=");
        sb.append(endDate);
        sb.append(", isEmpty=");
        sb.append(isEmpty);
        sb.append(")");
        return sb.toString();
    }
}
