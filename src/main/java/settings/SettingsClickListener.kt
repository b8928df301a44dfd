/*
 * Runs one settings row's action, chosen by the code passed in. Code 0 sends feedback mail, 1
 * opens the store listing, 2 starts a backup and 3 asks for confirmation before a restore. Any
 * other code opens the purchase dialog.
 */
package settings

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.view.View
import app.worktimer.ui.ThemeFactory
import com.ixvabex.worktimer.R
import com.ixvabex.worktimer.WorktimerApplication
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class SettingsClickListener(private val fragment: SettingsFragment, private val action: Int) : View.OnClickListener {
  override fun onClick(v: View) {
    when (action) {
      0 -> {
        val activity: Activity = fragment.requireActivity()
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "plain/text"
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf("feedback@mail.example"))
        intent.putExtra(Intent.EXTRA_SUBJECT, "Worktimer 1.0.1: ")
        intent.putExtra(Intent.EXTRA_TEXT, "")
        // A chooser is shown, so the user picks the mail app each time.
        activity.startActivity(Intent.createChooser(intent, "Send mail..."))
      }
      1 -> {
        val rater = (fragment.requireActivity().applicationContext as WorktimerApplication).rater
        val activity: Activity = fragment.requireActivity()
        // Prefer the store app, fall back to the web page
        try {
          activity.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.worktimer"))
          )
        } catch (e: Exception) {
          try {
            activity.startActivity(Intent(
              Intent.ACTION_VIEW,
              Uri.parse("https://play.google.com/store/apps/details?id=com.example.worktimer")
            ))
          } catch (ignored: Exception) {
          }
        }
        (rater.prefs as SharedPreferences).edit().putBoolean("rate_service_disabled", true).apply()
      }
      2 -> {
        // Locale.ENGLISH keeps the digits ASCII; the suggested name is worktimer_ followed by the
        // date and time, then .jbk.
        val df = SimpleDateFormat("yyyy-MM-dd_HHmmss", Locale.ENGLISH)
        val timestamp = df.format(Date())
        val filename = "worktimer_$timestamp.jbk"
        // The name is only a suggestion; the user picks the final file in the create-document
        // screen.
        fragment.backupLauncher.launch(filename)
      }
      3 -> {
        val builder = ThemeFactory(fragment.requireContext())
        // The document picker opens only after the user confirms, and it offers only JSON files.
        builder.setButtons(R.string.restore_confirm_title, R.string.restore_confirm_message) { fragment.restoreLauncher.launch(arrayOf("application/json")) }
        builder.show()
      }
      else -> {
        val impl: WorktimerApplication = fragment.requireActivity().applicationContext as WorktimerApplication
        impl.billingService.showPurchaseDialog(fragment.requireActivity())
      }
    }
  }
}
