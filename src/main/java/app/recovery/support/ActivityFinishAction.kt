package app.recovery.support

import app.attribution.AttributionManager

/**
 * What to do once something finished; [kind] picks it. Kind 5: the server took the first-open
 * report of the attribution handler [target]. (The screens' kinds 2, 3 and 6 are theirs to add.)
 */
class ActivityFinishAction(@JvmField val target: Any, @JvmField val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            5 -> (target as AttributionManager).onReported()
        }
    }
}
