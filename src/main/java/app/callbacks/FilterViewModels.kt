package app.callbacks

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** FilterViewModel.loadItems for Kotlin callers: the restored folder's files, into its allItems. */
suspend fun FilterViewModel.loadItems(): Any? {
    val result = suspendCoroutineUninterceptedOrReturn<Any?> { completion -> LoadItemsContinuation.loadItems(this, completion) }
    // a type shown before the files were there is shown again with them
    if (typeShown) showType(loadState)
    return result
}
