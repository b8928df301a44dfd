/*
 * Immutable summary of one timer for a report. It holds colours, name, entry count text, three
 * time strings, the numeric totalTimeValue and the entries themselves. equals compares all nine
 * fields in constructor order. hashCode folds them in that same order using the multiply-by-31
 * scheme.
 */
package app.timers;

import checks.Checks;
import java.util.List;

public final class ReportData {

    public final int color;
    public final List entries;
    public final String maxTime;
    public final String minTime;
    /**
     * A String rather than a number, so equals compares it as text.
     */
    public final String nrOfEntries;
    public final int textColor;
    public final String timerName;
    public final String totalTime;
    /**
     * The only numeric measure here; totalTime, maxTime and minTime are strings, so any arithmetic
     * or ordering must use this field.
     */
    public final long totalTimeValue;

    public ReportData(int color, int textColor, String timerName, String nrOfEntries, long totalTimeValue, String totalTime, String maxTime, String minTime, List entries) {
        // Only timerName and nrOfEntries go through checkParameter. hashCode also calls methods on
        // totalTime, maxTime, minTime and entries, so those must be non-null as well.
        Checks.checkParameter(timerName, "timerName");
        Checks.checkParameter(nrOfEntries, "nrOfEntries");
        this.color = color;
        this.textColor = textColor;
        this.timerName = timerName;
        this.nrOfEntries = nrOfEntries;
        this.totalTimeValue = totalTimeValue;
        this.totalTime = totalTime;
        this.maxTime = maxTime;
        this.minTime = minTime;
        // The caller's list is stored by reference. Any later change to it also changes this
        // object's equality and hash.
        this.entries = entries;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReportData)) {
            return false;
        }
        ReportData reportData = (ReportData) obj;
        if (this.color != reportData.color) {
            return false;
        }
        if (this.textColor != reportData.textColor) {
            return false;
        }
        if (!Checks.areEqual(this.timerName, reportData.timerName)) {
            return false;
        }
        if (!Checks.areEqual(this.nrOfEntries, reportData.nrOfEntries)) {
            return false;
        }
        if (this.totalTimeValue != reportData.totalTimeValue) {
            return false;
        }
        if (!Checks.areEqual(this.totalTime, reportData.totalTime)) {
            return false;
        }
        if (!Checks.areEqual(this.maxTime, reportData.maxTime)) {
            return false;
        }
        if (!Checks.areEqual(this.minTime, reportData.minTime)) {
            return false;
        }
        return Checks.areEqual(this.entries, reportData.entries);
    }

    public final int hashCode() {
        // color and textColor start the chain. Each later field is added and the sum multiplied by
        // 31, so the same values in a different order give a different hash.
        int result = ((this.color * 31) + this.textColor) * 31;
        result = (this.timerName.hashCode() + result) * 31;
        result = (this.nrOfEntries.hashCode() + result) * 31;
        long totalTimeValue = this.totalTimeValue;
        // The long is folded to an int by XORing its high and low 32 bits, the same folding
        // Long.hashCode uses, before it joins the running result.
        result = (this.totalTime.hashCode() + ((result + ((int) (totalTimeValue ^ (totalTimeValue >>> 32)))) * 31)) * 31;
        result = (this.maxTime.hashCode() + result) * 31;
        result = (this.minTime.hashCode() + result) * 31;
        return this.entries.hashCode() + result;
    }

    public final String toString() {
        int color = this.color;
        int textColor = this.textColor;
        String timerName = this.timerName;
        String nrOfEntries = this.nrOfEntries;
        long totalTimeValue = this.totalTimeValue;
        String totalTime = this.totalTime;
        String maxTime = this.maxTime;
        String minTime = this.minTime;
        List entries = this.entries;
        StringBuilder sb = new StringBuilder("ReportData(color=");
        sb.append(color);
        sb.append(", textColor=");
        sb.append(textColor);
        sb.append(", timerName=");
        sb.append(timerName);
        sb.append(", nrOfEntries=");
        sb.append(nrOfEntries);
        sb.append(", totalTimeValue=");
        sb.append(totalTimeValue);
        sb.append(", totalTime=");
        sb.append(totalTime);
        sb.append(", maxTime=");
        sb.append(maxTime);
        sb.append(", minTime=");
        sb.append(minTime);
        sb.append(", entries=");
        sb.append(entries);
        sb.append(")");
        return sb.toString();
    }
}
