package app.photo.flow

import ads.loading.ScanViewModel
import app.cache.model.CacheEvent

/**
 * The screens' result callbacks; [kind] selects what is done with the value on [target]. Each
 * area adds the kinds its screens construct.
 */
class ResultCallback(@JvmField val target: Any?, @JvmField val kind: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            // The outcome of a remote-config refresh (ConfigRefreshCallback, on AppGlobals): the code
            // shows nothing done with it.
            1 -> Unit
            // The junk clean's scan found a piece of junk.
            5 -> (target as ScanViewModel).addFound(value as CacheEvent)
            else -> throw IllegalArgumentException("ResultCallback kind $kind")
        }
    }
}
