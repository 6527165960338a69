package app.photo.flow

import ads.loading.ScanViewModel
import app.cache.model.CacheEvent

/**
 * A result handed back to its screen; [kind] picks the screen. Kind 5: the junk clean's scan found
 * a piece of junk ([ScanViewModel.addFound]). (Other screens' kinds are theirs to add.)
 */
class ResultCallback(@JvmField val target: Any?, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(result: Any?): Any? {
        when (kind) {
            5 -> (target as ScanViewModel).addFound(result as CacheEvent)
        }
        return Unit
    }
}
