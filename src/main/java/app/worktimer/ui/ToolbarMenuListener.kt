package app.worktimer.ui

import android.view.MenuItem
import app.timers.Timer2
import app.worktimer.MenuItemListener
import com.ixvabex.worktimer.R
import com.ixvabex.worktimer.WorktimerApplication

class ToolbarMenuListener(val fragment: WorktimerListFragment) : MenuItemListener, Runnable {
  // Told by adsManager.observe: opens the editor for a new timer, as the add button does.
  override fun run() = ClickDispatcher(0, fragment).onClick(null)

  override fun onMenuItemClick(menuItem: MenuItem) {
    val id: Int = menuItem.itemId
    if (id != R.id.menuAdd) return
    // Clicks are ignored once the list is gone, as after onDestroyView.
    val listManager = fragment.listManager ?: return
    // With 4 timers a fifth may still be added; at 5 the purchase dialog opens unless already
    // purchased.
    val itemCount = (listManager.items as List<Timer2>).size
    // Without a purchase only a limited number of worktimers may be added
    if (itemCount < 5 || (fragment.requireActivity().applicationContext as WorktimerApplication).billingService.isPurchased) {
      fragment.adsManager.observe(fragment.viewLifecycleOwner, ToolbarMenuListener(fragment))
    } else {
      (fragment.requireActivity().applicationContext as WorktimerApplication)
        .billingService
        .showPurchaseDialog(fragment.requireActivity())
    }
  }
}
