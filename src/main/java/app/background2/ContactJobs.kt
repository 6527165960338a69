package app.background2

import kotlin.coroutines.Continuation
import share.model.ShareContent

/*
 * The contact recovery's jobs that its view model runs in `withContext(Dispatchers.IO, job)` (see
 * StoreJobs). The constructors take the (unused) continuation the decompiled callers pass.
 */

/** The phone's contacts ([CacheHolder.readContacts]). */
class ListDispatchJob(private val holder: CacheHolder, completion: Continuation<*>?) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, continuation: Any?): Any? = holder.readContacts()
}

/** Hands the found entries on to the list as they were read. */
class ListPublishJob(private val entries: List<ShareContent>, private val holder: CacheHolder, completion: Continuation<*>?) :
    (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, continuation: Any?): Any? = entries
}

/** Of the chosen entries, those not in the backup yet ([CacheHolder.notBackedUp]). */
class ContactSyncLambda(private val holder: CacheHolder, private val entries: List<ShareContent>, completion: Continuation<*>?) :
    (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, continuation: Any?): Any? = holder.notBackedUp(entries)
}
