package app.worktimer.ui

import androidx.core.os.bundleOf
import app.timers.Timer2
import com.ixvabex.worktimer.R
import navigation.BottomSheetHelper

/**
 * What a list row does with its item. onAction(item) is the row's pick: the entry rows pass it
 * as the action R.id.action_entry_edit_pick. The timer list makes its two listeners with
 * ItemActionListener(mode, fragment): mode 1 starts or stops the row's timer, mode 0 opens the
 * timer in the edit screen.
 */
fun interface ItemActionListener<T> {
    fun onAction(action: Int, item: T)

    fun onAction(item: T) = onAction(R.id.action_entry_edit_pick, item)

    companion object {
        operator fun invoke(mode: Int, fragment: WorktimerListFragment) =
            ItemActionListener<Timer2> { _, timer ->
                if (mode == 1) {
                    fragment.listManager?.startOrStop(timer)
                } else {
                    BottomSheetHelper.find(fragment, TimerFragment::class.java)
                        ?.navigate(bundleOf("id" to timer.id), WorktimerEditFragment::class.java)
                }
            }
    }
}
