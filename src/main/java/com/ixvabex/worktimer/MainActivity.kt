/*
 * Hosts four tab fragments behind a Router and connects it to back presses, bottom navigation and
 * ad consent. On first launch onCreate creates each fragment, adds it under its canonical class
 * name tag and detaches it. After recreation it reads the index and back stack saved by
 * onSaveInstanceState and finds the restored fragments by the same tags. In both cases, when the
 * router cannot go back, the timer tab is attached. The router's back callback is registered in
 * onCreate and removed in onDestroy.
 */
package com.ixvabex.worktimer

import N.g_2
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import bottomnav.BottomNavigationListener
import callbacks.AdFailureCallback
import callbacks.AdLoadCallback
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import listeners.RouterChangeListener
import app.entry.NavigationFragment
import app.reports.ReportsFragment
import router.BaseRouter
import router.Router
import router.RouterHost
import settings.SettingsFragment
import app.worktimer.ui.TimerFragment
import java.util.ArrayList

class MainActivity : AppCompatActivity(), RouterHost {
    @JvmField
    val navItemSelectedListener = BottomNavigationListener(this)
    /**
     * Assigned in onCreate, so reading it earlier, for example through provideRouter, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var router: Router

    override fun provideRouter(): BaseRouter {
        return router
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // The order of this class list fixes each fragment's index in router.fragments, and
        // selectedIndex and the saved back stack refer to those indexes.
        router = Router(
            supportFragmentManager,
            listOf(
                TimerFragment::class.java,
                NavigationFragment::class.java,
                ReportsFragment::class.java,
                SettingsFragment::class.java
            )
        )
        if (savedInstanceState == null) {
            // Create every fragment once, tag it with its class name and keep it detached
            val transaction = router.fragmentManager.beginTransaction()
            for (fragmentClass in router.fragmentClasses) {
                val fragment = try {
                    // Reflective creation needs a public no-argument constructor, and both checked
                    // reflection failures are rethrown unchecked, which ends onCreate.
                    fragmentClass.newInstance() as Fragment
                } catch (e: IllegalAccessException) {
                    throw RuntimeException(e)
                } catch (e: InstantiationException) {
                    throw RuntimeException(e)
                }
                router.fragments.add(fragment)
                // The restore branch finds each fragment again by this tag, so each class needs
                // its own tag.
                transaction.add(router.containerId, fragment, fragmentClass.canonicalName)
                transaction.detach(fragment)
            }
            // The transaction is scheduled rather than run at once, like the others committed
            // here.
            transaction.commit()
        } else {
            // These keys must match the ones written in onSaveInstanceState, and a missing index
            // defaults to 0.
            router.selectedIndex = savedInstanceState.getInt("persistentRouterSelectedIndex", 0)
            router.backStack =
                savedInstanceState.getIntegerArrayList("persistentRouterBackStack") ?: ArrayList()
            // Back handling is enabled only while the router reports that it can go back.
            router.backCallback.isEnabled = router.canGoBack()
            // The fragment manager restored the fragments; look them up again by tag
            for (fragmentClass in router.fragmentClasses) {
                // A fragment the manager did not restore stops the activity here instead of
                // leaving a tab missing.
                val fragment = router.fragmentManager.findFragmentByTag(fragmentClass.canonicalName)
                    ?: throw RuntimeException(
                        "Fragment with type: " + fragmentClass.name + " could not be restored"
                    )
                // Fragments are added in fragmentClasses order, so their indexes match the
                // first-launch layout.
                router.fragments.add(fragment)
            }
            router.notifyListeners()
        }
        router.enterAnimation = R.anim.fade_in
        router.exitAnimation = R.anim.fade_out
        router.popEnterAnimation = R.anim.fade_in
        router.popExitAnimation = R.anim.fade_out
        // Nothing to go back to: show the timer tab
        if (!router.canGoBack()) {
            // With the class list above, TimerFragment comes first, so this yields 0.
            router.selectedIndex = router.fragments.indexOfFirst { TimerFragment::class.java.isInstance(it) }
            val transaction = router.fragmentManager.beginTransaction()
            // prepareTransaction gets the chosen index before the fragment is attached.
            router.prepareTransaction(transaction, router.selectedIndex)
            transaction.attach(router.fragments[router.selectedIndex])
            transaction.commit()
            // Listeners are told of the selection after the attach is committed.
            router.notifyListeners()
        }
        onBackPressedDispatcher.addCallback(router.backCallback)
        findViewById<BottomNavigationView>(R.id.bottom_navigation)
            .setOnItemSelectedListener(this.navItemSelectedListener)

        // Request ad consent
        val app: WorktimerApplication = applicationContext as WorktimerApplication
        // Consent is requested only while the billing service reports that ads have not been
        // removed.
        if (!app.billingService.adsRemoved) {
            val adsManager = (applicationContext as WorktimerApplication).adsManager
            val consentRequestParameters = ConsentRequestParameters.Builder().build()
            // The consent information is stored on the shared manager before the request that uses
            // it.
            adsManager.consentInformation = UserMessagingPlatform.getConsentInformation(this)
            // The consent update is skipped when adReference already holds a value.
            if (adsManager.adReference.get() == null) {
                adsManager.consentInformation.requestConsentInfoUpdate(
                    this,
                    consentRequestParameters,
                    AdLoadCallback(adsManager, this),
                    AdFailureCallback(this)
                )
            }
        }

        // This listener is registered after the notifyListeners calls above, so it does not
        // receive them.
        router.changeListeners.add(RouterChangeListener(this))

        // Set WindowInsetsListener
        ViewCompat.setOnApplyWindowInsetsListener(
            findViewById<View>(R.id.fragment_container),
            g_2(5)
        )
    }

    override fun onDestroy() {
        // A recreated activity builds a new router in onCreate and registers that router's
        // callback instead.
        router.backCallback.remove()
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // onCreate reads these keys back when it restores the router.
        outState.putInt("persistentRouterSelectedIndex", router.selectedIndex)
        outState.putIntegerArrayList("persistentRouterBackStack", router.backStack)
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
