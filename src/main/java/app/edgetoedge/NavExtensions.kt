package app.edgetoedge

import android.util.Log
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

/*
 * Navigation helpers of the screens (Java callers reach them as NavExtensionsKt): move to a
 * destination or along an action once the screen's lifecycle is at least created, as
 * app.edgetoedge.NavigationExtensions.registerListener does with RetryCoroutine; a step the graph
 * does not allow from where the user is (a second tap while leaving) is logged and dropped.
 */

/** Navigates to [ownerId] (an action or destination) once [scope]'s lifecycle is created. */
fun NavController.registerListener(scope: LifecycleCoroutineScope, ownerId: Int) {
    val controller = this
    scope.launchWhenCreated {
        try {
            controller.navigate(ownerId)
        } catch (e: Exception) {
            Log.w("NavExtensions", "navigation to $ownerId dropped", e)
        }
    }
}

/** The same as [NavController.registerListener], with the controller first. */
@JvmName("registerListenerOf")
fun registerListener(controller: NavController, scope: LifecycleCoroutineScope, ownerId: Int) =
    controller.registerListener(scope, ownerId)

/** The same as [NavController.registerListener]. */
fun navigate(controller: NavController, scope: LifecycleCoroutineScope, id: Int) =
    controller.registerListener(scope, id)

/** The NavController of the graph [fragment] is shown in. */
fun navigatorOf(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)
