package solreTo

/**
 * Hears how the hashing of each image ended (1: hashed, 0: no bitmap), under the indexer's lock,
 * and holds what the hashing run hands back when every image is done.
 */
interface AttestationCallback {
    fun onStatus(status: Int)

    val result: Any?
}
