package app.worktimer.ui

import app.timers.Timer2
import listing.ListController

/**
 * Deferred work chosen by type. Type 0 advances running timers on a ListController and redraws.
 * Any other type does nothing.
 */
class DeferredAction(private val type: Int, private val data: Any?) : () -> Any {
  override fun invoke(): Any =
    when (type) {
      0 -> {
        val listManager = data as ListController
        val runningItems: MutableList<Timer2> =
          (listManager.items as List<Timer2>)
            .filter { it.isRunning }
            .toMutableList()
        // Only running timers are advanced; stopped ones are redrawn unchanged.
        runningItems.forEach { timer -> timer.updateRunningTime() }
        (listManager.listener as ThemeFactory?)?.showItems(listManager.items)
        Unit
      }
      else -> Unit
    }
}
