/*
 * Shows the details of the item selected in the shared ScanViewModel and routes the back press
 * through a gated flow before the host activity is finished. onCreate logs the screen event,
 * starts the activity load action and registers the back handler. onViewCreated binds click
 * handlers, the thumbnail and the text fields. showAdThen either runs its continuation at once or
 * shows a loading dialog, waits on a condition and hands the continuation to the chosen item's
 * show call.
 */
package app.braleria.ui

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.attest.CommonText
import app.binding.ProfileBinding
import app.braleria.ui.PhotoDetailClickListener as ClickHandler
import app.braleria.ui.PhotoDetailClickListener as ClickHandler3
import app.braleria.ui.PhotoDetailClickListener as FragmentClickListener
import app.braleria.ui.PhotoDetailClickListener as ActionClickListener
import dialog.LoadingDialog
import calsaRel.FileSizeFormatter
import app.recovery.support.ActivityFinishAction
import app.braleria.ui.AdReadyCondition as ProviderFactory
import scanmodels.PhotoCallback
import calsaRel.StorageHelper
import app.interstitial.AdShowCallback as NativeAdLoadListener
import sdk.config.AnalyticsTracker
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.priratec.recovery.valuesper.R
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class PhotoDetailFragment : Fragment(R.layout.e4) {

    private val binding by viewBinding(ProfileBinding::bind)

    /**
     * Scoped to the host activity, so selectedItem, uiState and groupMode are shared with the
     * activity's other screens.
     */
    val viewModel by activityViewModel<ScanViewModel>()

    val tracker by inject<AnalyticsTracker>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tracker.track(viewModel.groupMode.screenShownEvent)

        val activity = requireActivity()
        // Runs in viewModelScope, so it outlives this fragment; the activity is captured before
        // launching because requireActivity can throw once the fragment is detached.
        viewModel.viewModelScope.launch {
            activity.scanActivityLoadAction(viewModel)
        }

        // Tied to this fragment's lifecycle and enabled from the start; the finish action only
        // runs as the continuation of showAdThen.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                tracker.track(viewModel.groupMode.backPressedEvent)
                showAdThen(ActivityFinishAction(this@PhotoDetailFragment, 3))
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no selected item the activity is finished and the view is left unbound.
        val item = viewModel.selectedItem ?: run {
            activity?.finish()
            return
        }

        with(binding) {
            // Each view gets the same listener type with a different integer; the icon's listener
            // is the only one built without the item.
            icon.setOnClickListener(FragmentClickListener(this@PhotoDetailFragment, 8))

            avatar.setOnClickListener(ActionClickListener(2, this@PhotoDetailFragment, item))

            title.setOnClickListener(ClickHandler(4, this@PhotoDetailFragment, item))

            badge.setOnClickListener(ClickHandler3(7, this@PhotoDetailFragment, item))

            val path = item.path
            Glide.with(badge)
                .load(path)
                .apply(RequestOptions().transform(CenterCrop()))
                .into(badge)
            name.text = item.name
            detail.text = path
            // The date is always formatted with Locale.ENGLISH, whatever the device locale.
            timestamp.text = SimpleDateFormat(CommonText.decode(""), Locale.ENGLISH).format(Date(item.dateMillis))
            status.text = FileSizeFormatter.formatBytes(item.sizeBytes)
        }
    }

    // Runs onDone right away when no ad is pending; otherwise shows a loading dialog,
    // waits for the ad and shows it before running onDone.
    fun showAdThen(onDone: () -> Unit) {
        val debugUiState = viewModel.uiState
        val debugChoice = debugUiState.selectedItem
        // The dialog path runs when isLoading is false, or when it is true and the choice is
        // available; only isLoading true with a missing or unavailable choice reaches the
        // immediate branch.
        if (!debugUiState.isLoading || (debugChoice != null && debugChoice.isAvailable())) {
            val dlg = LoadingDialog()
            dlg.show(childFragmentManager, adLoadingTag)
            tracker.track(viewModel.groupMode.adLoadingEvent)
            fun proceed() {
                lifecycleScope.launch {
                    StorageHelper.instance.waitUntil(ProviderFactory(this@PhotoDetailFragment, 2)) {
                        // dismissAllowingStateLoss avoids a crash if the fragment's state was
                        // saved during the wait.
                        dlg.dismissAllowingStateLoss()
                        tracker.track(viewModel.groupMode.adWaitDoneEvent)

                        // State is read again after the wait, then reset with isRefreshing
                        // cleared, so the same choice is not reused on a later call.
                        val uiState = viewModel.uiState
                        val choice = uiState.selectedItem
                        viewModel.uiState = ScanUiState()
                        viewModel.isRefreshing = false

                        fun finalStep() {
                            if (choice != null && choice.isAvailable()) {
                                val pos = if (viewModel.groupMode == PhotoCallback.PRIMARY) CommonText.decode("") else CommonText.decode("")
                                // onDone goes to the callback instead of being called here, so
                                // this path relies on it to continue.
                                choice.show(activity, NativeAdLoadListener(onDone, this@PhotoDetailFragment, pos))
                            } else {
                                onDone()
                            }
                        }

                        finalStep()
                    }
                }
            }

            proceed()
        } else {
            // Leaves the view model in the same reset state as the waiting path.
            viewModel.uiState = ScanUiState()
            viewModel.isRefreshing = false
            onDone()
        }
    }

    companion object {
        /**
         * Tag under which the loading dialog is added to childFragmentManager.
         */
        private val adLoadingTag = CommonText.decode("")
    }
}
