package app.recovery.support

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.attribution.AttributionManager
import com.priratec.recovery.valuesper.R

/**
 * What to do once something finished; [kind] picks it. Kind 5: the server took the first-open
 * report of the attribution handler [target]. Kind 2: the shot screen's chosen photos are deleted,
 * its results page [target] goes on to the freed size. Kind 3: the shot screen's photo page
 * [target] goes back (and the screen closes when there is no page to go back to). Kind 7: the
 * photo on the shot screen's photo page [target] is deleted, the page goes on to the freed size. Kind 6: the
 * contact recovery's last page [target] closes its screen.
 */
class ActivityFinishAction(@JvmField val target: Any, @JvmField val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            5 -> (target as AttributionManager).onReported()
            2 -> NavHostFragment.findNavController(target as Fragment).navigate(R.id.bo)
            7 -> NavHostFragment.findNavController(target as Fragment).navigate(R.id.bp)
            6 -> (target as Fragment).activity?.finish()
            3 -> if (!NavHostFragment.findNavController(target as Fragment).popBackStack()) {
                (target as Fragment).activity?.finish()
            }
        }
    }
}
