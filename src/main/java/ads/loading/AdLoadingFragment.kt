/*
 * Delays leaving this screen until a pending ad has been dealt with. Back presses and both images
 * pass their exit action to showAdThen. That method either runs the action at once, or shows a
 * loading dialog, waits until the view model has no request in progress, and shows any loaded ad
 * before the action. The view model is shared with the activity and supplies the on-screen file
 * count and the pending ad request.
 */
package ads.loading

import calsaRel.StorageHelper as AdAwaiter
import sdk.config.DismissCallback as AdCallback
import sdk.config.ChoiceListener
import sdk.config.AnalyticsTracker as Analytics
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.priratec.recovery.valuesper.R
import app.binding.FrameImageTextBinding as AdLoadingBinding
import dialog.LoadingDialog
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import settings.SettingsModel
import app.logging.LogBuffer as EventParams

class AdLoadingFragment : Fragment(R.layout.dr) {

    val binding by viewBinding(AdLoadingBinding::bind)
    val viewModel by activityViewModel<ScanViewModel>()
    /**
     * Exposed as a Lazy so the tracker is resolved only when eventLogger is first used.
     */
    @JvmField
    val eventLoggerLazy: Lazy<Analytics> = inject()
    private val eventLogger by eventLoggerLazy
    private val config by inject<SettingsModel>()

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Registered against this fragment's lifecycle and enabled from the start, so every back
        // press goes through showAdThen before the activity finishes.
        requireActivity().onBackPressedDispatcher.addCallback(this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() { showAdThen { requireActivity().finish() } }
            })
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        eventLogger.logEvent(CN.Nns_2.Hi(""), null)
        binding.firstImage.setOnClickListener { showAdThen { requireActivity().finish() } }
        binding.secondImage.setOnClickListener { showAdThen { parentFragmentManager.popBackStack() } }
        val hostActivity = requireActivity()
        // Launched in the view model's scope, so the query is not cancelled when this fragment's
        // view is destroyed.
        viewModel.viewModelScope.launch { viewModel.queryRemainingFiles(hostActivity) }
        viewModel.countSource.observe(viewLifecycleOwner) { count -> binding.countText.text = count.toString() }
        val hasTimeout = !config.timeoutSec.isHighBitsZero()
        val currentSource = hasTimeout
        viewModel.eventsSource.observe(viewLifecycleOwner) { currentSource }
    }

    // Shows the pending ad, if there is one, before running the action.
    fun showAdThen(action: () -> Unit) {
        // A null or zero count means no files remain.
        val hasRemaining = viewModel.countSource.value.let { it != null && it > 0 }
        val pendingAd = viewModel.pendingRequest.listener

        // The action runs immediately when no ad is pending and no request is loading. Otherwise
        // the dialog path runs only if timeoutSec has zero high bits or files remain. For example,
        // a count of 3 takes the dialog path, while a count of 0 with nonzero high bits runs the
        // action directly.
        when {
            pendingAd == null && !viewModel.requestInProgress -> action()
            config.timeoutSec.isHighBitsZero() || hasRemaining -> {
                LoadingDialog().also { dialog ->
                    dialog.show(childFragmentManager, loadingDialogTag)
                    lifecycleScope.launch {
                        AdAwaiter.awaitThen({ !viewModel.requestInProgress }) {
                            dialog.dismissAllowingStateLoss()
                            val readyAd = viewModel.pendingRequest.listener
                            // Cleared before showing, so a later showAdThen call finds no pending
                            // ad to reuse.
                            viewModel.pendingRequest = ChoiceState(null, true)
                            if (readyAd != null && readyAd.isLoaded()) {
                                // The action runs from the ad's callback. A missing or unloaded ad
                                // runs it directly instead.
                                readyAd.attest(activity) { action() }
                            } else {
                                action()
                            }
                        }
                    }
                }
            }
            else -> action()
        }
    }

    /**
     * Logs one event with a single parameter when the ad is shown and ignores dismissal.
     */
    inner class AdDismissCallback : AdCallback<ChoiceListener> {
        override fun onShow() {
            eventLogger.logEvent(
                CN.Nns_2.Hi(""),
                EventParams()
                    .also {
                        it.append(CN.Nns_2.Hi(""))
                    }.items
            )
        }

        override fun onDismiss() {}
    }

    companion object {
        @JvmField
        var loadingDialogTag: String = "ad_loading"

        /**
         * Replaces the default tag when the companion is initialised, before any dialog can use
         * it.
         */
        init {
            loadingDialogTag = CN.Nns_2.Hi("")
        }
    }
}
