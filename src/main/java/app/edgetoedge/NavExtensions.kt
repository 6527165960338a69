package app.edgetoedge

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.navigation.NavController

/**
 * Takes the navigation action [actionId] from the current page once [scope]'s lifecycle is created;
 * an action that no longer applies (the page changed meanwhile) is ignored.
 */
fun NavController.registerListener(scope: LifecycleCoroutineScope, actionId: Int) {
    scope.launchWhenCreated {
        try {
            navigate(actionId)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
