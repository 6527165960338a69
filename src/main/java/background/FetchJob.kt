package background

import app.background2.CacheHolder
import kotlin.coroutines.Continuation

/**
 * The backed-up messages, for the backup folder's restore list (a job the screens run in
 * `withContext(Dispatchers.IO, job)`; see app.background2.StoreJobs).
 */
class FetchJob(private val holder: CacheHolder, completion: Continuation<*>?) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, continuation: Any?): Any? = holder.backedUp()
}
