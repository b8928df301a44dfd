/*
 * Shows the worktimer list with a banner ad and keeps its running timers ticking while visible.
 * onViewCreated builds a ListController with a RunningTicker over the app repository, hands its
 * redraws to a ThemeFactory, and wires up the toolbar menu, the add buttons and drag reordering.
 * onResume refreshes the list and requests a full-screen ad when none is held. onPause and
 * onDestroyView stop the ticker's Timer and its handler callbacks; onDestroyView also detaches the
 * listener and drops the controller.
 */
package app.worktimer.ui

import list.ListItemAdapter as ItemAdapter
import adapters.DragReorderCallback
import services.AdsManager
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.timers.Timer2
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.internal.ads.qd
import com.ixvabex.worktimer.R
import com.ixvabex.worktimer.WorktimerApplication
import callbacks.AdFailureCallback
import java.util.Timer
import listing.ListController
import recycler.ScrollListener
import timing.RunningTicker

class WorktimerListFragment : Fragment(R.layout.fragment_worktimer_list) {
  private var adView: AdView? = null
  /**
   * Public because ToolbarMenuListener reads it to count timers; null before onViewCreated and
   * after onDestroyView.
   */
  var listManager: ListController? = null

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    listManager =
      ListController(
        RunningTicker(),
        (requireActivity().applicationContext as WorktimerApplication).dataRepository
      )
    val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
    toolbar.inflateMenu(R.menu.menu_toolbar)
    // The lambda returns true, so every menu click counts as handled, even ones
    // ToolbarMenuListener ignores.
    toolbar.setOnMenuItemClickListener { ToolbarMenuListener(this).onMenuItemClick(it); true }
    val fab = view.findViewById<View>(R.id.actionAdd)
    fab.setOnClickListener(ClickDispatcher(0, this))
    val listView = view.findViewById<RecyclerView>(R.id.worktimerList)
    val adapter = ItemAdapter()
    listView.adapter = adapter
    val recyclerList = listView
    recyclerList.addOnScrollListener(
      ScrollListener(toolbar, recyclerList.context,)
    )
    if (listView.itemAnimator is SimpleItemAnimator) {
      val itemAnimator: SimpleItemAnimator = listView.itemAnimator as SimpleItemAnimator
      // With change animations off, a row whose item changes is rebound in place, without the
      // default cross-fade.
      itemAnimator.supportsChangeAnimations = false
    }
    val swipeCallback =
      DragReorderCallback(ToolbarMenuListener(this))
    ItemTouchHelper(swipeCallback).attachToRecyclerView(listView)
    val actionAdd2 = view.findViewById<View>(R.id.actionAdd2)
    listManager?.let {
      val themeFactory =
        ThemeFactory(
          listView,
          actionAdd2,
          adapter,
          this,
          ItemActionListener(1, this),
          ItemActionListener(0, this),
          0
        )
      it.listener = themeFactory
      // The first draw happens here directly; later redraws arrive through the controller's
      // listener.
      themeFactory.showItems(it.items as List<Timer2>)
    }
    val frameLayout = requireView().findViewById<ViewGroup>(R.id.bannerFrame)

    adView?.a()

    val manager = adsManager
    // Any banner from an earlier view is removed first, so the frame holds at most one banner.
    frameLayout.removeAllViews()
    var bannerView: AdView? = null
    val consent = manager.consent as qd
    // Banner is only shown when ads may be requested and the user consented
    if (consent.a() && (consent.q as SharedPreferences).getBoolean("admob.consent", false)) {
      val unitId = consent.p as String?
      if (unitId != null) {
        bannerView = AdView(frameLayout.context)
        bannerView.setAdSize(AdSize.i)
        bannerView.setAdUnitId(unitId)
        frameLayout.addView(bannerView)
        bannerView.loadAd(AdRequest.Builder().build())
      }
    }
    // Stays null when no banner was created, so the teardown calls skip it.
    adView = bannerView
  }

  override fun onResume() {
    super.onResume()

    listManager?.refresh()
    adsManager.interstitial ?: loadInterstitalFullScreenAd()
  }

  override fun onPause() {
    super.onPause()
    listManager?.let {
      val ticker = it.ticker as RunningTicker
      // Nulling the timer after cancelling marks the ticker as stopped, so this block and the
      // matching one in onDestroyView run at most once per started timer.
      if ((ticker.timer as Timer?) != null) {
        (ticker.handler as Handler).removeCallbacksAndMessages(ticker.token)
        (ticker.timer as Timer).cancel()
        ticker.timer = null
      }
    }
  }

  override fun onDestroyView() {
    adView?.a()
    adView = null
    listManager?.let {
      // The listener is detached first, so the controller cannot redraw into views that are being
      // destroyed.
      it.listener = null
      val ticker = it.ticker as RunningTicker
      if ((ticker.timer as Timer?) != null) {
        (ticker.handler as Handler).removeCallbacksAndMessages(ticker.token)
        (ticker.timer as Timer).cancel()
        ticker.timer = null
      }
    }
    listManager = null

    super.onDestroyView()
  }

  private fun loadInterstitalFullScreenAd() {
    val manager = adsManager
    val activity = requireActivity()
    val consent = manager.consent as qd
    // Returns early unless both consent checks pass and a unit id is present; the load result goes
    // to an AdFailureCallback built on the manager.
    if (!consent.a() || !(consent.q as SharedPreferences).getBoolean("admob.consent", false)) return
    val unitId = consent.o as String? ?: return
    InterstitialAd.load(
      activity,
      unitId,
      AdRequest.Builder().build(),
      AdFailureCallback(manager)
    )
  }

  /**
   * Looked up on every access; throws if the fragment is not attached to an activity.
   */
  val adsManager: AdsManager
    get() =
      (requireActivity().applicationContext as WorktimerApplication).adsManager
}
