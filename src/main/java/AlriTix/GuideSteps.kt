package AlriTix

import com.priratec.recovery.valuesper.ui.guide.GuideActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

// GuideActivity runs its two ad steps by the coroutine classes' names, with the activity alone.

/** Prepares the guide's full-screen ad into the view model's pendingAction (ConsentCheckCoroutine). */
suspend fun ConsentCheckCoroutine(activity: GuideActivity) = coroutineScope {
    (ConsentCheckCoroutine(activity.viewModel, activity, null) as suspend CoroutineScope.() -> Unit).invoke(this)
}

/** Loads the guide's native ad into the view model's liveState (PermissionRequestCoroutine). */
suspend fun PermissionRequestCoroutine(activity: GuideActivity) = coroutineScope {
    (PermissionRequestCoroutine(activity.viewModel, activity, null) as suspend CoroutineScope.() -> Unit).invoke(this)
}
