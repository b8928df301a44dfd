package app.entry

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Environment
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.ixvabex.worktimer.R
import com.ixvabex.worktimer.WorktimerApplication
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** A report download: the context it is asked from and where the report's text goes. */
class ReportInfo(val context: Context, val transportBackend: (String, String) -> Unit)

/**
 * Saves a report (file name, text) in the app's download folder, on the app's background
 * executor.
 */
fun dialogFragmentTransportBackend(fragment: Fragment): (String, String) -> Unit {
    val application = fragment.requireActivity().applicationContext as WorktimerApplication
    val folder = fragment.requireContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
    return { name, text -> application.worker.background.execute { File(folder, name).writeText(text) } }
}

/**
 * Asks to download the report: on yes, the reports model reloads and its CSV goes to the
 * transport under a dated file name.
 */
class ReportDialogFragment : DialogFragment() {
    var info: ReportInfo? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val name = "worktimer_" + SimpleDateFormat("yyyy-MM-dd_HHmmss", Locale.ENGLISH).format(Date()) + ".csv"
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.report_download)
            .setMessage(name)
            .setPositiveButton(R.string.report_download_ok) { _, _ ->
                val model = (requireActivity().applicationContext as WorktimerApplication).reportsModel
                model.reload()
                (info?.transportBackend ?: dialogFragmentTransportBackend(this)).invoke(name, model.exportCsv())
            }
            .setNegativeButton(R.string.cancel, null)
            .create()
    }

    companion object {
        fun newInstance(info: ReportInfo) = ReportDialogFragment().apply { this.info = info }
    }
}
