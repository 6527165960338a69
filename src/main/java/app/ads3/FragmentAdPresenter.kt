/*
 * Works like DialogAdPresenter, but over an AdRewardResult and reported as fullscreen. The show
 * method swaps in a bridging ActionListener, then shows the result in the activity.
 */
package app.ads3

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import app.core2.FontCacheKey
import app.core2.KeyValuePair
import app.events.ActionListener
import ads2.AdRewardResult
import sdk.config.ChoiceListener
import sdk.config.DismissCallback

/**
 * Top-level binder that adapts an [AdRewardResult] to the
 * [ChoiceListener] contract.
 *
 * Reported as fullscreen; isReady mirrors the handler's state.
 */
class FragmentAdPresenter(
    private val host: AdRewardResult,
) : ChoiceListener {

    override fun isFullscreen(): Boolean = true

    override fun isReady(): Boolean = host.isReady

    override fun show(
        activity: Activity?,
        listener: DismissCallback<ChoiceListener>,
    ) {
        // A null or non-Fragment activity means nothing is shown and the listener is never called.
        if (activity !is FragmentActivity) return
        val bridged = object : ActionListener() {
            override fun onEvent(pair: KeyValuePair) {
                listener.onTrack(this@FragmentAdPresenter, pair.key, pair.value)
            }
            override fun onPause(key: FontCacheKey) = listener.onShow()
            override fun onPrepare(key: FontCacheKey) = listener.onDismiss()
            override fun dispatchReward(result: AdRewardResult) { /* no-op */ }
        }
        // The callback is set before show, so events raised while showing are already routed to
        // the listener.
        host.callback = bridged
        host.show(activity)
    }
}
