package app.recovery.files

import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.CoroutineScope
import share.model.ShareContent
import kotlin.coroutines.Continuation

/*
 * The click and observer handlers of the restored-messages list (ResultsFragment), under the
 * names and kinds it builds them by. Their cases are those of the decompiled merged handlers that
 * name this screen (app.detail.ClickDispatcher 4, app.callbacks.ClickDispatcher3 6,
 * app.dialog.FragmentClickListener 3, app.click.ClickRouter 4, app.dialog.ActionClickListener 11,
 * app.callbacks.UiActionLambda 3, app.dispatch2.FileEmptyStateObserver 2).
 */

/** The list's observer (kind 0) and row click (kind 1): ListCallback's two kinds. */
typealias FragmentActions = ListCallback

/** The screen's one-time start: its native ad (ShowOnceDialogAction). */
@Suppress("FunctionName", "UNCHECKED_CAST")
fun ShowOnceJob(model: ResultsViewModel, activity: FragmentActivity, completion: Continuation<*>?) =
    ShowOnceDialogAction(model, activity, completion as Continuation<Any?>?) as suspend CoroutineScope.() -> Unit

/** Drops the messages held only as read (StartTaskCoroutine). */
@Suppress("FunctionName", "UNCHECKED_CAST")
fun StartTaskJob(model: ResultsViewModel, completion: Continuation<*>?) =
    StartTaskCoroutine(model, completion as Continuation<Any?>?) as suspend CoroutineScope.() -> Unit

/** Loads the restored messages (ReloadFilesCoroutine). */
@Suppress("FunctionName", "UNCHECKED_CAST")
fun ReloadJob(model: ResultsViewModel, completion: Continuation<*>?) =
    ReloadFilesCoroutine(model, completion as Continuation<Any?>?) as suspend CoroutineScope.() -> Unit

// Row callbacks: kind 2 picks the message (its selection mark: app.callbacks.SelectionActions), kind 0 opens it (its first icon).
/** A row's first icon (kind 0) opens the message. */
class AdapterActions(private val host: ResultsFragment, private val kind: Int) : (ShareContent) -> Unit {
    override fun invoke(item: ShareContent) = host.viewModel.openItem(item)
}
