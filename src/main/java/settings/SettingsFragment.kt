/*
 * Settings screen. Each row is wired to a SettingsClickListener whose code selects the action.
 * Backup and restore run through two document launchers that report to DocumentResultCallback with
 * codes 0 and 1. The descending switch reads the calendar_descending preference and passes changes
 * on through SettingsPreferences. A WorktimerPresenter is bound to the fragment from onCreate
 * until onDestroy.
 */
package settings

import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import com.ixvabex.impview.SwitchButton
import com.ixvabex.worktimer.R
import com.ixvabex.worktimer.WorktimerApplication
import app.dialog.TransportBackend
import app.settings.SettingsPreferences
import presenters.WorktimerPresenter
import recycler.ScrollListener

class SettingsFragment : Fragment(R.layout.fragment_settings) {
  var presenter: WorktimerPresenter? = null
  /**
   * Registered in property initializers, during construction, because registerForActivityResult
   * must run before the fragment is created; SettingsClickListener launches them later.
   */
  val backupLauncher: ActivityResultLauncher<String> =
    registerForActivityResult(ActivityResultContracts.CreateDocument(), DocumentResultCallback(this, 0))
  val restoreLauncher: ActivityResultLauncher<Array<String>> =
    registerForActivityResult(ActivityResultContracts.OpenDocument(), DocumentResultCallback(this, 1))

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // These codes must match the when branches in SettingsClickListener: 0 feedback, 1 rate, 2
    // backup, 3 restore, 4 purchase.
    view.findViewById<View>(R.id.sendFeedback).setOnClickListener(SettingsClickListener(this, 0))
    view.findViewById<View>(R.id.rateTheApp).setOnClickListener(SettingsClickListener(this, 1))
    view.findViewById<View>(R.id.backup).setOnClickListener(SettingsClickListener(this, 2))
    view.findViewById<View>(R.id.restore).setOnClickListener(SettingsClickListener(this, 3))
    val preferences = (requireActivity().applicationContext as WorktimerApplication).preferenceStore
    val prefsHelper = SettingsPreferences(preferences)
    val listDescView = view.findViewById<SwitchButton>(R.id.invert)
    // Defaults to off when the preference has never been written.
    listDescView.setBooleanValue((preferences.target as SharedPreferences).getBoolean("calendar_descending", false))
    listDescView.setOnValueChangeListener(TransportBackend(1, prefsHelper))
    val scrollView = view.findViewById<NestedScrollView>(R.id.scrollView)
    val toolbar = view.findViewById<View>(R.id.toolbar)
    val activity = scrollView.context
    scrollView.setOnScrollChangeListener(
      ScrollListener(toolbar, activity)
    )
    val restoreDivider = view.findViewById<View>(R.id.restoreDivider)
    val buy = view.findViewById<View>(R.id.buy)
    buy.setOnClickListener(SettingsClickListener(this, 4))

    // When purchased, the buy row and its divider are hidden and the full app name is shown;
    // otherwise the buy row stays visible beside the other name string.
    if ((requireActivity().applicationContext as WorktimerApplication).billingService.isPurchased) {
      buy.visibility = View.GONE
      restoreDivider.visibility = View.GONE
      val appNameLabel = view.findViewById<TextView>(R.id.appName)
      appNameLabel.text = requireContext().resources.getString(R.string.app_name_full)
    } else {
      buy.visibility = View.VISIBLE
      restoreDivider.visibility = View.VISIBLE
      val appNameLabel = view.findViewById<TextView>(R.id.appName)
      appNameLabel.text = requireContext().resources.getString(R.string.app_version_f)
    }
    val versionLabel = view.findViewById<TextView>(R.id.version)
    versionLabel.text = "1.0.1"
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Created in onCreate rather than onViewCreated, so it outlives view recreation and lasts
    // until onDestroy.
    presenter =
      WorktimerPresenter(
        (requireActivity().applicationContext as WorktimerApplication).worker,
        3,
        (requireActivity().applicationContext as WorktimerApplication).dataRepository
      ).also {
        it.view = this
      }
  }

  override fun onDestroy() {
    super.onDestroy()
    // Clearing the presenter's view reference stops it from holding on to this fragment after
    // destruction.
    presenter?.view = null
    presenter = null
  }
}
