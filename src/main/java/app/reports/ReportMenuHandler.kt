/*
 * Handles the reports toolbar menu and receives the document chosen for CSV export. Without
 * premium, every item starts a purchase. With premium, the filter item opens ReportFilterFragment,
 * and the export item launches document creation. The resulting Uri comes back to onActivityResult
 * and is written by an ExportReportsTask on a background executor.
 */
package app.reports

import android.net.Uri
import android.view.MenuItem
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.Toolbar
import app.dialog.ReportFilterFragment
import com.ixvabex.worktimer.R
import com.ixvabex.worktimer.WorktimerApplication
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.ExecutorService

class ReportMenuHandler(val fragment: ReportsFragment) : Toolbar.OnMenuItemClickListener,
    ActivityResultCallback<Uri?> {

    override fun onMenuItemClick(item: MenuItem): Boolean {

        val itemId = item.itemId

        if (!(fragment.requireActivity().applicationContext as WorktimerApplication).getBillingService().isPremium) {
            (fragment.requireActivity().applicationContext as WorktimerApplication).getBillingService().startPurchase(fragment.requireActivity())

        } else if (itemId == R.id.menu_reports_filter) {
            val filterFragment = ReportFilterFragment()
            filterFragment.show(fragment.parentFragmentManager, "FilterReportFragment")
        } else if (itemId == R.id.menu_reports_export_csv) {
            // Locale.ENGLISH keeps ASCII digits in the suggested file name whatever the device
            // locale; the pattern gives names of the form worktimer_YYYY-MM-DD_HHMMSS.csv.
            val currentTimestamp = SimpleDateFormat("yyyy-MM-dd_HHmmss", Locale.ENGLISH)
                .format(Date())
            fragment.exportLauncher.launch("worktimer_${currentTimestamp}.csv")
        }
        // true is returned for every item, including items that match no branch.
        return true
    }

    // Writes the report export to the chosen document on the model's executor.
    override fun onActivityResult(uri: Uri?) {
        val model = fragment.reportsModel
        val contentResolver = fragment.requireActivity().contentResolver
        val task = ExportReportsTask(uri, contentResolver, model, 0)
        (model.database.background as ExecutorService).submit(task)
    }

}
