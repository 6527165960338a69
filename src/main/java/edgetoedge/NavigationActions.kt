package edgetoedge

import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder
import app.edgetoedge.registerListener as navigateWhenCreated

/** Adds to a page of a navigation graph the action [actionId] to [destinationId] (popping up to [popUpTo], if given). */
fun FragmentNavigatorDestinationBuilder.navigateTo(actionId: Int, destinationId: Int, popUpTo: Int?) {
    action(actionId) {
        this.destinationId = destinationId
        if (popUpTo != null) navOptions { popUpTo(popUpTo) }
    }
}

/** Pads this view by the system bars once attached ([applyInsetsPadding]). */
fun android.view.View.applyInsetsPadding(activity: android.app.Activity?) = applyInsetsPadding(this, activity)

/** [app.edgetoedge.registerListener] under the form the junk clean calls it in. */
fun registerListener(controller: androidx.navigation.NavController, scope: androidx.lifecycle.LifecycleCoroutineScope, actionId: Int) {
    controller.navigateWhenCreated(scope, actionId)
}
