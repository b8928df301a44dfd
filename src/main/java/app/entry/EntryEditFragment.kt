/*
 * Lets the user add or edit one timer entry: a project picked from a spinner, start and end
 * date-times, and notes. onCreate takes the entry id from the fragment arguments. Whether an id is
 * present picks edit mode or add mode, which sets the toolbar title and whether the delete button
 * shows. On a fresh view with an id, onViewCreated reads that row from the worktimer_entry table
 * and fills the widgets; on recreation it only reads the id back from the saved bundle. Back, save
 * and delete clicks all go to ActionClickListener, told apart by the codes 0, 1 and 2.
 */
package app.entry

import android.os.Bundle
import android.util.Pair
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import app.timers.TimerEntry
import projects.ProjectSpinnerAdapter
import android.database.sqlite.SQLiteDatabase
import app.timers.Timer2
import app.worktimer.WorkTimerStore
import com.ixvabex.impview.datetime.EditDateTime
import com.ixvabex.worktimer.R
import com.ixvabex.worktimer.WorktimerApplication

class EntryEditFragment: Fragment(R.layout.fragment_entry_edit) {

    /**
     * Null means a new entry is being added; a non-null value is the database id of the entry
     * being edited.
     */
    @JvmField var entryId: Long? = null
    @JvmField var spinnerAdapter: ProjectSpinnerAdapter? = null
    @JvmField var startTime: EditDateTime? = null
    @JvmField var endTime: EditDateTime? = null
    @JvmField var notesInput: EditText? = null

    /**
     * Only the id is written to the bundle; the widgets' contents are not saved here.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        entryId?.also {
            outState.putLong("id", it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val dbHelper = getDbHelper()

        view.findViewById<Toolbar>(R.id.toolbar)
            .apply {
                setNavigationIcon(R.drawable.ic_back)
                setNavigationOnClickListener(ActionClickListener(this@EntryEditFragment, 0))

                setTitle(if (entryId == null) R.string.toolbar_title_entry_add else R.string.toolbar_title_entry_edit)
            }

        val spinner = view.findViewById<Spinner>(R.id.projectSpinner)
        // Each spinner row pairs a timer id with its name, so later code finds a row by comparing
        // the pair's first element with an entry's timer id.
        spinnerAdapter = ProjectSpinnerAdapter(spinner, (getDbHelper().loadTimersWithTodayTotals() as List<Timer2>).map { Pair(it.id, it.name) })

        startTime = view.findViewById(R.id.startTime)
        endTime = view.findViewById(R.id.endTime)

        notesInput = view.findViewById(R.id.notes)

        // The database is read only on first creation, so a recreated view is not overwritten with
        // the stored row.
        if (savedInstanceState == null) {
            entryId?.let { id ->
                // Load the stored entry straight from the database
                val cursor = (dbHelper.target as SQLiteDatabase).rawQuery(
                    "SELECT id, worktimer_id, notes, start_time, end_time FROM worktimer_entry WHERE id = $id",
                    arrayOf<String>()
                )
                var entry: TimerEntry? = null
                // Each row replaces the previous one, so the last row wins, and with no row entry
                // stays null and no field is filled.
                while (cursor.moveToNext()) {
                    entry = TimerEntry(
                        cursor.getLong(0),
                        cursor.getLong(1),
                        cursor.getString(2),
                        cursor.getLong(3),
                        cursor.getLong(4)
                    )
                }
                cursor.close()
                if (entry != null) {
                    // indexOfFirst gives -1 when the entry's timer is not among the spinner rows,
                    // and takeIf then leaves the current selection alone.
                    spinnerAdapter?.also { spinnerAdapter ->
                        spinnerAdapter.projects
                            .indexOfFirst { it.first == entry.timerId }
                            .takeIf { it >= 0 }
                            ?.let {
                                spinnerAdapter.spinner.setSelection(it)
                            }
                    }

                    startTime?.setTimestampValue(entry.startTime)
                    endTime?.setTimestampValue(entry.endTime)

                    notesInput?.setText(entry.notes, TextView.BufferType.EDITABLE)
                }
            }
        } else {
            entryId = if (savedInstanceState.containsKey("id")) savedInstanceState.getLong("id") else null
        }

        view.findViewById<View>(R.id.action_save).setOnClickListener(ActionClickListener(this, 1))

        view.findViewById<View>(R.id.action_delete).apply {
            visibility = if (entryId == null) View.GONE else View.VISIBLE
            setOnClickListener(ActionClickListener(this@EntryEditFragment, 2))
        }

        // Both were assigned from the layout earlier in this method, so these non-null assertions
        // rely on the layout containing those views.
        val s = startTime!!
        val e = endTime!!
        // The two listeners keep end no earlier than start: moving start to 10:00 while end is
        // 9:00 pushes end to 10:00, and moving end to 8:00 while start is 10:00 pulls start back
        // to 8:00.
        s.setOnDateTimeChangeListener { if (e.getTimestampValue() < s.getTimestampValue()) e.setTimestampValue(s.getTimestampValue()) }
        e.setOnDateTimeChangeListener { if (e.getTimestampValue() < s.getTimestampValue()) s.setTimestampValue(e.getTimestampValue()) }
    }

    fun getDbHelper(): WorkTimerStore {
        val application = requireActivity().applicationContext as WorktimerApplication
        return application.dataRepository
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing or null id argument leaves entryId null: add mode.
        entryId = arguments?.get("id") as Long?
    }

    /**
     * Drops the view references so the fragment holds none once its view is gone; any code that
     * runs later must handle these being null.
     */
    override fun onDestroyView() {
        notesInput = null
        spinnerAdapter = null
        startTime = null
        endTime = null
        super.onDestroyView()
    }

}
