package app.state

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

/**
 * The screens' way to their navigation: the NavController of the graph a fragment is shown in
 * (the callers ask for it under several names).
 */
object AppStateHolder {

    @JvmStatic
    fun of(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)

    @JvmStatic
    fun from(fragment: Fragment): NavController = of(fragment)

    @JvmStatic
    fun navControllerFor(fragment: Fragment): NavController = of(fragment)

    @JvmStatic
    fun stateOf(fragment: Fragment): NavController = of(fragment)

    @JvmStatic
    fun findNavController(fragment: Fragment): NavController = of(fragment)
}
