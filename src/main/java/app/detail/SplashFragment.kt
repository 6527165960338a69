/*
 * Shows a splash screen that ignores back presses, logs an analytics event with the current mode's
 * language code, and loads items. It starts scan initialization without waiting for it to finish.
 * After at least two seconds have passed since loading began, it registers a navigation listener
 * on `R.id.bm`.
 */
package app.detail

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.attest.CommonText.AttestationHelper
import app.edgetoedge.registerListener
import app.edgetoedge.navigatorOf as findController
import com.priratec.recovery.valuesper.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import sdk.config.AnalyticsTracker

class SplashFragment : Fragment(R.layout.dd) {

    /**
     * `activityViewModel` scopes this view model to the host activity, so it is shared with other
     * fragments of that activity.
     */
    private val splashViewModel by activityViewModel<ListViewModel>()
    private val sharedViewModel by inject<AnalyticsTracker>()

    // Swallows back presses while the splash is shown
    class BackPressCallback(enabled: Boolean) : OnBackPressedCallback(enabled) {
        override fun handleOnBackPressed() {}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is registered with this fragment as its lifecycle owner, so it stops
        // intercepting back presses once the fragment is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(this, BackPressCallback(true))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val currentMode = splashViewModel.currentMode
        sharedViewModel.logEvent(AttestationHelper.decode(""), currentMode.getLanguage().code)

        lifecycleScope.launch {
            // The start time is taken before `loadItems`, so the time spent loading counts toward
            // the two-second minimum.
            val startTime = System.currentTimeMillis()
            splashViewModel.loadItems(currentMode)
            activity?.let {
                // Scan initialization runs in the view model's scope rather than the fragment's,
                // and the splash does not wait for it to finish.
                splashViewModel.viewModelScope.launch {
                    splashViewModel.initializeScan(it)
                }
            }

            // Keep the splash visible for at least two seconds
            val elapsed = System.currentTimeMillis() - startTime
            // For example, if loading took 500 ms the splash waits another 1500 ms; if it took
            // 2500 ms there is no wait.
            if (elapsed < 2000) {
                delay(2000 - elapsed)
            }

            // The listener is registered only after the minimum display time has passed.
            registerListener(findController(this@SplashFragment), lifecycleScope, R.id.bm)
        }
    }
}
