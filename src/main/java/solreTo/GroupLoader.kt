package solreTo

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The similarity groups of the images under [root] (CacheLoader runs it on the IO dispatcher). */
class GroupLoader(
    private val indexer: ImageIndexer,
    private val root: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> List<CacheGroup> {
    override suspend fun invoke(scope: CoroutineScope): List<CacheGroup> =
        ImageIndexer.buildIndex(indexer, root, scope, null)
}
