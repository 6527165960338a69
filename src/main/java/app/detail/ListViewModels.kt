package app.detail

import app.home.LanguageMode
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** ListViewModel.loadItems for Kotlin callers: the files of [mode], filtered as the mode's filter says. */
suspend fun ListViewModel.loadItems(mode: LanguageMode): Any? =
    suspendCoroutineUninterceptedOrReturn { completion -> ListViewModel.loadItemsFor(this, mode, completion) }

/** The folder's first screen's native ad (RequestAdsContinuation); it goes to the view model's modeState. */
suspend fun CoroutineScope.handleAdvertisingIdentifier(viewModel: ListViewModel, activity: androidx.fragment.app.FragmentActivity) {
    @Suppress("UNCHECKED_CAST")
    (RequestAdsContinuation(viewModel, activity, null) as suspend CoroutineScope.() -> Unit).invoke(this)
}

/** The files the grid shows, by group. */
typealias PhotoItem = app.filesharing.MediaGroup
