package TalreDex

import ads2.NativeAdHandlerBase
import app.core2.FontCacheKey
import app.core2.KeyValuePair
import app.core2.ToggleState
import app.events.ListenerBase
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * A TradPlus native ad unit. The app carries TradPlus's interstitial and banner formats only (no
 * native classes of the SDK are part of it), so a native unit of TradPlus reports that it did not
 * fill and the waterfall goes on to the next unit.
 */
class AttributionData(key: FontCacheKey, listener: ListenerBase?) : NativeAdHandlerBase(key, listener) {

    override fun load(continuation: Continuation<ToggleState>) {
        notifyClicked()
        notifyShowFailed(KeyValuePair("-1", "TradPlus native is not part of the app"))
        continuation.resume(ToggleState(false, this))
    }
}
