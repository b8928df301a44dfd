/*
 * Supplies the default filter: no timers, both dates 0, and isEmpty set.
 */
package app.timers;

import kotlin.collections.EmptyList;

public abstract class FilterDefaults {
    public static final TimerEntryFilter defaultFilter = new TimerEntryFilter(EmptyList.INSTANCE, 0, 0, true);
}
