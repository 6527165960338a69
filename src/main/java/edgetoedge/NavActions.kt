package edgetoedge

import androidx.navigation.NavDestinationBuilder

/*
 * The actions the activities' navigation graphs declare (app.edgetoedge.NavigationExtensions
 * .navigateTo and app.edgetoedge.EntryLoaderFunction kind 0 build the same): [actionId] leads to
 * [destinationId]; with [popUpTo], the back stack is cleared up to and including that destination.
 */

fun NavDestinationBuilder<*>.navigateTo(actionId: Int, destinationId: Int, popUpTo: Int?) {
    action(actionId) {
        this.destinationId = destinationId
        if (popUpTo != null) {
            navOptions {
                popUpTo(popUpTo) { inclusive = true }
            }
        }
    }
}

@JvmName("navigateToOf")
fun navigateTo(builder: NavDestinationBuilder<*>, actionId: Int, destinationId: Int, popUpTo: Int?) =
    builder.navigateTo(actionId, destinationId, popUpTo)

/** The same as [navigateTo]. */
fun NavDestinationBuilder<*>.addAction(actionId: Int, destinationId: Int, popUpTo: Int?) =
    navigateTo(actionId, destinationId, popUpTo)
