/*
 * Shows the stored work entries in a list that mixes entry rows with rows carrying a timer name,
 * and shows an empty view instead when there are none. onViewCreated builds an EntryListModel from
 * the application's repository and preferences. It also wires the toolbar's report action to a
 * ReportDialogFragment and turns the model's entries into list items. Picking an entry opens
 * EntryEditFragment through the enclosing NavigationFragment, passing that entry's id under the
 * "id" key that EntryEditFragment reads in onCreate.
 */
package app.entry

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.settings.SettingsPreferences
import app.timers.EntryDraft
import list.ListItemAdapter as ListAdapter
import navigation.BottomSheetHelper
import app.timers.TimerEntry
import app.worktimer.ui.ItemActionListener
import com.google.android.material.appbar.MaterialToolbar
import com.ixvabex.worktimer.R
import com.ixvabex.worktimer.WorktimerApplication

class EntryListFragment: Fragment(R.layout.fragment_entry_list) {

    private var model: EntryListModel? = null
    /**
     * Only the pick action is handled; any other action id is ignored.
     */
    private val itemListener: ItemActionListener<TimerEntry> = ItemActionListener { action, data ->
        when (action) {
            R.id.action_entry_edit_pick -> {
                val args = bundleOf("id" to data.id)
                // If no NavigationFragment is found, the safe call skips navigation and the tap
                // does nothing.
                BottomSheetHelper.find(this, NavigationFragment::class.java)?.navigate(args, EntryEditFragment::class.java)
            }
        }
    }

    override fun onResume() {
        super.onResume()

        val application = requireActivity().applicationContext as WorktimerApplication
        // Ads are requested on every resume, not only when the view is first created.
        application.adsManager.loadAds(activity, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val application = requireActivity().applicationContext as WorktimerApplication
        model = EntryListModel(dataRepository = application.dataRepository, SettingsPreferences(application.preferenceStore))

        view.findViewById<MaterialToolbar>(R.id.toolbar).apply {
            inflateMenu(R.menu.entry_list)

            setTitle(R.string.toolbar_title_entries)
            setOnMenuItemClickListener { item ->
                when(item.itemId) {
                    R.id.action_report_download -> {
                        val reportInfo = ReportInfo(requireContext(), transportBackend = dialogFragmentTransportBackend(this@EntryListFragment))
                        ReportDialogFragment.newInstance(reportInfo)
                            .show(parentFragmentManager, "REPORT_DIALOG")
                        true
                    }
                    else -> false
                }
            }

            // Reports are only offered when there is something to report on
            if ((model?.dataRepository?.countTimers() ?: 0) <= 0) {
                // A null model counts as zero timers here, so the report item is hidden in that
                // case too.
                menu.findItem(R.id.action_report_download).isVisible = false
            }
        }

        val recycler = view.findViewById<RecyclerView>(R.id.list)
        val emptyView = view.findViewById<View>(R.id.empty_view)

        val data = model?.entries ?: emptyList()

        // Exactly one of the list and the empty view is visible, decided once from this snapshot
        // of entries when the view is created.
        if (data.isEmpty()) {
            recycler.visibility = View.GONE
            emptyView.visibility = View.VISIBLE
        } else {
            recycler.visibility = View.VISIBLE
            emptyView.visibility = View.GONE
        }

        recycler.adapter = ListAdapter().apply {
            notifyOnChange = true
            setItems(data.map {
                // Rows with an entry become EntryItems wired to itemListener, rows with only a
                // timer name are shown as plain text in the row_timer layout, and a row with
                // neither still becomes an EntryItem.
                when {
                    (it.entry != null) -> {
                        EntryItem(it, itemListener)
                    }
                    (it.timerName != null) -> {
                        SimpleTextItem(R.layout.row_timer, it)
                    }
                    else -> {
                        EntryItem(it, itemListener)
                    }
                }
            })
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
