/*
 * Moves the screen on after a two-second timer or after a banner callback and loader, whichever
 * comes first. onViewCreated logs an event, starts a 2,000 ms job that calls refreshContent, and
 * starts banner loading in the view model's scope. An early banner callback cancels the job, and
 * the loader's completion only sets pendingRefresh, which the next onResume consumes. Back presses
 * are swallowed, and loadingHelper is detached with the view.
 */
package app.dispatch2

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.fragmentview.requireRootView
import app.navigation.AppStateHolder
import by.kirich1409.viewbindingdelegate.viewBinding
import com.airbnb.lottie.LottieAnimationView
import com.priratec.recovery.valuesper.R
import app.binding.FrameBinding as ResultsBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.navigation.ListRouter
import sdk.config.AnalyticsTracker
import splash.SplashViewHolder
import viewlookup.ViewLookup

class ResultsFragment : Fragment(R.layout.dz) {

    // Binds the root frame; the animation view has to be present in the layout
    private val binding by viewBinding { fragment: ResultsFragment ->
        val view = requireRootView(fragment, "")
        // If no view with id lt is found, a NullPointerException carrying that id's resource name
        // is thrown instead of building the binding.
        if ((ViewLookup.findChild(R.id.lt, view) as LottieAnimationView?) == null) {
            val resourceName = view.resources.getResourceName(R.id.lt)
            throw NullPointerException(CN.Nns_2.Hi("") + resourceName)
        }
        ResultsBinding(view as FrameLayout)
    }

    val tracker by inject<AnalyticsTracker>()
    val viewModel by activityViewModel<MediaScanViewModel>()
    @JvmField val loadingHelper = SplashViewHolder()

    @JvmField var pendingRefresh = false

    /**
     * Writes one state name, picked by whether selectedItem is null, into a fresh builder from
     * scanMode and returns its file list for tracking.
     */
    fun buildItemList(): ArrayList<String> {
        return viewModel.scanMode.create().apply {
            val stateName = if (viewModel.selectedItem == null) {
                CN.Nns_2.Hi("")
            } else {
                CN.Nns_2.Hi("")
            }
            write(stateName)
        }.file
    }

    fun refreshContent() {
        tracker.track(CN.Nns_2.Hi(""), buildItemList())
        ListRouter.setList(AppStateHolder.of(this), lifecycleScope, R.id.bk)
    }

    class BackPressCallback(enabled: Boolean) : OnBackPressedCallback(enabled) {
        override fun handleOnBackPressed() {}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The registered handler does nothing, so back presses are consumed while this fragment is
        // started.
        activity?.onBackPressedDispatcher?.addCallback(this, BackPressCallback(true))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        loadingHelper.detach(activity)
    }

    override fun onResume() {
        super.onResume()
        if (pendingRefresh) {
            // Cleared first so that a later resume does not refresh again.
            pendingRefresh = false
            refreshContent()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tracker.track(CN.Nns_2.Hi(""), buildItemList())
        val scanStartTime = System.currentTimeMillis()
        val delayedJob = lifecycleScope.launch {
            delay(2_000)
            // Cleared because this path refreshes directly, and a later onResume should not repeat
            // it.
            pendingRefresh = false
            refreshContent()
        }

        val bannerModel = viewModel
        val hostActivity = requireActivity()
        // The loader runs for what remains of 1,200 ms since scanStartTime: a callback at 500 ms
        // gives 700, and one at 1,300 ms passes -100 unchanged.
        val onBannerLoaded = {
            delayedJob.cancel()
            val duration = 1200L - (System.currentTimeMillis() - scanStartTime)
            loadingHelper.show(activity, "", duration) {
                // This only flags the refresh; onResume performs it.
                pendingRefresh = true
            }
        }
        bannerModel.viewModelScope.launch {
            ActivityBanner(bannerModel.saveSrdList, hostActivity, onBannerLoaded)
        }

        activity?.let { adActivity ->
            val adModel = viewModel
            adModel.viewModelScope.launch {
                AppAdBanner(adModel.avsTime, adActivity)
            }
        }
    }

    companion object {
        // The decompiled callbacks read the screen's property references into unused locals.
        @JvmField
        val viewModelProperties: Array<kotlin.reflect.KProperty<Any?>> = emptyArray()

        @JvmField
        val properties: Array<kotlin.reflect.KProperty<Any?>> = emptyArray()

        @JvmField
        val delegatedProperties: Array<kotlin.reflect.KProperty<Any?>> = emptyArray()
    }
}
