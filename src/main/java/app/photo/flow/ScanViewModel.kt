/*
 * Holds progress and busy state as LiveData and forwards named state events to the repository's
 * join call. runScan logs a start event, then suspends until the router resolves an item for the
 * activity through a callback. It stores that item in pendingResult and, when it is non-null,
 * dispatches a state event and logs the elapsed time. Several properties are getters over the same
 * fields, so either name reads and changes the same object.
 */
package app.photo.flow

import android.animation.ValueAnimator
import android.app.Activity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import calsaRel.ResultSink as ResumeCallback
import model.ScanViewModel as ScanConfig
import core.ContextService as UiHost
import kotlinx.coroutines.suspendCancellableCoroutine
import sdk.config.ChoiceListener
import sdk.config.AnalyticsTracker as ScanDelegate
import sdk.config.SdkInitializer as ScanService
import app.logging.LogBuffer as ItemSelection
import strings.StringRes
import util.DurationFormatter

class ScanViewModel(
    val host: UiHost,
    val repository: ScanDelegate,
    val scope: ScanConfig,
    val router: ScanService
) : ViewModel() {

    val progress: MutableLiveData<Int> = MutableLiveData(0)
    val isBusy: MutableLiveData<Boolean> = MutableLiveData(false)

    var isRunning = false
    var selection: ItemSelection? = null
    var pendingResult: ChoiceListener? = null
    var lastResult: ChoiceListener? = null

    val progressAnimator: ValueAnimator = ValueAnimator.ofInt(0, 100)
    val observer = AnimatorEndListener(this)

    /**
     * These are the same LiveData instances as progress and isBusy, not copies, so observers of
     * either name see the same updates.
     */
    val progressState: MutableLiveData<Int> = progress
    val busyState: MutableLiveData<Boolean> = isBusy

    /** The start screen's names for its parts (MainActivity, CallbackDispatcher, AdLoadCoroutine). */
    val liveProgress: MutableLiveData<Int> get() = progress
    val networkMonitor: UiHost get() = host
    val preloader: ScanConfig get() = scope
    val cacheManager: ScanDelegate get() = repository

    /** The start's ad (AdLoadCoroutine); the second one is [pendingResult] (runScan). */
    var primary: ChoiceListener? = null
    val secondary: ChoiceListener? get() = pendingResult

    fun postEvent(s: String, event: ScanEvent?) = dispatchState(s, event)

    /**
     * The first check drops one event name while isRunning is set; other names go straight to
     * join, with an empty string standing in when event is null.
     */
    fun dispatchState(s: String, event: ScanEvent?) {
        if (s == StringRes.decode("") && isRunning) return
        if (s == StringRes.decode("")) isRunning = false
        else if (s == StringRes.decode("")) isRunning = true
        repository.join(s, listOf(event?.name ?: ""))
    }

    companion object {
        @JvmStatic
        suspend fun runScan(viewModel: ScanViewModel, activity: Activity, list: ArrayList<String>?): Any {
            val start = System.currentTimeMillis()
            viewModel.repository.join(StringRes.decode(""), list)
            val placement = StringRes.decode("")
            // Suspends until the router invokes the wrapped continuation; cancelling the calling
            // coroutine also cancels this wait.
            val item = suspendCancellableCoroutine<ChoiceListener?> { cont ->
                viewModel.router.resolve(activity, placement, ResumeCallback(cont))
            }
            viewModel.pendingResult = item
            if (viewModel.pendingResult != null) {
                // Wall-clock milliseconds since runScan began, for example 1500 after a one and a
                // half second wait.
                val elapsed = System.currentTimeMillis() - start
                val json = DurationFormatter().format(elapsed, mapOf(3 to 3.0f, 8 to 1.0f))
                viewModel.dispatchState(StringRes.decode(""), ScanEvent.iO7YrbIOSe3B)
                // The plus operator builds a new list, so the caller's list stays unchanged, and a
                // null list becomes one entry holding the timing text.
                viewModel.repository.join(StringRes.decode(""), (list ?: emptyList()) + (StringRes.decode("") + json))
            }
            return Unit
        }
    }
}
