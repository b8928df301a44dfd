/*
 * Shows a bottom sheet for editing the report filter: a checklist of timers, buttons to check or
 * uncheck them all, and start and end date inputs with preset range buttons. onViewCreated reads
 * the timers from the DAO of the application-wide model. It labels each checkbox with the timer's
 * name, cross-links the two date inputs and, on first creation only, fills every input from the
 * model's stored selection.
 */
package app.dialog

import android.os.Bundle
import android.view.View
import app.reports.TimerViewModel
import com.ixvabex.impview.checkbox.CheckboxList
import com.ixvabex.impview.datetime.EditDateTime
import com.ixvabex.worktimer.R
import com.ixvabex.worktimer.WorktimerApplication
import android.view.LayoutInflater
import android.view.ViewGroup
import app.timers.Timer2
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ReportFilterFragment : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View? =
        inflater.inflate(R.layout.fragment_report_filter, container, false)

    override fun onViewCreated(view: View, bundle: Bundle?) {
        val timerModel = reportsModel
        val filterCheckBoxList = view.findViewById<CheckboxList>(R.id.milRfSections)

        val sectionsList = timerModel.timerDao.loadTimersWithTodayTotals() as List<Timer2>
        // Checkbox values are timer ids and their labels come from this map; if ids repeat,
        // associate keeps the last name.
        val idPositionMap = sectionsList
            .associate { it.id to it.name }
        @Suppress("UNCHECKED_CAST")
        val adapter = TransportBackend(
            0,
            idPositionMap as Map<Long, String>
        )
        filterCheckBoxList.setItems(sectionsList.map { it.id }, adapter)

        val btnSelectAll = view.findViewById<View>(R.id.btnRfCheckAll)
        val btnUnselectAll = view.findViewById<View>(R.id.btnRfUncheckAll)
        btnSelectAll.setOnClickListener(SelectionConfirmListener(this, 0))
        btnUnselectAll.setOnClickListener(SelectionConfirmListener(this, 1))

        val startDateInput = view.findViewById<EditDateTime>(R.id.meteorgasRfStarting)
        val endDateInput = view.findViewById<EditDateTime>(R.id.meteorgasRfEnding)
        // Each date input's listener is handed the opposite input, tagged 0 on the start side and
        // 1 on the end side.
        startDateInput.setOnDateTimeChangeListener(DateTimeChangeListener(endDateInput, 0))
        endDateInput.setOnDateTimeChangeListener(DateTimeChangeListener(startDateInput, 1))
        // The three preset buttons share DateRangePresetListener, each given the end input then
        // the start input, and differ only in the code 0, 1 or 2.
        view.findViewById<View>(R.id.btnRfLastSevenDays)
            .setOnClickListener(
                DateRangePresetListener(
                    endDateInput,
                    startDateInput,
                    0
                )
            )
        view.findViewById<View>(R.id.btnRfLastMonth)
            .setOnClickListener(
                DateRangePresetListener(
                    endDateInput,
                    startDateInput,
                    1
                )
            )
        view.findViewById<View>(R.id.btnRfLastYear)
            .setOnClickListener(
                DateRangePresetListener(
                    endDateInput,
                    startDateInput,
                    2
                )
            )

        // The stored selection is applied only on first creation; when a saved state bundle
        // exists, it is not reapplied over the inputs.
        if (bundle == null) {
            val selection = timerModel.loadSelection()
            filterCheckBoxList.setSelectedValues(selection.timers)
            startDateInput.setTimestampValue(selection.startDate)
            endDateInput.setTimestampValue(selection.endDate)
        }
    }

    /**
     * This is resolved on each access through requireActivity(), so reading it while the fragment
     * is detached throws; ReportsFragment reads the same application property.
     */
    val reportsModel: TimerViewModel
        get() = (requireActivity().applicationContext as WorktimerApplication).reportsModel
}
