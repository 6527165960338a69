package solreTo

/** The image entry that ImageIndexer hashes and compares: the indexer's [CacheEntry]. */
typealias HandlerContinuation = CacheEntry
