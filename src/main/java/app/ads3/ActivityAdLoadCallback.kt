/*
 * Turns the outcome of a native ad load into a result for a waiting HandlerContinuation. A loaded
 * handler is wrapped in a NativeAdViewBinder and passed on as a success, and a failed log message
 * resumes the continuation with a failure.
 */
package app.ads3

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import app.adloader.HandlerContinuation
import app.events.SecondaryListener
import ads2.NativeAdHandlerBase
import sdk.config.Result

/**
 * Secondary (native) load callback. Wraps the loaded handler
 * in a [NativeAdViewBinder] and resumes the pending continuation.
 */
class ActivityAdLoadCallback(
    private val continuation: HandlerContinuation.Callback,
    private val activity: Activity,
) : SecondaryListener() {

    override fun dispatchSecondary(handler: NativeAdHandlerBase) {
        val ctx = (activity as FragmentActivity).applicationContext
        val binder = NativeAdViewBinder(ctx, handler)
        continuation.resume(Result.Success(binder))
    }

    override fun logMessage(message: String, success: Boolean) {
        super.logMessage(message, success)
        // Only failed messages resume the continuation here; successful ones just go to the base
        // logger.
        if (!success) continuation.resume(Result.Failure())
    }
}
