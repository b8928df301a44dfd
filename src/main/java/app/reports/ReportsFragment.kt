/*
 * Builds the reports screen: a toolbar with the reports menu, a pie chart, a total duration label
 * and a scrolling container of per-timer rows. All of these views are handed to a TimerRowViews
 * observer on the application-wide model, and a reload is then requested.
 */
package app.reports

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.github.mikephil.charting.charts.PieChart
import com.ixvabex.worktimer.R
import com.ixvabex.worktimer.WorktimerApplication
import recycler.ScrollListener

class ReportsFragment : Fragment(R.layout.fragment_reports) {

    /**
     * Registered in a field initializer because registerForActivityResult must be called before
     * the fragment is created. This handler is a separate instance from the toolbar's, and both
     * hold only this fragment.
     */
    val exportLauncher = registerForActivityResult(ActivityResultContracts.CreateDocument(), ReportMenuHandler(this))

    val reportsModel: TimerViewModel
        get() = (requireActivity().applicationContext as WorktimerApplication).reportsModel

    override fun onViewCreated(view: View, bundle: Bundle?) {
        val toolbarShare = view.findViewById<Toolbar>(R.id.toolbar)
        toolbarShare.setTitle(R.string.reports)
        toolbarShare.inflateMenu(R.menu.menu_reports)

        val menuHandler = ReportMenuHandler(this)
        toolbarShare.setOnMenuItemClickListener(menuHandler)

        val emptyView = view.findViewById<View>(R.id.it_scroll_shadow)
        val pieChart = view.findViewById<PieChart>(R.id.pc_report)
        pieChart.getDescription().setEnabled(false)
        pieChart.setDrawHoleEnabled(false)
        pieChart.setEntryLabelColor(Color.BLACK)
        pieChart.setEntryLabelTextSize(12f)
        // setUsePercentValues shows each slice's value as a percentage of the chart total.
        pieChart.setUsePercentValues(true)
        pieChart.invalidate()
        val totalDuration = view.findViewById<TextView>(R.id.tv_total_days_duration)
        val scrollView = view.findViewById<NestedScrollView>(R.id.sv_report_sections)
        val context2 = scrollView.context
        val scrollListener = ScrollListener(toolbarShare, context2)
        scrollView.setOnScrollChangeListener(scrollListener)

        val reportsContainer = view.findViewById<ViewGroup>(R.id.report_dynamic_data_container)
        val reportsModel = reportsModel
        // The observer is registered anew in each onViewCreated with viewLifecycleOwner, which
        // owns the current view rather than the fragment.
        reportsModel.observe(
            viewLifecycleOwner,
            TimerRowViews(
                reportsModel,
                emptyView,
                scrollView,
                reportsContainer,
                this,
                pieChart,
                totalDuration
            )
        )
        // reload() runs after observe, so the observer is already in place when the reload starts.
        this.reportsModel.reload()
    }
}
