package app.usecase

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import app.state.AppStateHolder

/** The home card's way to its navigation, under the name its click listener gives it: [AppStateHolder.of]. */
object CheckRecoveryUseCase {

    @JvmStatic
    fun forFragment(fragment: Fragment): NavController = AppStateHolder.of(fragment)
}
