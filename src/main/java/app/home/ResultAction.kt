package app.home

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.priratec.recovery.valuesper.R

/** What a page runs after its ad, chosen by [kind]: 7 takes the contact result page [target] on to its last page. */
class ResultAction(@JvmField val target: Any, @JvmField val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            7 -> NavHostFragment.findNavController(target as Fragment).navigate(R.id.b4)
        }
    }
}
