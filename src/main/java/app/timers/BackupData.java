/*
 * Bundles a list of timers and a list of timer entries into one value whose equality, hash and
 * text form depend only on those two lists. Both lists must be non-null, because equals and
 * hashCode call methods on them directly.
 */
package app.timers;

import java.util.ArrayList;

public final class BackupData {
    public final ArrayList timers;
    public final ArrayList timerEntries;

    public BackupData(ArrayList timers, ArrayList timerEntries) {
        this.timers = timers;
        this.timerEntries = timerEntries;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BackupData)) {
            return false;
        }
        BackupData backupData = (BackupData) obj;
        if (!this.timers.equals(backupData.timers)) {
            return false;
        }
        return this.timerEntries.equals(backupData.timerEntries);
    }

    public final int hashCode() {
        // The timers hash is multiplied by 31 before the entries hash is added, so swapping the
        // two lists usually changes the result.
        return this.timerEntries.hashCode() + (this.timers.hashCode() * 31);
    }

    public final String toString() {
        return "BackupData(timers=" + this.timers + ", timerEntries=" + this.timerEntries + ")";
    }
}
