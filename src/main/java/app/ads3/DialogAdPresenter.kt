/*
 * Adapts a loaded AdHandlerBase to ChoiceListener for non-fullscreen display. The show method
 * installs a proxy dispatcher as the handler's callback before showing. This routes the handler's
 * pause, prepare and event callbacks to the caller's DismissCallback.
 */
package app.ads3

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import app.core2.FontCacheKey
import app.core2.KeyValuePair
import app.events.ActionDispatcher
import ads2.AdHandlerBase
import sdk.config.ChoiceListener
import sdk.config.DismissCallback

/**
 * ChoiceListener over an [AdHandlerBase]. Reports
 * [ChoiceListener.isReady] from the handler's state.
 *
 * Not fullscreen.
 */
class DialogAdPresenter(
    private val host: AdHandlerBase,
) : ChoiceListener {

    override fun isFullscreen(): Boolean = false

    override fun isReady(): Boolean = host.isReady

    override fun show(
        activity: Activity?,
        listener: DismissCallback<ChoiceListener>,
    ) {
        // A null activity, or one that is not a FragmentActivity, returns without showing and
        // without calling the listener.
        if (activity !is FragmentActivity) return
        val proxy = object : ActionDispatcher() {
            override fun onEvent(pair: KeyValuePair) {
                listener.onTrack(this@DialogAdPresenter, pair.key, pair.value)
            }
            // The handler's pause maps to onShow and its prepare maps to onDismiss.
            override fun onPause(key: FontCacheKey) = listener.onShow()
            override fun onPrepare(key: FontCacheKey) = listener.onDismiss()
            override fun dispatchAction(action: AdHandlerBase) { /* no-op */ }
        }
        host.callback = proxy
        host.show(activity)
    }
}
