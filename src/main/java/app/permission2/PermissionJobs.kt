package app.permission2

import androidx.fragment.app.FragmentActivity
import app.edgetoedge.registerListener
import androidx.navigation.fragment.NavHostFragment
import androidx.lifecycle.lifecycleScope
import com.priratec.recovery.valuesper.R
import dialog.LoadingDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import share.model.ShareContent

/*
 * The contact recovery's view model calls, each the job of the first commit that does it.
 */

private suspend fun run(job: Any) = coroutineScope {
    @Suppress("UNCHECKED_CAST")
    (job as suspend CoroutineScope.() -> Unit)(this)
}

/** Loads the list page's native ad into [PermissionViewModel.dialog] ([ShowDialogResultJob]). */
suspend fun PermissionViewModel.showDialogResultJob(activity: FragmentActivity) =
    run(ShowDialogResultJob(this, activity, null))

/** Loads the rewarded ad that the saving waits for into [PermissionViewModel.permissionState] ([RequestPermissionLambda]). */
suspend fun PermissionViewModel.requestPermissionLambda(activity: FragmentActivity) =
    run(RequestPermissionLambda(this, activity, null))

/** Loads the result page's native ad into [PermissionViewModel.state] ([ResetStateAction]). */
suspend fun PermissionViewModel.resetStateAction(activity: FragmentActivity) =
    run(ResetStateAction(this, activity, null))

/** Loads the last page's ad into [PermissionViewModel.rationaleState] ([ShowDialogJob]). */
suspend fun PermissionViewModel.showDialogJob(activity: FragmentActivity) =
    run(ShowDialogJob(this, activity, null))

/**
 * Waits (showing [dialog]) until the rewarded ad's load has ended, shows the ad if one loaded and
 * runs [onDone] once it closes, or at once without one ([DismissDialogAction]).
 */
suspend fun PermissionViewModel.dismissDialogAction(
    dialog: LoadingDialog,
    @Suppress("UNUSED_PARAMETER") tag: String,
    onDone: ActionFunction,
    fragment: FileSelectFragment,
) = run(DismissDialogAction(dialog, null, onDone, fragment))

/**
 * Saves the chosen entries that are not saved yet into the contact database ([LoadListCountJob]:
 * their number goes to [PermissionViewModel.count]), then shows the result page.
 */
suspend fun PermissionViewModel.saveShareToLocal(activity: FragmentActivity, chosen: List<ShareContent>) {
    run(LoadListCountJob(this, ArrayList(chosen), null))
    val host = activity.supportFragmentManager.findFragmentById(R.id.o6) as? NavHostFragment ?: return
    host.navController.registerListener(activity.lifecycleScope, R.id.b7)
}
