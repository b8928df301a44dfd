package app.entry

import app.settings.SettingsPreferences
import app.timers.ColorPalette
import app.timers.DateUtils
import app.timers.EntryDraft
import app.timers.Timer2
import app.timers.TimerEntry
import app.worktimer.WorkTimerStore
import com.ixvabex.worktimer.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The Entries list as rows: for each timer (in idx order) a header row with its name, then a row
 * per entry of that timer, by start time (newest first when calendar_descending is set). An
 * entry row carries the entry, the timer's colour, start and end as text (end empty while it
 * runs) and its duration as text.
 */
class EntryListModel(val dataRepository: WorkTimerStore, val settings: SettingsPreferences) {
    val entries: List<EntryDraft> = load()

    private fun load(): List<EntryDraft> {
        @Suppress("UNCHECKED_CAST")
        val timers = dataRepository.loadTimersWithTodayTotals() as List<Timer2>
        @Suppress("UNCHECKED_CAST")
        var all = WorkTimerStore.queryTimerEntries(dataRepository, null, null, null, 7) as List<TimerEntry>
        if (settings.isCalendarDescending) all = all.reversed()
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
        val rows = ArrayList<EntryDraft>()
        for (timer in timers) {
            val timerEntries = all.filter { it.timerId == timer.id }
            if (timerEntries.isEmpty()) continue
            rows.add(EntryDraft().apply { timerName = timer.name })
            for (entry in timerEntries) {
                rows.add(EntryDraft().apply {
                    this.entry = entry
                    color = ColorPalette.colorResources[timer.color] as Int? ?: R.color.palette_1
                    startTime = format.format(Date(entry.startTime))
                    endTime = if (entry.endTime == 0L) "" else format.format(Date(entry.endTime))
                    val millis = (if (entry.endTime == 0L) System.currentTimeMillis() else entry.endTime) - entry.startTime
                    duration = DateUtils.formatDuration(millis)
                })
            }
        }
        return rows
    }
}
