/*
 * Edits one worktimer, or adds a new one when there is no id. The id comes from the fragment
 * arguments. A fresh view loads that timer's name, color and list position from the database.
 * Toolbar and button clicks go to ActionClickListener with codes 0 (back), 1 (done) and 2
 * (delete). Id and position survive recreation through the saved state bundle rather than being
 * reloaded.
 */
package app.worktimer.ui

import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import app.timers.Timer2
import app.worktimer.ui.ActionClickListener as EditActionListener
import app.worktimer.WorkTimerStore
import com.google.android.material.textfield.TextInputEditText
import com.ixvabex.impview.color.ColorPicker
import com.ixvabex.worktimer.R
import com.ixvabex.worktimer.WorktimerApplication

class WorktimerEditFragment : Fragment(R.layout.fragment_worktimer_edit) {
  /**
   * Null means a new timer is being added; this decides the toolbar title and whether the delete
   * action is visible.
   */
  @JvmField var worktimerId: Long? = null
  /**
   * List index of the loaded timer; stays null for a new timer or when the id matches no row.
   */
  @JvmField var position: Int? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // getLong returns a primitive, so the id is null only when there is no arguments bundle at
    // all.
    worktimerId = arguments?.getLong("id")
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  override fun onSaveInstanceState(outState: Bundle) {
    worktimerId?.let { outState.putLong("id", it) }
    position?.let { outState.putInt("idx", it) }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
    toolbar.setNavigationIcon(R.drawable.ic_back)
    toolbar.setNavigationOnClickListener(EditActionListener(this, 0))
    toolbar.setTitle(if (worktimerId == null) R.string.worktimer_edit_add_title else R.string.worktimer_edit_edit_title)
    val nameInput = view.findViewById<TextInputEditText>(R.id.duration)
    view.findViewById<View>(R.id.actionDone).setOnClickListener(EditActionListener(this, 1))
    val actionDelete = view.findViewById<View>(R.id.actionDelete)
    actionDelete.visibility = if (worktimerId == null) View.GONE else View.VISIBLE
    actionDelete.setOnClickListener(EditActionListener(this, 2))
    val picker = view.findViewById<ColorPicker>(R.id.picker)
    // The database is read only on a fresh start; on recreation only the id and position are
    // restored.
    if (savedInstanceState == null) {
      val workTimer =
        if (worktimerId != null) getWorkTimer(worktimerId!!)
        else null
      workTimer?.let { timer ->
        position = timer.index
        nameInput.setText(timer.name, TextView.BufferType.EDITABLE)
        picker.setSelectedColor(timer.color)
      }
    } else {
      // Keys are saved only for set values, so a new timer keeps a null id and position.
      worktimerId = if (savedInstanceState.containsKey("id")) savedInstanceState.getLong("id") else null
      position = if (savedInstanceState.containsKey("idx")) savedInstanceState.getInt("idx") else null
    }
  }

  private fun getWorkTimer(workerId: Long): Timer2? {
    var workTimer: Timer2? = null
    val database: WorkTimerStore = getDatabase()
    val query =
      "SELECT id, name, color, idx " + "FROM worktimer " + "WHERE id = " + workerId
    val cursor = (database.target as SQLiteDatabase).rawQuery(query, arrayOfNulls<String>(0))
    // If several rows matched, the last one would win; with no row the result stays null and the
    // form stays empty.
    while (cursor.moveToNext()) {
      val id: Long = cursor.getLong(0)
      val name: String = cursor.getString(1).toString()
      val color: Int = cursor.getInt(2)
      val index: Int = cursor.getInt(3)
      workTimer = Timer2(id, name, color, index, null, 112)
    }
    cursor.close()

    return workTimer
  }

  /**
   * Throws when the fragment is not attached, since requireActivity is used.
   */
  fun getDatabase(): WorkTimerStore =
    (requireActivity().applicationContext as WorktimerApplication).dataRepository
}
