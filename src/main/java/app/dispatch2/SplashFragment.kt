/*
 * Shows a finished-state screen: it logs an event when its view is created, wires three buttons to
 * listener objects built with this fragment and a numeric tag, and may offer a rating dialog. It
 * watches the activity-scoped view model's scan state, tied to the view, and its events, tied to
 * the fragment. Back presses go through a callback registered in onCreate. handleBackPress removes
 * that callback and takes the view model's pending ad: if there is none, it passes the back press
 * on; otherwise it shows a loading dialog for two seconds and then the ad. pendingRefresh is read
 * only in onResume.
 */
package app.dispatch2

import android.os.Bundle
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import by.kirich1409.viewbindingdelegate.viewBinding

import com.priratec.recovery.valuesper.R
import com.priratec.recovery.valuesper.common.AppPreferences
import com.priratec.recovery.valuesper.ui.settings.RatingDialogFragment

import app.binding.FrameImageTextsBinding
import app.dispatch2.RestoredFolderClickListener as ClickActionHandler
import app.dispatch2.BackupFolderClickListener as ClickDispatcher
import app.dispatch2.DoneClickListener as ClickHandler
import app.dispatch2.FinishedAdObserver as UiActionLambda
import sdk.config.AnalyticsTracker
import dialog.LoadingDialog
import settings.SettingsModel
import app.strings.StringCodec
import app.task.TaskResumer
import app.util.TimeUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class SplashFragment : Fragment(R.layout.dy) {

    /**
     * onResume clears this before posting, so one request runs the deferred action at most once.
     */
    @JvmField
    var pendingRefresh = false

    val binding by viewBinding(FrameImageTextsBinding::bind)

    /**
     * Shared with the activity, so pendingAd and selection set by other screens of that activity
     * are seen here.
     */
    val viewModel: MediaScanViewModel by activityViewModel()

    val sharedViewModel: AnalyticsTracker by inject()

    @JvmField
    val preferences = AppPreferences
    @JvmField
    val analytics: Lazy<SettingsModel> = inject()

    /**
     * Enabled from the start, so back presses reach handleBackPress until it removes this
     * callback.
     */
    val backCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handleBackPress()
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The logged entry depends on whether the view model has a selection.
        viewModel.eventParams.create().apply {
            add(if (viewModel.selection == null) StringCodec.decode("") else StringCodec.decode(""))
            val paths = this.values
            sharedViewModel.logEvent(StringCodec.decode(""), paths)
        }
        binding.primaryButton.setOnClickListener(ClickHandler(this, 2))
        binding.secondaryButton.setOnClickListener(ClickActionHandler(this, 2))
        // Offer the rating dialog until it was handled, at most once per scheduled time
        if (!preferences.isRated) {
            val now = System.currentTimeMillis()
            // The test is strictly greater: if nextRatingTime is 1000, a view created at 1500
            // shows the dialog, while one created at exactly 1000 does not.
            if (now > preferences.nextRatingTime) {
                val dialog = RatingDialogFragment()
                dialog.listener = RatingDialogListener(this)
                dialog.show(childFragmentManager, StringCodec.decode(""))
                // The next time is stored as soon as the dialog is shown, so a recreated view does
                // not offer it again before then.
                preferences.nextRatingTime = TimeUtils.nextPromptTime()
            }
        }
        binding.extraButton.setOnClickListener(ClickDispatcher(this, 1))
        // Bound to the view's lifecycle, so updates stop once the view and its binding are
        // destroyed.
        viewModel.scanStateLive.observe(
            viewLifecycleOwner,
            UiActionLambda(this, 2)
        )
    }

    override fun onResume() {
        super.onResume()
        if (pendingRefresh) {
            pendingRefresh = false
            // Posting runs the action after the current resume work. If the fragment has no
            // activity, nothing is posted, but the flag is already cleared.
            activity?.window?.decorView?.post(DeferredAction(this, 0))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is the owner here because onCreate runs before any view exists.
        viewModel.events.observe(
            this,
            SplashEventLambda(this, 1)
        )
        requireActivity().onBackPressedDispatcher.addCallback(this, backCallback)
    }

    fun handleBackPress() {
        // Removed first so that the forwarded back press goes to the next handler instead of
        // coming back here.
        backCallback.remove()
        val ad = viewModel.pendingAd
        // Cleared before it is shown, so a second back press cannot show the same ad again.
        viewModel.pendingAd = null
        if (ad == null) {
            activity?.onBackPressedDispatcher?.onBackPressed()
            return
        }
        // Show a loading dialog briefly before the pending ad is shown
        val loading = LoadingDialog()
        loading.show(childFragmentManager, StringCodec.decode(""))
        // Tied to the fragment's lifecycle: if the fragment is destroyed during the delay, the
        // coroutine is cancelled and the ad is not shown.
        lifecycleScope.launch {
            delay(2000L)
            loading.dismissAllowingStateLoss()
            ad.show(
                activity,
                TaskResumer(this@SplashFragment)
            )
        }
    }


    /** The event logger, under the name the click handlers call. */
    fun tracker(): AnalyticsTracker = sharedViewModel

    /** The done button: leaves the screen the way the back button does (its pending ad first). */
    fun proceed() = handleBackPress()

    companion object {
        // The decompiled callbacks read the screen's property references into unused locals.
        @JvmField
        val `$$delegatedProperties`: Array<kotlin.reflect.KProperty<Any?>> = emptyArray()

        @JvmField
        val delegatedProperties: Array<kotlin.reflect.KProperty<Any?>> = emptyArray()

        @JvmField
        val properties: Array<kotlin.reflect.KProperty<Any?>> = emptyArray()

        @JvmField
        val propertyDelegates: Array<kotlin.reflect.KProperty<Any?>> = emptyArray()
    }
}

/** The rating dialog's answer (RatingChangeHandler is it). */
typealias RatingDialogListener = RatingChangeHandler
