package app.background2

import kotlin.coroutines.Continuation

/*
 * The store's jobs that the screens run in `withContext(Dispatchers.IO, job)`: each reads or writes
 * the messages table once, on the thread it is called on, and answers the result at once. The
 * constructors take the (unused) continuation the decompiled callers pass.
 */

/** The backed-up messages, for the backup folder's list. */
class RetryFetchJob(private val holder: CacheHolder, completion: Continuation<*>?) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, continuation: Any?): Any? = holder.backedUp()
}

/** The messages restored from the backup, for the restored folder's list. */
class DelayedFetchJob(private val holder: CacheHolder, completion: Continuation<*>?) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, continuation: Any?): Any? = holder.restored()
}

/** Deletes the message with the id; answers whether there was one. */
class ScanSessionRequest(private val holder: CacheHolder, private val id: Long, completion: Continuation<*>?) :
    (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, continuation: Any?): Any? = holder.delete(id)
}
