package ads.loading

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/*
 * The junk clean's view-model calls and value reads under the names its pages use.
 */

/** Loads the result page's native ad into [ScanViewModel.eventsState] ([ExportCoroutine]). */
suspend fun ScanViewModel.queryRemainingFiles(activity: FragmentActivity) = coroutineScope {
    (ExportCoroutine(this@queryRemainingFiles, activity, null) as suspend CoroutineScope.() -> Unit)(this)
}

/** The value held now. */
fun <T> MutableLiveData<T>.currentValue(): T? = value

/** Holds [value] (main thread). */
fun <T> MutableLiveData<T>.update(value: T) {
    this.value = value
}

/** Whether the upper half-word of this count is clear (app.attest.AttestationService.isHighBitsZero). */
fun Long.isHighBitsZero(): Boolean = (this and 0xFF00000000L) == 0L
